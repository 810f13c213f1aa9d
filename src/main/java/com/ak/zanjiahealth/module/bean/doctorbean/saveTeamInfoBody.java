/*
 * Holds a team id, name, icon and introduction with a token; appCode is preset.
 */
package com.ak.zanjiahealth.module.bean.doctorbean;

public class saveTeamInfoBody {
    public String appCode= "ZJ-PUB-D-AN";
    public String id;//签约ID
    public String introduction;//	签约团队介绍
    public String teamIcon;
    public String teamName;//	签约团队名称
    public String token;
}
