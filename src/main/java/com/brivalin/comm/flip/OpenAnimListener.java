/*
 * Sets up and finishes the ScreenshotAnimator host's views around the opening animation. At the
 * start it makes the background, screenshot and flash transparent, resets the screenshot's
 * translation and enlarges it, then shows all three. At the end it hides the flash.
 */
package com.brivalin.comm.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener for opening animation start/end states.
 */
final class OpenAnimListener extends AnimatorListenerAdapter {
    
    private ScreenshotAnimator host;
    
    OpenAnimListener(ScreenshotAnimator host) {
        this.host = host;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only the flash is hidden; background and screenshot stay visible until the closing
        // animation's listener hides them.
        this.host.flashView.setVisibility(View.GONE);
    }
    
    @Override
    public final void onAnimationStart(Animator animator) {
        this.host.backgroundView.setAlpha(0F);
        this.host.backgroundView.setVisibility(View.VISIBLE);
        this.host.screenshotView.setAlpha(0F);
        this.host.screenshotView.setTranslationX(0F);
        this.host.screenshotView.setTranslationY(0F);
        this.host.screenshotView.setScaleX(this.host.scaleBase + 1F);
        this.host.screenshotView.setScaleY(this.host.scaleBase + 1F);
        this.host.screenshotView.setVisibility(View.VISIBLE);
        this.host.flashView.setAlpha(0F);
        this.host.flashView.setVisibility(View.VISIBLE);
    }
}
