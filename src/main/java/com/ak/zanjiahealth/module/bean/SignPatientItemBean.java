/*
 * Holds a menu entry's name, image, link and function code through accessors, plus two public
 * fields that callers set directly.
 */
package com.ak.zanjiahealth.module.bean;

/**
 * One menu item of the resident detail screen, built from a role menu entry.
 */
public class SignPatientItemBean {
    private String itemName;

    private String itemImg;

    private String itemHref;

    private String funcCode;

    /**
     * Public, with no accessor; it defaults to 0 when not set.
     */
    public int menuSort;

    /**
     * Public flag, false by default and set directly rather than through a setter.
     */
    public boolean showyoushangjiao;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getItemHref() {
        return itemHref;
    }

    public void setItemHref(String itemHref) {
        this.itemHref = itemHref;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }
}
