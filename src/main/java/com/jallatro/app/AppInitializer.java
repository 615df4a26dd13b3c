package com.jallatro.app;

import android.content.Context;

/**
 * Application-level start of the SDK: keeps the application context.
 */
public final class AppInitializer {
	private static final AppInitializer INSTANCE = new AppInitializer();
	private Context context;

	private AppInitializer() {
	}

	public static AppInitializer getInstance() {
		return INSTANCE;
	}

	public void init(Context ctx) {
		// Prefers the application context so that no activity is held, and falls back to ctx when
		// there is none.
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
	}
}
