package com.brivalin.comm.flip;

import android.widget.Toast;

final class NewAccountToastTask implements Runnable {
    private ScreenshotAnimator owner;

    NewAccountToastTask(ScreenshotAnimator owner2) {
        owner = owner2;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "新账号以截图的方式保存到您的手机中。", 0).show();
    }
}
