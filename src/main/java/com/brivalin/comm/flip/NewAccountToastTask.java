/*
 * Shows a short toast on the owner's activity saying the new account was saved to the phone as a
 * screenshot.
 */
package com.brivalin.comm.flip;

import android.widget.Toast;

final class NewAccountToastTask implements Runnable {
    private ScreenshotAnimator owner;

    NewAccountToastTask(ScreenshotAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "新账号以截图的方式保存到您的手机中。", Toast.LENGTH_SHORT).show();
    }
}
