/*
 * When run, builds a ParamErrorToastTask on the sdk field and runs it directly, on the calling
 * thread.
 */
package com.brivalin.comm;

final class LoginAccountErrorTask implements Runnable {

    private XoSdk sdk;

    LoginAccountErrorTask(XoSdk sdk) {
    }

    @Override
    public final void run() {
        new ParamErrorToastTask(sdk).run();
    }
}
