/*
 * Tears the screenshot overlay down once the whole animator set ends, then runs the caller's
 * continuation.
 */
package com.brivalin.comm.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEndListener extends AnimatorListenerAdapter {
    private final Runnable runnable;
    private ScreenshotAnimator owner;

    AnimatorEndListener(ScreenshotAnimator owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.windowManager.removeView(owner.rootView);
        // The save has to run while screenshotView still holds the image, because saveScreenshot
        // reads that view's drawing cache; the view is cleared just after.
        ScreenshotAnimator.persistScreenshot(owner);
        ScreenshotAnimator.clearScreenshot(owner, null);
        owner.screenshotView.setImageBitmap(null);
        runnable.run();
    }
}
