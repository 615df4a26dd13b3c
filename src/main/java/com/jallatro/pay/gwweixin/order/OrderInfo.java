/*
 * A single order with an id, a name, an order number and an integer state. The state is 1 or -2
 * depending on what create is given, and a maintainer can only change it to 1.
 */
package com.jallatro.pay.gwweixin.order;

public final class OrderInfo {
    private String orderId;
    private String orderName;
    /**
     * Starts at -2 and stays there unless create receives exactly "1" or markPaid runs.
     */
    private int state = -2;
    private String orderNo;

    /**
     * The input "1" sets the state to 1 and leaves the order number null. Any other value, null
     * included, is stored as the order number with the state left at -2. For example, create("A7")
     * gives number "A7" and state -2.
     */
    public static OrderInfo create(String orderNo) {
        OrderInfo orderInfo = new OrderInfo();
        if (orderNo == null || !orderNo.equals("1")) {
            orderInfo.orderNo = orderNo;
        } else {
            orderInfo.state = 1;
        }
        return orderInfo;
    }

    /**
     * Ignores its argument and always sets the state to 1.
     */
    private void markPaid(int value) {
        this.state = 1;
    }

    private void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    private String getOrderId() {
        return this.orderId;
    }

    private void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String getOrderName() {
        return this.orderName;
    }

    private void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public final int getState() {
        return this.state;
    }
}
