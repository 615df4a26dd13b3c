/*
 * Stays at 0 until 0.60465115 and then rises linearly to 1 at the end. For example, 0.8 maps to
 * about 0.195 / 0.395 ≈ 0.494.
 */
package com.brivalin.comm.flip;

import android.view.animation.Interpolator;

final class LateRampInterpolator implements Interpolator {
    private ScreenshotAnimator owner;

    LateRampInterpolator(ScreenshotAnimator owner) {
    }

    @Override
    public final float getInterpolation(float f) {
        if (f < 0.60465115f) {
            return 0.0f;
        }
        return (f - 0.60465115f) / 0.39534885f;
    }
}
