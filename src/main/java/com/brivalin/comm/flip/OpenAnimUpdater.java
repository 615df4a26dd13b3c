/*
 * Drives each frame of the opening animation from one animated float. The start interpolator
 * shrinks the screenshot and fades in the background, the raw value fades in the screenshot, and
 * the end interpolator sets the flash's alpha.
 */
package com.brivalin.comm.flip;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

final class OpenAnimUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    private ScreenshotAnimator host;
    private final Interpolator startInterpolator;
    private final Interpolator endInterpolator;
    
    OpenAnimUpdater(ScreenshotAnimator host, Interpolator startInterpolator, Interpolator endInterpolator) {
        this.host = host;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float val = ((Float) animation.getAnimatedValue()).floatValue();
        // 0.27499998F is the float nearest 0.275, so with an interpolated 1 the scale reaches
        // scaleBase + 0.725, where CloseAnimUpdater begins.
        final float scale = this.host.scaleBase + 1F - 0.27499998F * this.startInterpolator.getInterpolation(val);
        this.host.backgroundView.setAlpha(0.5F * this.startInterpolator.getInterpolation(val));
        this.host.screenshotView.setAlpha(val);
        this.host.screenshotView.setScaleX(scale);
        this.host.screenshotView.setScaleY(scale);
        this.host.flashView.setAlpha(this.endInterpolator.getInterpolation(val));
    }
}
