package com.jallatro.pay.wxpay;

import com.ipaynow.plugin.view.IpaynowLoading;

/**
 * The loading view shown while an ipaynow order is signed: hands each call to the plugin's own.
 */
public class LoadingWrapper implements IpaynowLoading {
	private final IpaynowLoading delegate;

	/**
	 * Every call is forwarded unchanged, so delegate must not be null.
	 */
	public LoadingWrapper(IpaynowLoading delegate) {
		this.delegate = delegate;
	}

	@Override
	public void setLoadingMsg(String msg) {
		delegate.setLoadingMsg(msg);
	}

	@Override
	public void show() {
		delegate.show();
	}

	@Override
	public void dismiss() {
		delegate.dismiss();
	}
}
