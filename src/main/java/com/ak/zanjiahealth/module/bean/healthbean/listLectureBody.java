package com.ak.zanjiahealth.module.bean.healthbean;

public class listLectureBody {
    public String type; // 讲座类型	String	是	讲座类型 1、科普 2、义诊
    public int pageIndex; // 页码	Integer	是	当前分页页码
    public int pageSize; // 每页大小	Integer	是	默认10条
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
    public String token; // 参数令牌	String	是	-
}
