/*
 * Holds the doctor and team ids as plain public string fields.
 */
package com.ak.zanjiadoctor.view.home.lvyue.lvyue_2;

/**
 * 履约人群类型查询请求体
 */
public class getFerformeRemindPersonTypeListBody {
    public String doctorId;
    public String teamId;
}
