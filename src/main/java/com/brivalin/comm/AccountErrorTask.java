/*
 * Builds a ParamErrorToastTask on the sdk field and runs it at once, on the calling thread.
 */
package com.brivalin.comm;

final class AccountErrorTask implements Runnable {

    private XoSdk sdk;

    AccountErrorTask(XoSdk xoSdk) {
    }

    @Override
    public final void run() {
        new ParamErrorToastTask(sdk).run();
    }
}
