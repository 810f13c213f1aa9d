package com.telvetro.sdklibrary.model.appointment;

/** A department open for booking; level 1 is a class of departments, 2 a department. */
public class SelectDeptModel {
    private String code;
    private String name;
    private int level;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
