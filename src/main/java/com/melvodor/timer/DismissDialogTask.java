/*
 * Main-looper task that logs, then closes the shared progress dialog.
 */
package com.melvodor.timer;

final class DismissDialogTask implements Runnable
{
    @Override
    public final void run() {
        LogUtil.logVerbose("5秒钟已过，关闭dialog");
        SdkHelper.dismissProgressDialog();
    }
}
