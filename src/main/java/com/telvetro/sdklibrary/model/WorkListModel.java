/*
 * Holds a key and its display value from a dictionary list, both as text, with plain accessors and
 * no lookup logic.
 */
package com.telvetro.sdklibrary.model;

/** One entry of the profession dictionary. */
public class WorkListModel {
    private String dictKey;
    private String dictValue;

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
