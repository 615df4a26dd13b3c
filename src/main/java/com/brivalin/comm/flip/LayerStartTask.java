/*
 * Posted to the overlay's root view: it switches screenshotView to a hardware layer (type 2),
 * builds that layer, and then starts the animator set.
 */
package com.brivalin.comm.flip;

final class LayerStartTask implements Runnable {
    private ScreenshotAnimator owner;

    LayerStartTask(ScreenshotAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screenshotView.setLayerType(2, null);
        owner.screenshotView.buildLayer();
        owner.animatorSet.start();
    }
}
