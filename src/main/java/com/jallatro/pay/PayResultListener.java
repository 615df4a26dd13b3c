package com.jallatro.pay;

/**
 * Defines result type codes passed as the first argument of onPayResult.
 */
public interface PayResultListener {
	/**
	 * CODE_ZERO to CODE_THREE are just the values 0 to 3.
	 */
	public static final int CODE_ZERO=0;
	public static final int CODE_ONE = 1;
	public static final int CODE_TWO = 2;
	public static final int CODE_THREE=3;
    /**
     * PayDialogHandler passes -2 as the status when the user confirms leaving payment.
     */
    void onPayResult(int type, int status, String msg, String orderId, String channel);
}
