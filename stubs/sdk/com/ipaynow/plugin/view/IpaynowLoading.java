/*
 * Stand-in for the ipaynow plugin's loading view (a payment service that cannot be had here).
 */
package com.ipaynow.plugin.view;

public interface IpaynowLoading {
    void setLoadingMsg(String msg);

    void show();

    void dismiss();
}
