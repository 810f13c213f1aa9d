/*
 * Request body for a paged list: fixed appCode and frame, plus the caller's token and paging
 * values.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class BaoxianBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String frame = "1";
    public String token;
    /**
     * pageSize and pageIndex are 0 until the caller sets them.
     */
    public int pageSize;

    public int pageIndex;

    public BaoxianBody(){
    }
}
