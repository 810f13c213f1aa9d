package com.telvetro.sdklibrary.model.appointment;

/** The exam inquiry created by createInquiry. */
public class ApplicationOfMedicalModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
