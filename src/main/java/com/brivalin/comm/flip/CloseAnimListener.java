/*
 * When the closing animation ends, hides the ScreenshotAnimator host's background and screenshot
 * views, reading its fields directly, and takes the screenshot off its rendering layer.
 */
package com.brivalin.comm.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener for the end of the closing animation.
 */
final class CloseAnimListener extends AnimatorListenerAdapter {
    
    
    private ScreenshotAnimator host;
    
    CloseAnimListener(ScreenshotAnimator host) {
        this.host = host;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        this.host.backgroundView.setVisibility(View.GONE);
        this.host.screenshotView.setVisibility(View.GONE);
        // Clears any layer set on the screenshot for animating, so its buffer is released.
        this.host.screenshotView.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
