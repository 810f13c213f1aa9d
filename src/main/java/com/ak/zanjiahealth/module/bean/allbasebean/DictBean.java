package com.ak.zanjiahealth.module.bean.allbasebean;

/**
 * 字典项: dictCode is the code sent back to the server, dictValue the text shown.
 */
public class DictBean {
    private String dictCode;
    private String dictValue;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }
}
