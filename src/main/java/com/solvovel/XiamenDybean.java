package com.solvovel;

/**
 * What the H5 page sends with "ParametersToNative": {@code parameter} is itself a JSON string,
 * the ticket's fields ({@link listBean}).
 */
public class XiamenDybean {
    private String parameter;

    public String getParameter() {
        return parameter;
    }

    /** One service ticket: the resident, the service, who performed it and who worked with them. */
    public static class listBean {
        /** 票据标题 */
        public String title;
        /** 姓名 */
        public String xingming;
        /** 性别 */
        public String xingbie;
        /** 年龄 */
        public String nianling;
        /** 身份证号 */
        public String shenfenzheng;
        /** 联系电话 */
        public String lianxidianhua;
        /** 服务包 */
        public String fuwubao;
        /** 服务项目 */
        public String fuwuxiangmu;
        /** 服务时间 */
        public String fuwushijian;
        /** 服务医生 */
        public String fuwuyisheng;
        /** 服务机构 */
        public String fuwujigou;
        /** 协同医生及其机构 */
        public String xietongyisheng;
        public String xietongyishengorg;
        /** 协同护士及其机构 */
        public String xietonghushi;
        public String xietonghushiorg;
        /** 协同公共卫生人员及其机构 */
        public String xietonggonggongweisheng;
        public String xietonggonggongweishengorg;
    }
}
