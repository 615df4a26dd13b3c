package com.brivalin.comm.flip;

import android.view.animation.Interpolator;

final class PulseInterpolator  implements Interpolator {
    private ScreenshotAnimator owner;

    PulseInterpolator(ScreenshotAnimator owner2) {
    }

    @Override
    public final float getInterpolation(float f) {
        if (f <= 0.60465115f) {
            double d = f / 0.60465115f;
            return (float) Math.sin(d * 3.141592653589793);
        }
        return 0.0f;
    }
}
