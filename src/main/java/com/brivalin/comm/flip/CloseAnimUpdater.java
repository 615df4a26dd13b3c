/*
 * Drives each frame of the closing animation, fading the host's background and screenshot out
 * while the screenshot shrinks slightly.
 */
package com.brivalin.comm.flip;

import android.animation.ValueAnimator;
import android.widget.ImageView;

final class CloseAnimUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {
    
    private ScreenshotAnimator host;
    
    
    
    CloseAnimUpdater(ScreenshotAnimator host) {
        this.host = host;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float val = ((Float) animation.getAnimatedValue()).floatValue();
        // Runs from scaleBase + 0.725 at val 0, the scale the opening animation ends on, down to
        // scaleBase + 0.6 at val 1.
        final float scale = this.host.scaleBase + 0.725F - 0.125F * val;
        ImageView background = this.host.backgroundView;
        background.setAlpha(0.5F * (1.0F - val));
        this.host.screenshotView.setAlpha(1.0F - val);
        this.host.screenshotView.setScaleX(scale);
        this.host.screenshotView.setScaleY(scale);
    }
}
