/*
 * Sends two exam-request calls to the gateway of SConstant.parentOrgCode. Each method fills a
 * fresh string map of form parameters and hands it, with the callback, to
 * ApiRequest.postNormalAPI, which reports the answer on that callback. No state is kept between
 * calls, and both read the shared organisation code each time they run.
 */
package com.telvetro.sdklibrary.common;

import com.telvetro.sdklibrary.InitBaseInfo;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.utils.MySpManger;

import java.util.HashMap;
import java.util.Map;

/** Requests of the medical-technology (exam request) pages, on the parentOrgCode gateway. */
public class LocalCtrl {

    /**
     * 下单（医技预约）: opens an exam inquiry for the patient; the answer carries its id.
     */
    public static void createInquiry(String cnopStaffId, String inquiryCfgId, String patientId, String pushId, BaseApiCallback callback) {
        String url = "api/ih/cnop/inquiry/createInquiry";
        Map<String, String> params = new HashMap<>();
        params.put("cnopStaffId", cnopStaffId);
        params.put("inquiryCfgId", inquiryCfgId);
        params.put("patientId", patientId);
        params.put("pushId", pushId);
        params.put("orgCode", SConstant.parentOrgCode);
        // The user id is read from stored preferences through Singleton.mContext, so the SDK
        // context must be set before this is called.
        params.put("userId", MySpManger.getUseId(Singleton.mContext));
        // The relative path has no leading slash and is appended unchanged to the gateway base of
        // the parent organisation.
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }

    /**
     * 申请单Id获取医技申请单详情
     */
    public static void getAllPresByPresId(String presId, BaseApiCallback callback) {
        String url = "api/ih/pres/medical/tech/getAllPresByPresId";
        Map<String, String> params = new HashMap<>();
        params.put("presId", presId);
        // Unlike createInquiry, no userId is sent: the request id and the organisation code are
        // the whole query.
        params.put("orgCode", SConstant.parentOrgCode);
        ApiRequest.postNormalAPI(InitBaseInfo.getGateWayUrlNewStr(SConstant.parentOrgCode) + url, params, callback);
    }
}
