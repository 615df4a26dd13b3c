/*
 * Ease-out curve that reaches 1 at 0.8604651 and holds there. For example, 0.43 maps to 1 - (1 -
 * 0.5)² = 0.75.
 */
package com.brivalin.comm.flip;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {

    EaseOutInterpolator(ScreenshotAnimator owner) {
    }

    @Override
    public final float getInterpolation(float f) {
        if (f < 0.8604651f) {
            return (float) (1.0d - Math.pow(1.0f - (f / 0.8604651f), 2.0d));
        }
        return 1.0f;
    }
}
