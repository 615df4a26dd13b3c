/*
 * Shows the real-name description as a non-cancelable dialog over the RealNameDialog's activity.
 * RealNameDescClickListener posts this to the UI thread.
 */
package com.jallatro.sdk.login;

final class OpenRealNameDescTask implements Runnable {
    private RealNameDescClickListener owner;

    OpenRealNameDescTask(RealNameDescClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RealNameDescDialog dos = new RealNameDescDialog(owner.owner.activity);
        dos.setCancelable(false);
        dos.show();
    }
}
