package com.telvetro.sdklibrary.event;

/** Result of a payment: which kind of order (SType.RESERVATION_PAYMENT_ORDER ...), paid or not, and why not. */
public class PayResultEvent {
    public String paySource;
    public boolean payResult;
    public String msg;

    public PayResultEvent(String paySource, boolean payResult, String msg) {
        this.paySource = paySource;
        this.payResult = payResult;
        this.msg = msg;
    }
}
