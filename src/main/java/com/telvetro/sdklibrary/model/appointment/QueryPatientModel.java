package com.telvetro.sdklibrary.model.appointment;

/** A patient found by queryPatient. */
public class QueryPatientModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
