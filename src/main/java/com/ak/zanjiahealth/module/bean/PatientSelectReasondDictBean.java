package com.ak.zanjiahealth.module.bean;

/**
 * One dictionary entry in a multi-select list; selected is local UI state, not sent by the server.
 */
public class PatientSelectReasondDictBean {
    private String code;

    private String value;

    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
