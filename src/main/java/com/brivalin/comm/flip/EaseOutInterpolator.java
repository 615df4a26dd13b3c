package com.brivalin.comm.flip;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {

    EaseOutInterpolator(ScreenshotAnimator helper2) {
    }

    @Override
    public final float getInterpolation(float f) {
        float f2 = 1.0f;
        if (f < 0.8604651f) {
            return (float) (1.0d - Math.pow((double) (1.0f - (f / 0.8604651f)), 2.0d));
        }
        return f2;
    }
}
