package com.brivalin.comm;

/**
 * The game's pay callback. status: 0 paid, 1 not initialised, cancelled or pending, 2 failed,
 * 3 too frequent, -2 closed by the player; channel names the pay route ("alipay", "xo", ...).
 */
public interface XoCallBack {
	/**
	 * PayTypeRequestTask reports a failed order as type 1, status 2.
	 */
	void payResult(int type, int status, String msg, String orderId, String channel);
}
