package com.telvetro.sdklibrary.event;

/** A reservation has been paid: the booking screens refresh. */
public class RefreshAppointPayResultEvent {
}
