package com.telvetro.sdklibrary.model;

/** A page of a list answer; list holds the rows as JSON text. */
public class CommonOutPageModel {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
