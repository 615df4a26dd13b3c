package com.brivalin.comm;

final class PlaceholderTaskP implements Runnable {

    private XoSdk sdk;

    PlaceholderTaskP(XoSdk xoSdk) {
    }

    @Override
    public final void run() {
    }
}
