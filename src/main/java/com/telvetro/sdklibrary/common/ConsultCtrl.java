/*
 * Static request builders for scheduling, remote consultation, patient and health card endpoints.
 * Each method fills a fresh HashMap of string parameters, joins a host prefix with a relative
 * path, and passes the URL, map and callback to ApiRequest.postNormalAPI, so it returns nothing
 * itself. The class keeps no state of its own. It reads static SConstant fields (parentOrgCode,
 * orgCode, applyDoctorId, pushId, orgCodeByHDFS) and the user id from MySpManger.getUseId with
 * Singleton.mContext, so those must be set before any call. Most hosts come from
 * InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode); getListForReservationV2 uses
 * SConstant.Internet_HOST instead.
 */
package com.telvetro.sdklibrary.common;

import com.telvetro.sdklibrary.InitBaseInfo;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.utils.DateUtils;
import com.telvetro.sdklibrary.utils.IdentityRegexUtil;
import com.telvetro.sdklibrary.utils.MySpManger;
import com.telvetro.sdklibrary.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConsultCtrl {

    /**
     * 多机构科室排班日期
     * @param staffId
     * @param sourceType
     * @param callback
     */
    public static void deptWorkDays(String deptId,String staffId,String sourceType,BaseApiCallback callback) {
        String deptWorkDays = "ih-ms/ih/reservation/deptWorkDays";
        Map<String,String> params = new HashMap<>();
        // orgCode here is parentOrgCode, the same value that selects the gateway prefix below,
        // whereas some other methods send SConstant.orgCode.
        params.put("orgCode", SConstant.parentOrgCode);
        // Blank optional filters are left out of the map rather than sent as empty values, so with
        // deptId, staffId and sourceType all empty only orgCode is posted.
        if(!StringUtils.isEmpty(deptId)){
            params.put("deptId", deptId);
        }
        if(!StringUtils.isEmpty(staffId)){
            params.put("staffId", staffId);
        }
        if(!StringUtils.isEmpty(sourceType)){
            params.put("sourceType", sourceType);
        }

        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + deptWorkDays, params, callback);
    }

    /**
     *  多机构查询排版医生列表
     * @param date
     * @param deptId
     * @param key
     * @param staffId
     * @param pageIndex
     * @param pageSize
     * @param staffTitleName
     * @param level
     * @param callback
     */
    public static void getWorkingDoctor(String date, String deptId, String key, String staffId, String pageIndex, String  pageSize, String  staffTitleName,String staffTitleCode, int level, BaseApiCallback callback){
        String url = "zjjk-ih/api/ih/reservation/working";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.parentOrgCode);
        // level decides which key deptId goes under: 1 sends it as deptClassify, 2 as deptId, and
        // any other level (for example 0) sends no department key at all.
        if(1 == level ){
            params.put("deptClassify", deptId);
        }else if(2== level){
            params.put("deptId", deptId);
        }
        // Unlike the optional filters in deptWorkDays, key, date and staffId are put
        // unconditionally, so a null argument becomes a null map value instead of a missing key.
        params.put("key", key);
        params.put("date", date);
        params.put("staffId", staffId);
        // Exactly one title filter is sent: staffTitleCode when parentOrgCode equals
        // orgCodeByHDFS, staffTitleName otherwise; the other argument is ignored.
        if(SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)){
            // 该机构使用staffTitleCode
            params.put("staffTitleCode", staffTitleCode);
        }else{
            // 其他机构使用staffTitleName
            params.put("staffTitleName", staffTitleName);
        }
        // Paging values are passed through as the caller's strings, with no defaults or range
        // checks here.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode)  + url, params, callback);
    }


    /**
     * 在线预约科室列表V2
     * @param callback
     */
    public static void getListForReservationV2(BaseApiCallback callback) {
        String url ="ih-ms/ih/dept/getListForReservationV2";
        Map<String,String> params = new HashMap<>();
        // Unlike V3, this version sends SConstant.orgCode and posts to SConstant.Internet_HOST
        // rather than the parentOrgCode gateway, so the two versions can name different
        // organizations and reach different hosts.
        params.put("orgCode", SConstant.orgCode);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+url, params, callback);
    }

    /**
     * 多机构在线预约科室列表
     *
     * @param callback
     */
    public static void getListForReservationV3(BaseApiCallback callback) {
        String url = "ih/dept/getListForReservationV3";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.parentOrgCode);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 排班介绍
     * @param workId
     * @param callback
     */
    public static void getIntro(String workId, BaseApiCallback callback) {
        String url = "ih/reservation/working/intro";
        Map<String, String> params = new HashMap<>();
        // Only workId is sent and no orgCode is added, although the gateway prefix is still looked
        // up with parentOrgCode.
        params.put("workId", workId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 排班介绍(智能导诊用)
     * @param deptId
     * @param staffId
     * @param callback
     */
    public static void getIntroForZhiNengDaoZhen(String deptId, String staffId, BaseApiCallback callback) {
        String url = "ih/reservation/working/staff/intro";
        Map<String, String> params = new HashMap<>();
        params.put("deptId", deptId);
        params.put("staffId", staffId);
        // orgCode is SConstant.orgCode while the gateway prefix is looked up with parentOrgCode;
        // when the two differ, the parameters name one organization and the host is chosen by the
        // other.
        params.put("orgCode", SConstant.orgCode);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }


    /**
     * 多机构获取排版号源
     * @param staffId
     * @param sourceType
     * @param callback
     */
    public static void workSourceAll(String deptId,String staffId,String date,String sourceType,BaseApiCallback callback) {
        String workSourceAll = "ih-ms/ih/reservation/workSourceAll";
        Map<String,String> params = new HashMap<>();
        params.put("orgCode", SConstant.parentOrgCode);
        // Same omission rule as deptWorkDays, with date as a fourth optional filter, so an empty
        // date leaves the key out entirely.
        if(!StringUtils.isEmpty(deptId)){
            params.put("deptId", deptId);
        }
        if(!StringUtils.isEmpty(staffId)){
            params.put("staffId", staffId);
        }
        if(!StringUtils.isEmpty(date)){
            params.put("date", date);
        }
        if(!StringUtils.isEmpty(sourceType)){
            params.put("sourceType", sourceType);
        }

        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + workSourceAll, params, callback);
    }

    /**
     * 远程会诊（检查）
     * @param workId
     * @param patientId
     * @param callback
     */
    public static void repeatValid(String workId, String patientId, BaseApiCallback callback){
        String url = "api/ih/cnop/reservation/repeatValid";
        Map<String,String> params = new HashMap<>();
        // The consulting staff id is not a parameter; it is read from SConstant.applyDoctorId,
        // which must be set before the call.
        params.put("cnopStaffId", SConstant.applyDoctorId);
        params.put("orgCode",SConstant.parentOrgCode);
        params.put("patientId",patientId);
        params.put("workId",workId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }


    /**
     * 远程会诊（确约）
     * @param workId
     * @param callback
     */
    public static void confirmForConv(String workId, String sourceId,String cardId,String patientId, String phone, String idCard, String patientName, BaseApiCallback callback){
        String url = "api/ih/cnop/reservation/confirmForCnopByUserId";
        Map<String,String> params = new HashMap<>();
        params.put("cardId",cardId);
        params.put("cnopStaffId", SConstant.applyDoctorId);
        params.put("idCard",idCard);
        // optsFrom is a fixed literal and pushId comes from SConstant, so callers cannot override
        // either value.
        params.put("optsFrom","android_app_p");
        params.put("orgCode",SConstant.parentOrgCode);
        params.put("patientId",patientId);
        params.put("patientName",patientName);
        params.put("phone",phone);
        params.put("pushId",SConstant.pushId);
        params.put("sourceId",sourceId);
        params.put("workId",workId);
        // userId is fetched at call time through MySpManger.getUseId with Singleton.mContext, so
        // that context must already be set.
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }


    /**
     * 身份证信息校验
     * @param name
     * @param idCard
     * @param callback
     */
    public static void verify(String name, String idCard,  BaseApiCallback callback){
        String url = "api/id/card/verify";
        Map<String,String> params = new HashMap<>();
        // Only name and idCard are sent, with no orgCode, although the host still depends on
        // parentOrgCode.
        params.put("idCard",idCard);
        params.put("name",name);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }


    /**
     * 远程会诊（创建就诊人）
     * @param name
     * @param idNumber
     * @param feeType
     * @param feeTypeName
     */
    public static void healthcardRegister(String name,String  idNumber,String nation,String feeType,String feeTypeName,String address,String phoneFirst,String  thirdPatientId,BaseApiCallback callback){
        String url = "api/healthcard/registerPatientHealthcardByUserId";
        Map<String,String> params = new HashMap<>();
        params.put("orgCode", SConstant.parentOrgCode);
        params.put("name",name);
        params.put("idNumber",idNumber);
        params.put("nation",nation);
        params.put("feeType",feeType);
        params.put("feeTypeName",feeTypeName);
        params.put("address",address);
        params.put("phoneFirst",phoneFirst);
        //当thirdPatientId不为空时才传给后台
        if(!StringUtils.isEmptyWithNullStr(thirdPatientId)){
            params.put("thirdPatientId",thirdPatientId);
        }
        // gender and birthday are not arguments; IdentityRegexUtil derives both from idNumber, so
        // they always follow the ID number the caller passes.
        params.put("gender", IdentityRegexUtil.sexFromIdCard(idNumber));
        params.put("birthday",IdentityRegexUtil.IDCardNoToBirthday(idNumber));
        // relation and idType are fixed literals, so every registration sent from here carries the
        // same two values.
        params.put("relation","0");
        params.put("idType","01");
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }
    /**
     * 查询远程会诊信息（与我相关）
     * @param startDate
     * @param endDate
     * @param callback
     */
    public static void getReservation(String status, String startDate,String endDate, String key, String pageIndex, String  pageSize , BaseApiCallback callback) {
        String reservationUrl = "api/ih/cnop/reservation/getListByCnopStaffId";
        Map<String,String> params = new HashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        // status is optional and dropped when empty, while key is put even when null or empty.
        if(!StringUtils.isEmpty(status)){
            params.put("status",status);
        }
        params.put("orgCode", SConstant.orgCode);
        // An empty startDate defaults to DateUtils.getAddMonth(-1) and an empty endDate to the
        // current date formatted by DATE_FORMAT_DATE, so calling with both empty queries from that
        // start up to today.
        params.put("startDate", StringUtils.isEmpty(startDate)?DateUtils.getAddMonth(-1):startDate);
        params.put("endDate",StringUtils.isEmpty(endDate) ?DateUtils.DATE_FORMAT_DATE(new Date()):endDate);
        params.put("cnopStaffId", SConstant.applyDoctorId);
        params.put("key",key);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + reservationUrl, params, callback);
    }

    /**
     * 查询远程医疗信息（与我相关）
     * @param startDate
     * @param endDate
     * @param callback
     */
    public static void getListByCnopStaffId(String status, String startDate,String endDate, String key, String pageIndex, String  pageSize , BaseApiCallback callback) {
        // Builds the same parameters as getReservation, including the status rule and date
        // defaults, and differs only in the inquiry path.
        String reservationUrl = "api/ih/cnop/inquiry/getListByCnopStaffId";
        Map<String,String> params = new HashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        if(!StringUtils.isEmpty(status)){
            params.put("status",status);
        }
        params.put("orgCode", SConstant.orgCode);
        params.put("startDate", StringUtils.isEmpty(startDate)?DateUtils.getAddMonth(-1):startDate);
        params.put("endDate",StringUtils.isEmpty(endDate) ?DateUtils.DATE_FORMAT_DATE(new Date()):endDate);
        params.put("cnopStaffId", SConstant.applyDoctorId);
        params.put("key",key);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + reservationUrl, params, callback);
    }


    /**
     * 取消远程会诊（远程会诊，远程申请）
     * @param id
     * @param callback
     */
    public static void CancelReservation(String id,BaseApiCallback callback) {
        String reservationCancel = "ih-ms/ih/reservation/cancelByUserId";
        Map<String,String> params = new HashMap<>();
        // The record id goes under the key id, whereas cancelAppoint sends its id as presId, so
        // each method only fits its own kind of record.
        params.put("id",id);
        params.put("orgCode",SConstant.parentOrgCode);
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + reservationCancel, params, callback);
    }

    /**
     * 取消远程会诊（远程医疗）
     * @param id
     * @param callback
     */
    public static void cancelAppoint(String id,BaseApiCallback callback) {
        String reservationCancel = "api/ih/pres/medical/tech/cancelAppoint";
        Map<String,String> params = new HashMap<>();
        // No userId is attached here, unlike CancelReservation.
        params.put("presId",id);
        params.put("orgCode",SConstant.parentOrgCode);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + reservationCancel, params, callback);
    }

    /**
     * 就诊人信息查询
     * @param name
     * @param idNumber
     * @param callback
     */
    public static void queryPatient(String name, String idNumber, BaseApiCallback callback){
        String url = "api/healthcard/queryPatient";
        Map<String,String> params = new HashMap<>();
        params.put("orgCode", SConstant.parentOrgCode);

        params.put("idNumber",idNumber);
        params.put("name",name);

        // userId is added only for the orgCodeByHDFS organization; for any other organization the
        // lookup is sent with orgCode, idNumber and name alone.
        if(SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)){
            // 该机构需要传userId
            String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
            params.put("userId",applyDoctorUserId);
        }
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 查询远程门诊（再次申请时调用）
     * @param patientId
     * @param callback
     */
    public static void getValidCnopInquiry(String patientId,BaseApiCallback callback) {
        String reservationCancel = "api/ih/cnop/inquiry/getValidCnopInquiry";
        Map<String,String> params = new HashMap<>();
        params.put("orgCode",SConstant.parentOrgCode);
        params.put("patientId",patientId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + reservationCancel, params, callback);
    }

    /**
     * 获取就诊人就诊卡信息
     * @param patientId
     * @param callback
     */
    public static void getWithCardByPatientId(String patientId, BaseApiCallback callback) {
        String url = "api/tenant/patient/getWithCardByUserId";
        Map<String,String> params = new HashMap<>();
        // patientId is sent under the key id, paired with the current userId.
        params.put("id",patientId);
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 获取小程序二维码，type为1时使用inquiry接口，否则使用reservation接口
     * @param id
     * @param type
     * @param callback
     */
    public static void getMpQrCode(String id,int type, BaseApiCallback callback){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        String url = "api/ih/cnop/reservation/getMpQrCode";
        // Only type 1 switches to the inquiry path; 0, 2 or any other value keeps the reservation
        // path.
        if(1 == type){
            url = "api/ih/cnop/inquiry/getMpQrCode";
        }
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 远程会诊：创建代付订单
     * @param inquiryRecId
     * @param callback
     */
    public static void createHelpPayOrder(String inquiryRecId, BaseApiCallback callback){
        String url = "api/ih/cnop/inquiry/createHelpPayOrder";
        Map<String,String> params = new HashMap<>();
        // inquiryRecId is sent under the key id together with the current userId.
        params.put("id",inquiryRecId);
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 查询职业列表
     * @param callback
     */
    public static void getWorkList(BaseApiCallback callback) {
        String url = "classDict/page";
        Map<String,String> params = new HashMap<>();
        params.put("orgCode",SConstant.parentOrgCode);
        // enabledFlag and dictName are fixed, so this request always asks for PROFESSION_DICT with
        // enabledFlag 1, scoped by parentOrgCode.
        params.put("enabledFlag","1");
        params.put("dictName","PROFESSION_DICT");
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 保存就诊人信息
     * @param patientName
     * @param patientGender
     * @param patientBirthday
     * @param patientMobile
     * @param patientIdCard
     * @param profession
     * @param address
     */
    public static void safetySavePlatForm(String patientName, String patientGender, String patientBirthday, String patientMobile,
                                          String patientIdCard, String profession, String address, BaseApiCallback callback) {
        String url = "api/tenant/patient/safetySavePlatForm";
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", SConstant.parentOrgCode);
        params.put("patientName",patientName);
        params.put("patientGender",patientGender);
        params.put("patientBirthday",patientBirthday);
        params.put("patientMobile",patientMobile);
        params.put("patientIdCard",patientIdCard);
        // defaultFlag is always the string false; callers have no way to change it.
        params.put("defaultFlag","false");
        params.put("profession",profession);
        params.put("address",address);

        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

}
