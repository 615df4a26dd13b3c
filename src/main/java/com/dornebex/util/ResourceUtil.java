/*
 * Each getter looks a name up in one resource type through PubUtils.getIdentifier, so SDK screens
 * can find the host app's layouts, views, strings, styles, colors and drawables without generated
 * R constants. Each lookup is done again per call.
 */
package com.dornebex.util;

import android.content.Context;

import com.jallatro.pay.util.PubUtils;

/**
 * Resource ids of the host app, found by name.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static int getStringId(Context context, String name) {
        return PubUtils.getIdentifier(context, name, "string");
    }

    /**
     * Used as a dialog theme, as IdCertificationView does with "sh_notice".
     */
    public static int getStyleId(Context context, String name) {
        return PubUtils.getIdentifier(context, name, "style");
    }

    public static int getLayoutId(Context context, String name) {
        return PubUtils.getIdentifier(context, name, "layout");
    }

    /**
     * Type "id" covers view ids, which findViewById then takes.
     */
    public static int getId(Context context, String name) {
        return PubUtils.getIdentifier(context, name, "id");
    }

    public static int getColorId(Context context, String name) {
        return PubUtils.getIdentifier(context, name, "color");
    }

    public static int getDrawableId(Context context, String name) {
        return PubUtils.getIdentifier(context, name, "drawable");
    }
}
