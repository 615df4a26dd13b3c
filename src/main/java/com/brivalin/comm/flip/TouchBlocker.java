/*
 * Touch listener that returns true for every event, so the overlay's root view consumes all
 * touches while it is attached.
 */
package com.brivalin.comm.flip;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {
    private ScreenshotAnimator owner;

    TouchBlocker(ScreenshotAnimator owner) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
