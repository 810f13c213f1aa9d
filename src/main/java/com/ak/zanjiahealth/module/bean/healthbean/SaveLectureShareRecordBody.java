package com.ak.zanjiahealth.module.bean.healthbean;

public class SaveLectureShareRecordBody {

    public String lectureId; // 讲座业务编号	String	是	-
    public String sharePlatform; // 分享平台	String	否	-
    public String userId; // 用户Id	String	是	-
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
    public String token; // 参数令牌	String	是	-
}
