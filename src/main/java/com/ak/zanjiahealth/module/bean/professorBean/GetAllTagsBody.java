package com.ak.zanjiahealth.module.bean.professorBean;

public class GetAllTagsBody {


    public String hasSpecialFocusTag; // 是否需要医生特别关注的标签	String	否	-
    public String doctorId; // 医生ID	String	否	-
    public String token; // 参数令牌	String	是	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-

}
