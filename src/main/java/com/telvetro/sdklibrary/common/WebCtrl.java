/*
 * Holds web page addresses and a few request builders for the remote consultation flow. Fields
 * built with SConstant.Web_HOST are joined once, when the class initializes, so later changes to
 * Web_HOST do not reach them; the remaining fields are host-less paths. Each method builds a fresh
 * parameter map and posts to SConstant.Internet_HOST plus a relative path through ApiRequest, and
 * getOrgCnopConfig also resets SConstant.appCode.
 */
package com.telvetro.sdklibrary.common;

import com.telvetro.sdklibrary.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class WebCtrl {

    /** 转院 */
    public static String applyForm_szy = SConstant.Web_HOST + "/conp/hbszyy/applyForm";
    /**
     * These concatenations run at class initialization, so Web_HOST must already hold its value
     * when WebCtrl is first used.
     */
    public static String applyDetail_szy = SConstant.Web_HOST + "/conp/hbszyy/applyDetail";
    public static String applyForm = SConstant.Web_HOST + "/conp/applyForm";
    public static String applyDetail = SConstant.Web_HOST + "/conp/applyDetail";

    public static String advice = SConstant.Web_HOST + "/conp/advice";
    public static String referral = SConstant.Web_HOST + "/conp/referral";

    /** 转院 */
    public static String applicationOfMedical = "/case/applicationOfMedical/hbszyy";
    public static String lookApply = "/case/apply/hbszyy";
    public static String toAppointmentList = "/case/hbszyyAppointmentList/hbszyy";
    public static String reservationVoucher = "/case/reservationVoucher/hbszyy";

    /**
     * Like the fields just above, this is a path with no host prefix.
     */
    public static String lookReportList = "/case/viewReport/reportList";


    /** 缴费页地址 */
    public static String web_pay = "/szypay";
    /** 缴费页地址 */
    public static String web_payByHDFS = "/pages/payment/payment";

    /**
     * 远程会诊-获取OrgCode
     * @param callback
     */
    public static void getOrgCnopConfig(BaseApiCallback callback){
        String url = "api/tenant/org/rlat/getOrgCnopConfig";
        Map<String,String> params = new HashMap<>();
        params.put("orgCode", SConstant.orgCode);
        //顺带清除appCode
        SConstant.appCode = "";
        // appCode is cleared above before posting, so it is already empty even if this request
        // fails; this call uses postNormalAPIWithNoUID.
        ApiRequest.postNormalAPIWithNoUID(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 远程会诊-签署协议
     * @param callback
     */
    public static void getSignStatus(BaseApiCallback callback){
        String url = "ih-ms/ih/api/staff/signForSubOrg";
        Map<String,String> params = new HashMap<>();
        // All eight staff values come from SConstant, so they must be filled before calling; the
        // request goes through postNormalAPIWithUID.
        params.put("deptCode", SConstant.deptCode);
        params.put("deptName",SConstant.deptName);
        params.put("idCard",SConstant.idCard);
        params.put("mobile",SConstant.mobile);
        params.put("orgCode",SConstant.orgCode);
        params.put("staffName",SConstant.staffName);
        params.put("staffNo",SConstant.staffNo);
        params.put("titleCode",SConstant.titleCode);
        ApiRequest.postNormalAPIWithUID(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 远程会诊-上传图片-获取 SecurityToken
     * @param callback
     */
    public static void getStsCredential(BaseApiCallback callback){
        String url = "user-ms/upload/getStsCredential";
        Map<String,String> params = new HashMap<>();
        // The parameter map is posted empty.
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 远程会诊-回复视频连接
     * @param callback
     */
    public static void replyVideoConnect(String connectId,BaseApiCallback callback){
        String url = "ih-ms/ih/coServiceIm/replyVideoConnect";
        Map<String,String> params = new HashMap<>();
        params.put("connectId", connectId);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 远程会诊（会诊单据）-获取cos图片
     * @param url
     * @param callback
     */
    public static void cosTransform(String url,BaseApiCallback callback){
        String cosTransform = "ih-ms/ih/api/cos/cosTransform";
        Map<String,String> params = new HashMap<>();
        // The url argument becomes the body value, while the local cosTransform holds the endpoint
        // path.
        params.put("url", url);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+cosTransform, params, callback);
    }

}
