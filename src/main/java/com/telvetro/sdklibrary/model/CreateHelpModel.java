package com.telvetro.sdklibrary.model;

/** The help-pay order created for an inquiry. */
public class CreateHelpModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
