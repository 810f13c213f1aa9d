package com.ak.zanjiahealth.module.bean.professorBean;

public class GetMyAttentionListBody {

    public String doctorId; // 医生ID	String	是
    public int pageIndex; // 页码	Integer	是	当前分页页码
    public int pageSize; // 每页大小	Integer	是	默认10条
    public String token; // 参数令牌	String	是
    public String searchText; // 搜索关键词	String	否
    public String appCode = "ZJ-PUB-D-AN"; // 应用业务编码	String	否	-
}
