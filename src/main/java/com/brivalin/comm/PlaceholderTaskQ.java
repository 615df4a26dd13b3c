package com.brivalin.comm;

final class PlaceholderTaskQ implements Runnable {

    private XoSdk sdk;

    PlaceholderTaskQ(XoSdk sdk2) {
    }

    @Override
    public final void run() {
    }
}
