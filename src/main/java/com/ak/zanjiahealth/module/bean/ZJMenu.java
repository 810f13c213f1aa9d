package com.ak.zanjiahealth.module.bean;

/**
 * A fixed local menu entry: icon resource, label and the code that names its target.
 */
public class ZJMenu {
    private int icon;

    private String name;

    private String code;

    public ZJMenu(int icon, String name, String code) {
        this.icon = icon;
        this.name = name;
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
