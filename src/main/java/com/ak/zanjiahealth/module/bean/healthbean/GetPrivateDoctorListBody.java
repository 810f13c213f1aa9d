package com.ak.zanjiahealth.module.bean.healthbean;

public class GetPrivateDoctorListBody {
    public String orderRule; // 排序规则	String	否	-
    public String standardDeptClass; // 科室类别	String	否	-
    public String deptStdCode; // 科室编码	String	否	-
    public String doctorSearchText; // 专家名称	String	否	-
    public String cityName; // 城市	String	否	-
    public String provinceName; // 省份	String	否	-
    public String areaCode; // 区域编码	String	否	-
    public String orgCode; // 医院编码	String	否	-
    public int pageIndex; // 页码	Integer	是	当前分页页码
    public int pageSize; // 每页大小	Integer	是	默认10条
    public String appCode = "ZJ-PUB-D-AN"; // 应用编码	String	否	-
    public String token; // 参数令牌	String	是

}
