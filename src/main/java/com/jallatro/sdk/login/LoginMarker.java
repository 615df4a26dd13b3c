package com.jallatro.sdk.login;

/**
 * Marker interface.
 */
public interface LoginMarker {
	
}
