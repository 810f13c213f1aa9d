package com.telvetro.sdklibrary.model;

/** An answer of which only the record id is read. */
public class BaseIdModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
