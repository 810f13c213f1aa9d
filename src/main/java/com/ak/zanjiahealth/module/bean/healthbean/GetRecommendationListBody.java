/*
 * Request body with the preset appCode, a token and an optional search keyword.
 */
package com.ak.zanjiahealth.module.bean.healthbean;

public class GetRecommendationListBody {
    public String appCode = "ZJ-PUB-D-AN";
    public String token;
    public String searchText; // 关键词
}
