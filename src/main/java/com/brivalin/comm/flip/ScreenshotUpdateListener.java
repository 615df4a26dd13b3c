/*
 * Drives the zoom-out phase on each frame. The raw animated fraction fades the background linearly
 * and moves the screenshot toward the focus point, while the eased fraction shrinks the image and
 * fades it out.
 */
package com.brivalin.comm.flip;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.Interpolator;

final class ScreenshotUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final PointF focusPoint;
    private ScreenshotAnimator owner;
    private final Interpolator interpolator;

    ScreenshotUpdateListener(ScreenshotAnimator owner, Interpolator interpolator, PointF pointF) {
        this.owner = owner;
        this.interpolator = interpolator;
        focusPoint = pointF;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ValueAnimator valueAnimator2 = valueAnimator;
        float floatValue = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
        // The scale falls from scaleBase + 0.725 to scaleBase + 0.45 as the eased value goes from
        // 0 to 1. With scaleBase 0.02, an eased value of 0.75 gives 0.745 - 0.206 ≈ 0.539.
        float f = owner.scaleBase + 0.725f - interpolator.getInterpolation(floatValue) * 0.27500004f;
        // The background alpha falls linearly from 0.5 to 0; at the halfway fraction of 0.5 it is
        // 0.25.
        owner.backgroundView.setAlpha((1.0f - floatValue) * 0.5f);
        owner.screenshotView.setAlpha(1.0f - interpolator.getInterpolation(floatValue));
        owner.screenshotView.setScaleX(f);
        owner.screenshotView.setScaleY(f);
        // Translation uses the raw fraction, not the eased one, so the image reaches the full
        // focus-point offset only on the last frame.
        owner.screenshotView.setTranslationX(focusPoint.x * floatValue);
        owner.screenshotView.setTranslationY(floatValue * focusPoint.y);
    }
}
