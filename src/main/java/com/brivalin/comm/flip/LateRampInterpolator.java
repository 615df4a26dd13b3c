package com.brivalin.comm.flip;

import android.view.animation.Interpolator;

final class LateRampInterpolator implements Interpolator {
    private ScreenshotAnimator owner;

    LateRampInterpolator(ScreenshotAnimator owner2) {
    }

    @Override
    public final float getInterpolation(float f) {
        float f2 = 0.0f;
        if (f < 0.60465115f) {
            return f2;
        }
        return (f - 0.60465115f) / 0.39534885f;
    }
}
