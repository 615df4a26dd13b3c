package com.jallatro.pay;

/**
 * Defines result type codes passed as the first argument of onPayResult.
 */
public interface PayCallback2 {
	public static final int CODE_ZERO=0;
	public static final int CODE_ONE = 1;
	public static final int CODE_TWO = 2;
	public static final int CODE_THREE=3;
    /**
     * The amount is an int. PayDialogHandler passes -2 here when the user confirms leaving
     * payment.
     */
    void onPayResult(int type, int amount, String order, String userData, String custom);
}
