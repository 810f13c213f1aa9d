/*
 * Holds a reservation's id and creation time as text. createTime is not parsed, so ordering by it
 * means comparing strings or parsing in the caller.
 */
package com.telvetro.sdklibrary.model.appointment;

/** A reservation waiting for payment. */
public class AppointWaitPayModel {
    private String reservationId;
    private String createTime;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
