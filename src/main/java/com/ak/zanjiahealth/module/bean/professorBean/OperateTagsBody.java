package com.ak.zanjiahealth.module.bean.professorBean;

public class OperateTagsBody {

    public String tagJa; // 标签列表	JSONArray	是	-
    public String token; // 参数令牌	String	否	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
}
