/*
 * Sine hump over the first 0.60465115 of the input and 0 afterwards. It peaks at 1 near 0.302 and
 * is 0 at both ends of the hump.
 */
package com.brivalin.comm.flip;

import android.view.animation.Interpolator;

final class PulseInterpolator  implements Interpolator {
    private ScreenshotAnimator owner;

    PulseInterpolator(ScreenshotAnimator owner) {
    }

    @Override
    public final float getInterpolation(float f) {
        if (f <= 0.60465115f) {
            double d = f / 0.60465115f;
            return (float) Math.sin(d * Math.PI);
        }
        return 0.0f;
    }
}
