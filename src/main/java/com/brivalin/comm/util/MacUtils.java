package com.brivalin.comm.util;

import android.content.Context;

import java.net.NetworkInterface;

/**
 * The device's Wi-Fi MAC address ("aa:bb:cc:dd:ee:ff"), or null where the system does not give
 * it; callers then fall back to ANDROID_ID.
 */
public final class MacUtils {
	private MacUtils() {
	}

	public static String getMacAddress(Context context) {
		try {
			// Only wlan0 is read; a missing interface or an empty address gives null.
			NetworkInterface wifi = NetworkInterface.getByName("wlan0");
			byte[] address = wifi == null ? null : wifi.getHardwareAddress();
			if (address == null || address.length == 0) {
				return null;
			}
			StringBuilder mac = new StringBuilder();
			for (byte part : address) {
				// Each byte becomes two lowercase hex digits, joined by colons: bytes 0x0A, 0xFF
				// give "0a:ff".
				mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", part));
			}
			return mac.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
