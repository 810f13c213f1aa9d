package com.ak.zanjiahealth.module.bean;

/**
 * One entry of the chat screen's "more" menu: its icon, its label and the type string the click
 * handler switches on.
 */
public class MenuItemBean {
    private int icon;

    private String name;

    private String itemType;

    public MenuItemBean(int icon, String name, String itemType) {
        this.icon = icon;
        this.name = name;
        this.itemType = itemType;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getItemType() {
        return itemType;
    }
}
