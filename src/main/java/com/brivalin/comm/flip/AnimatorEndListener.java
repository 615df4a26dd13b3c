package com.brivalin.comm.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEndListener extends AnimatorListenerAdapter {
    private final Runnable r;
    private ScreenshotAnimator owner;

    AnimatorEndListener(ScreenshotAnimator owner2, Runnable runnable) {
        owner = owner2;
        r = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ScreenshotAnimator owner2 = owner;
        Runnable runnable = r;
        owner.windowManager.removeView(owner.rootView);
        ScreenshotAnimator.persistScreenshot(owner);
        ScreenshotAnimator.clearScreenshot(owner, null);
        owner.screenshotView.setImageBitmap(null);
        runnable.run();
    }
}
