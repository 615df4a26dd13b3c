package com.dornebex.manager;

import android.app.Activity;

/**
 * Opens an SH page: builds the view class with the activity (a page shows itself when built).
 */
public final class SHDialogManager {
    private static final SHDialogManager INSTANCE = new SHDialogManager();

    private SHDialogManager() {
    }

    public static SHDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * The class needs a public constructor taking one Activity. Any failure, including one thrown
     * inside that constructor, becomes IllegalArgumentException.
     */
    public void startDialogView(Activity activity, Class<?> view) {
        try {
            view.getConstructor(Activity.class).newInstance(activity);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot open " + view.getName(), e);
        }
    }
}
