/*
 * Builds launch Intents and query-string URLs for the SDK's native screens and H5 pages. URL
 * builders put fixed applicant fields from SConstant static fields and the caller's arguments into
 * an ArrayMap, then join them onto a base URL. Several entry points write SConstant.parentOrgCode
 * and parentOrgName, and later builders pass parentOrgCode to InitBaseInfo.getH5UrlNewStr to pick
 * their base, so call order matters. Patient entry points check their input, call
 * ConsultCtrl.queryPatient asynchronously, and pick the next screen in the callback from whether
 * the response is "{}" and whether parentOrgCode equals SConstant.orgCodeByHDFS.
 */
package com.telvetro.sdklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.telvetro.sdklibrary.common.ApiRequest;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.ConsultCtrl;
import com.telvetro.sdklibrary.common.LocalCtrl;
import com.telvetro.sdklibrary.common.WebCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.model.BaseIdModel;
import com.telvetro.sdklibrary.model.VideoChatInfoModel;
import com.telvetro.sdklibrary.model.appointment.ApplicationOfMedicalModel;
import com.telvetro.sdklibrary.model.appointment.QueryPatientModel;
import com.telvetro.sdklibrary.utils.AppSPUtils;
import com.telvetro.sdklibrary.utils.FastJsonUtil;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.MySpManger;
import com.telvetro.sdklibrary.utils.NetUtils;
import com.telvetro.sdklibrary.utils.StringUtils;
import com.telvetro.sdklibrary.utils.ToastUtil;
import com.telvetro.sdklibrary.view.applyrecord.ApplyDetailByHdfsActivity;
import com.telvetro.sdklibrary.view.applyrecord.ApplyRecordActivity;
import com.telvetro.sdklibrary.view.applyrecord.ApplyRecordDetailActivity;
import com.telvetro.sdklibrary.view.appointment.AddVisitActivity;
import com.telvetro.sdklibrary.view.appointment.CheckPatientInfoActivity;
import com.telvetro.sdklibrary.view.appointment.MyReservationActivity;
import com.telvetro.sdklibrary.view.appointment.ReservationRecordActivity;
import com.telvetro.sdklibrary.view.appointment.WorkdayDoctorListActivity;
import com.telvetro.sdklibrary.view.medicaltechappoint.TreeDeptListActivity;
import com.telvetro.sdklibrary.view.wearequipment.WearableEquipmentActivity;
import com.telvetro.sdklibrary.web.WebOutShowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IntentUtil {

    /**
     * Builds an explicit intent for cls, copies the entries as extras, and starts it. Each value
     * takes the first type check it matches: String, then Serializable, then Parcelable. Values of
     * any other type are dropped without notice. Autoboxed Boolean and Integer values, such as
     * isShowToolBar and setNavHeight, go in through the Serializable overload.
     */
    private static void paraIntent(Context context, Class<?> cls, ArrayMap<String, Object> params){
        Intent intent = new Intent(context, cls);
        if(params != null && params.size() > 0){
            for(int i = 0; i < params.size(); i++){
                String curKey = params.keyAt(i);
                Object curValue = params.valueAt(i);
                // Entries with an empty key or a null value are skipped, so a null url or argument
                // never becomes an extra.
                if(TextUtils.isEmpty(curKey) || curValue == null) continue;

                if(curValue instanceof String){
                    intent.putExtra(curKey, (String)curValue);
                } else if(curValue instanceof Serializable){
                    intent.putExtra(curKey, (Serializable)curValue);
                } else if(curValue instanceof Parcelable){
                    intent.putExtra(curKey, (Parcelable) curValue);

                }

            }
        }

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application context, so every launch through here adds it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sorts the parameter names first, so the output does not depend on map iteration order.
     * Example: url "h/p" with {b:"2", a:"x y"} gives "h/p?a=x%20y&b=2". An empty map returns url
     * unchanged. A null map throws at size().
     */
    public static String getPatchUrlStr(String url, Map<String, String> extraParams) {
        String patchUrl = url;
        List<String> paramNames = new ArrayList<>(extraParams.size());
        paramNames.addAll(extraParams.keySet());
        Collections.sort(paramNames);
        //拼接url参数
        for (int i = 0; i < paramNames.size(); i++) {
            String paramName = paramNames.get(i);
            if (i == 0) {
                // The first pair always starts with "?", so the url passed in must not already
                // carry a query string. Values are percent-encoded, and a null value becomes
                // the text "null".
                patchUrl += "?" + paramName + "=" + Uri.encode(extraParams.get(paramName));
            } else {
                patchUrl += "&" + paramName + "=" + Uri.encode(extraParams.get(paramName));
            }
        }
        // Logs the whole assembled URL, every parameter value included, at error level.
        LogUtil.e("--- patchUrl = " + patchUrl);
        return patchUrl;
    }

    /**
     * Passes no extras, but the launch still goes through paraIntent, so the new-task flag is
     * added.
     */
    public static void normalIntent(Context fromContext, Class<?> cls){
        paraIntent(fromContext, cls, null);
    }


    public static void WebActivity(Context fromContext, String urlStr,boolean isShowToolBar,int setNavHeight ){
        // Opens the page only when a current user id is stored. Otherwise it reports status "2" to
        // the login listener on Singleton and opens nothing.
        String mUUId = AppSPUtils.getCurrentUID();
        if(StringUtils.isEmptyWithNullStr(mUUId)){
            // The listener is optional. When it is unset, a missing user id makes this call do
            // nothing at all.
            if(Singleton.getInstance().mLoginStatus != null){
                Singleton.getInstance().mLoginStatus.LoginStatusInterface("2");
            }
        }else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put(SType.Intent_URl, urlStr);
            params.put("isShowToolBar", isShowToolBar);
            params.put("setNavHeight", setNavHeight);
            paraIntent(fromContext, WebOutShowActivity.class, params);
        }
    }

    /**
     * Same login check and launch as the four-argument overload, but without the setNavHeight
     * extra.
     */
    public static void WebActivity(Context fromContext, String urlStr,boolean isShowToolBar){
        String mUUId = AppSPUtils.getCurrentUID();
        if(StringUtils.isEmptyWithNullStr(mUUId)){
            if(Singleton.getInstance().mLoginStatus != null){
                Singleton.getInstance().mLoginStatus.LoginStatusInterface("2");
            }
        }else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put(SType.Intent_URl, urlStr);
            params.put("isShowToolBar", isShowToolBar);
            paraIntent(fromContext, WebOutShowActivity.class, params);
        }
    }



    // 开放里面的h5界面

    // 转诊
    public static String createApplyForm(String pushId,
                                         String patientIdCard, String patientMobile, String patientName,
                                         String acceptOrgCode, String acceptOrgName) {
        // Builds the referral form URL from the applicant fields in SConstant, the patient and
        // receiving-organization arguments, and the stored user id. It joins them with this
        // class's getPatchUrlStr, so the keys come out sorted.
        String webUrl = WebCtrl.applyForm_szy;
        ArrayMap<String, String> params = new ArrayMap<>();
        // 申请方机构名称
        params.put("applyOrgName", SConstant.applyOrgName);
        params.put("applyDeptId", SConstant.applyDeptId);
        // 申请方医生id
        params.put("applyDoctorId", SConstant.applyDoctorId);
        params.put("applyDoctorName", SConstant.applyDoctorName);
        // 通道Id
        params.put("pushId", pushId);
        // 身份证号
        params.put("patientIdCard", patientIdCard);
        // 号码
        params.put("patientMobile", patientMobile);
        // 就诊人名称
        params.put("patientName", patientName);
        // 接收方机构编码
        params.put("acceptOrgCode", acceptOrgCode);
        // 接收方机构名称
        params.put("acceptOrgName", acceptOrgName);
        // Reads the stored user id through Singleton.mContext, not InitBaseInfo.mContext.
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("applyDoctorUserId",applyDoctorUserId);
        // Records the receiving organization as the current parent organization before returning.
        // Later H5 builders read it, even if the returned URL is never opened.
        SConstant.parentOrgCode = acceptOrgCode;
        SConstant.parentOrgName = acceptOrgName;
        return getPatchUrlStr(webUrl,params);
    }

    public static String  getApplyDetail(String id,String acceptOrgCode){
        // Only the detail id and the receiving organization code are passed. The joining rules are
        // those of ApiRequest.getPatchUrlStr, not of this class's method.
        String webUrl = WebCtrl.applyDetail_szy;

        ArrayMap<String, String> params = new ArrayMap<>();
        // 转诊明细id
        params.put("id", id);
        // 接收方机构编码
        params.put("acceptOrgCode", acceptOrgCode);
        return ApiRequest.getPatchUrlStr(webUrl, params);
    }

    public static String getAdvice(String applyId,String acceptOrgCode){
        // Same two-parameter pattern as getApplyDetail, on the advice page, keyed by applyId.
        String webUrl = WebCtrl.advice;

        ArrayMap<String, String> params = new ArrayMap<>();
        // 转诊明细Id
        params.put("applyId", applyId);
        // 接收方机构code
        params.put("acceptOrgCode", acceptOrgCode);
        return ApiRequest.getPatchUrlStr(webUrl, params);
    }

    public static String applicationOfMedical(String inquiryRecId){

        // The base comes from whatever SConstant.parentOrgCode holds at call time, so a caller
        // such as toApplicationOfMedical must set it first. The same value is also sent as
        // familyDoctorOrgCode.
        String h5UrlNewStr = InitBaseInfo.getH5UrlNewStr(SConstant.parentOrgCode);
        String webUrl = h5UrlNewStr + WebCtrl.applicationOfMedical;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("inquiryRecId", inquiryRecId);
        params.put("familyDoctorOrgCode",SConstant.parentOrgCode);
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        params.put("applyOrgName",SConstant.applyOrgName);
        params.put("applyAddress",SConstant.applyAddress);
        return ApiRequest.getPatchUrlStr(webUrl, params);
    }

    public static String toLookApply(String inquiryRecId,String presId){
        // Same base selection as applicationOfMedical. The isfromApplicationOfMedicalPage flag is
        // always the literal text "true".
        String h5UrlNewStr = InitBaseInfo.getH5UrlNewStr(SConstant.parentOrgCode);
        String webUrl = h5UrlNewStr + WebCtrl.lookApply;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("inquiryRecId", inquiryRecId);
        params.put("presId",presId);
        params.put("isfromApplicationOfMedicalPage","true");
        params.put("familyDoctorOrgCode",SConstant.parentOrgCode);
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);

        return ApiRequest.getPatchUrlStr(webUrl, params);
    }

    public static String toAppointmentList(String presId,String deptName){
        // Uses the same parentOrgCode-based base and sends the stored user id with the
        // prescription id and department name.
        String h5UrlNewStr = InitBaseInfo.getH5UrlNewStr(SConstant.parentOrgCode);

        String webUrl = h5UrlNewStr + WebCtrl.toAppointmentList;

        ArrayMap<String, String> params = new ArrayMap<>();

        params.put("presId",presId);
        params.put("deptName",deptName);
        params.put("familyDoctorOrgCode",SConstant.parentOrgCode);

        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);

        return ApiRequest.getPatchUrlStr(webUrl, params);
    }


    /**
     *
     * @param  applyType  申请单类型
     * @param  inquiryRecId 询证单Id
     * @return
     */
    public static String reservationVoucher(String applyType,String inquiryRecId){
        // Sends the parent organization as orgCode, not familyDoctorOrgCode, and adds no user id.
        String h5UrlNewStr = InitBaseInfo.getH5UrlNewStr(SConstant.parentOrgCode);

        String webUrl = h5UrlNewStr + WebCtrl.reservationVoucher;

        ArrayMap<String, String> params = new ArrayMap<>();

        params.put("applyType",applyType);
        params.put("inquiryRecId",inquiryRecId);
        params.put("orgCode",SConstant.parentOrgCode);

        return ApiRequest.getPatchUrlStr(webUrl, params);
    }



    /**
     * 查看报告列表
     *
     * @param  patientId   必填字段   就诊人Id
     * @return
     */
    public static String lookReportList(String patientId){

        // Only patientId and the current parent organization code go into the query.
        String h5UrlNewStr = InitBaseInfo.getH5UrlNewStr(SConstant.parentOrgCode);

        String webUrl = h5UrlNewStr + WebCtrl.lookReportList;

        ArrayMap<String, String> params = new ArrayMap<>();

        params.put("patientId",patientId);
        params.put("orgCode",SConstant.parentOrgCode);

        return ApiRequest.getPatchUrlStr(webUrl, params);
    }

    public static String web_pay(String bizType,String bizId) {

        // The payment page gets the business type and id plus the stored user id. It needs no
        // applicant fields.
        String h5UrlNewStr = InitBaseInfo.getH5UrlNewStr(SConstant.parentOrgCode);

        String webUrl = h5UrlNewStr + WebCtrl.web_pay;
        ArrayMap<String, String> params = new ArrayMap<>();
        // 业务类型
        params.put("bizType", bizType);
        // 业务id
        params.put("bizId", bizId);
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("userId",applyDoctorUserId);
        return ApiRequest.getPatchUrlStr(webUrl, params);
    }


    /**
     *  转诊
     * @return
     */
    public static String getReferral(String id,String patientIdCard, String patientMobile, String patientName,
                                     String acceptOrgCode, String acceptOrgName){
        // Like createApplyForm, but on WebCtrl.referral. It adds applyDeptName and the id, leaves
        // out pushId and applyDoctorUserId, and also overwrites the parent organization fields.
        String webUrl = WebCtrl.referral;
        ArrayMap<String, String> params = new ArrayMap<>();
        // 申请方机构名称
        params.put("applyOrgName", SConstant.applyOrgName);
        params.put("applyDeptId", SConstant.applyDeptId);
        params.put("applyDeptName", SConstant.applyDeptName);
        // 申请方医生id
        params.put("applyDoctorId", SConstant.applyDoctorId);
        params.put("applyDoctorName", SConstant.applyDoctorName);
        // 身份证号
        params.put("patientIdCard", patientIdCard);
        // 号码
        params.put("patientMobile", patientMobile);
        // 就诊人名称
        params.put("patientName", patientName);
        // 接收方机构编码
        params.put("acceptOrgCode", acceptOrgCode);
        // 接收方机构名称
        params.put("acceptOrgName", acceptOrgName);
        SConstant.parentOrgCode = acceptOrgCode;
        SConstant.parentOrgName = acceptOrgName;
        params.put("id",id);
        return getPatchUrlStr(webUrl,params);
    }


    /**
     *  视频沟通--医生回复是否支持视频
     *
     * @param connectId 沟通id
     */
    public static void replyVideoConnect(String connectId) {
        // Fire-and-forget: success is only logged, and a failure shows a toast with the server
        // message appended.
        WebCtrl.replyVideoConnect(connectId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("操作成功");
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                ToastUtil.showMessage("操作失败"+msg);
            }
        });
    }

    /**
     * 解析视频连接信息
     * @param jsonParams 视频连接信息json

     */

    public static void videoChatInfo(String jsonParams) {
        // Returns at once when StringUtils.isEmptyWithNullStr reports the input empty. Otherwise
        // it parses the JSON into a local VideoChatInfoModel.
        if (StringUtils.isEmptyWithNullStr(jsonParams)) {
            //入参参数为空
            return;
        }
        VideoChatInfoModel mInfoData = FastJsonUtil.getObject(jsonParams,VideoChatInfoModel.class);
        }


    // 提醒医生查看最新申请单

    public static void refreshAdvice(){

    }



    /**返回用户信息Json，
     *  没有返回“”
     * @return
     */

    public static String returnBaseInfo(){
        // Returns "" when InitBaseInfo.mContext has not been set. Otherwise it returns whatever
        // MySpManger has stored, which may itself be empty.
        String jsonResult = "";
        if (InitBaseInfo.mContext != null) {
           jsonResult =  MySpManger.getLoginUserInfoJson(InitBaseInfo.mContext);
        }
        return jsonResult;
    }

    /** 提供会话id
     * @return
     */

    public static String returnSDKCommonSession(){
        // This is the same stored id that WebActivity checks before opening a page.
        String mUUId = AppSPUtils.getCurrentUID();
        return mUUId;
    }


    /**
     * 穿戴设备
     * @param activity
     * @param Ciphertext
     */
    public static void turnToWearableEquipmentActivity(Activity activity,String Ciphertext ) {
        // Unlike paraIntent, this starts straight from the given activity with no new-task flag,
        // and passes the ciphertext unchanged.
        Intent intent = new Intent(activity, WearableEquipmentActivity.class);
        intent.putExtra("Ciphertext", Ciphertext);
        activity.startActivity(intent);
    }

    /**
     * 申请单列表
     * @param pushId 通道id
     * @param patientIdCard 就诊人的身份证
     * @param patientMobile 就诊人手机号码
     * @param patientName 就诊人姓名
     * @param acceptOrgCode 接受方机构Code
     * @param acceptOrgName 接受方机构名称
     * @return
     */

    public static String  applyFormList(String pushId,String patientIdCard,String patientMobile,String patientName,
                                        String acceptOrgCode,String acceptOrgName){

        // Built on a fixed path under SConstant.Web_HOST. Unlike createApplyForm, it leaves
        // SConstant.parentOrgCode and parentOrgName untouched.
        String webUrl = SConstant.Web_HOST + "/conp/applyFormList";
        ArrayMap<String, String> params = new ArrayMap<>();
        // 申请方机构名称
        params.put("applyOrgName", SConstant.applyOrgName);
        params.put("applyDeptId", SConstant.applyDeptId);
        params.put("applyDeptName", SConstant.applyDeptName);
        // 申请方医生id
        params.put("applyDoctorId", SConstant.applyDoctorId);
        params.put("applyDoctorName", SConstant.applyDoctorName);
        // 通道Id
        params.put("pushId", pushId);
        // 身份证号
        params.put("patientIdCard", patientIdCard);
        params.put("patientMobile", patientMobile);
        params.put("patientName", patientName);
        params.put("acceptOrgCode", acceptOrgCode);
        params.put("acceptOrgName", acceptOrgName);
        // 申请方医生用户id
        String applyDoctorUserId = MySpManger.getUseId(Singleton.mContext);
        params.put("applyDoctorUserId", applyDoctorUserId);
        return ApiRequest.getPatchUrlStr(webUrl, params);
    }




    /**
     * 检查就诊人
     *
     */
    public static void CheckPatientInfo(Activity aActivity,String patientName,String patientIdCard,String patientId,String pushId,String patientNation,String patientType,String patientTypeCode,String patientAddress,String patientPhone ,String acceptOrgCode,String acceptOrgName){
        // Only the activity, patient name and id card are required. The other arguments may be
        // empty and are passed through as given.
        if(aActivity == null || StringUtils.isEmptyWithNullStr(patientName)
                || StringUtils.isEmptyWithNullStr(patientIdCard) ){
            ToastUtil.showMessage( "入参字段为空");
            return;
        }
        // Set before the asynchronous query. The callback reads SConstant.parentOrgCode when it
        // runs, not a value captured here.
        SConstant.parentOrgCode = acceptOrgCode;
        SConstant.parentOrgName = acceptOrgName;
        ConsultCtrl.queryPatient(patientName, patientIdCard, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                // pushId is stored only once the query succeeds, so a failed query leaves the
                // previous value in place.
                SConstant.pushId = pushId;
                Intent intent ;

                // Only the exact text "{}" means no patient; any other response goes on raw as
                // patientCardInfo_key. Example: with "{}" and the HDFS organization selected, the
                // next screen is CheckPatientInfoActivity. With any other organization it is
                // AddVisitActivity, which also gets nation, type and type code.
                if ("{}".equals(data)) {
                    // {}代表没有就诊人
                    if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                        intent = new Intent(aActivity, CheckPatientInfoActivity.class);
                    }else{
                        intent = new Intent(aActivity, AddVisitActivity.class);
                        intent.putExtra("patientNation_key",patientNation);
                        intent.putExtra("patientType_key",patientType);
                        intent.putExtra("patientTypeCode_key",patientTypeCode);
                    }
                    intent.putExtra("patientName_key",patientName);
                    intent.putExtra("patientIdCard_key",patientIdCard);
                    intent.putExtra("patientId_key",patientId);
                    intent.putExtra("patientAddress_key",patientAddress);
                    intent.putExtra("patientPhone_key",patientPhone );
                } else {
                    intent = new Intent(aActivity, WorkdayDoctorListActivity.class);
                    intent.putExtra("patientCardInfo_key",data);
                }
                aActivity.startActivity(intent);
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                ToastUtil.showMessage(msg);
            }
        });

    }


    /**
     * 点击医技预约去医技预约的界面。
     *
     * @param aActivity
     * @param patientName 就诊人姓名
     * @param patientIdCard 就诊人身份证
     * @param patientId 就诊人Id
     * @param pushId
     * @param patientNation
     * @param patientType
     * @param patientTypeCode
     * @param patientAddress
     * @param patientPhone
     * @param acceptOrgCode
     * @param acceptOrgName
     */
    public static void toApplicationOfMedical(Activity aActivity, String patientName, String patientIdCard, String patientId, String pushId, String patientNation, String patientType, String patientTypeCode, String patientAddress, String patientPhone, String acceptOrgCode, String acceptOrgName) {

        // Flow: query the patient, then open registration if none exists. For an existing patient,
        // look for a valid order: open its web page if one is found, or else create an order (HDFS
        // organization) or open the department tree (other organizations).
        if(aActivity == null || StringUtils.isEmptyWithNullStr(patientName)
                || StringUtils.isEmptyWithNullStr(patientIdCard) ){
            ToastUtil.showMessage( "入参字段为空");
            return;
        }

        SConstant.parentOrgCode = acceptOrgCode;
        SConstant.parentOrgName = acceptOrgName;
        ConsultCtrl.queryPatient(patientName, patientIdCard, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("--- IntentUtil toApplicationOfMedical api/healthcard/queryPatient 判断就诊人是否存在,获取数据成功，data = " + data);
                SConstant.pushId = pushId;
                Intent intent ;
                if ("{}".equals(data)) {
                    // {}代表没有就诊人
                    if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                        // Unlike CheckPatientInfo, patientId is added only on the HDFS branch, and
                        // fromSource_key marks the origin for both registration screens.
                        intent = new Intent(aActivity, CheckPatientInfoActivity.class);
                        intent.putExtra("patientId_key",patientId);
                    }else{
                        intent = new Intent(aActivity, AddVisitActivity.class);
                        intent.putExtra("patientNation_key",patientNation);
                        intent.putExtra("patientType_key",patientType);
                        intent.putExtra("patientTypeCode_key",patientTypeCode);
                    }
                    intent.putExtra("patientName_key",patientName);
                    intent.putExtra("patientIdCard_key",patientIdCard);
                    intent.putExtra("patientAddress_key",patientAddress);
                    intent.putExtra("patientPhone_key",patientPhone );
                    intent.putExtra("fromSource_key","ApplicationOfMedical" );
                    aActivity.startActivity(intent);

                } else {
                    // If the response fails to parse or has no id, nothing further happens and no
                    // message is shown.
                    QueryPatientModel patientModel = FastJsonUtil.getObject(data, QueryPatientModel.class);

                    if(patientModel != null && !StringUtils.isEmptyWithNullStr(patientModel.getId())){
                        // Stored globally before the order lookup, so later screens can read the
                        // patient id from SConstant.
                        SConstant.patientId = patientModel.getId();

                        ConsultCtrl.getValidCnopInquiry(patientModel.getId(), new BaseApiCallback() {
                            @Override
                            protected void onAPISuccess(String data, String msg, String code) {
                                LogUtil.e("--- IntentUtil toApplicationOfMedical getValidCnopInquiry 判断医技预约是否已经有下单,获取数据成功，data = " + data);
                                // An order counts only when the response is not "{}" and parses to
                                // a non-empty id. Any other result takes the no-order path.
                                boolean hasOrder = false;
                                if(!"{}".equals(data)){
                                    BaseIdModel baseIdModel = FastJsonUtil.getObject(data, BaseIdModel.class);
                                    if(baseIdModel != null && !StringUtils.isEmptyWithNullStr(baseIdModel.getId())){
                                        hasOrder = true;
                                        String url = applicationOfMedical(baseIdModel.getId());
                                        // WebActivity still checks for a stored user id, so this
                                        // may notify the login listener instead of opening the
                                        // page.
                                        WebActivity(aActivity,url,true);
                                    }
                                }
                                if(!hasOrder){
                                    if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                                        // Creates the order with an empty configuration id, using
                                        // the pushId saved by the outer callback.
                                        createInquiry(aActivity, "", patientModel.getId());
                                    }else {
                                        Intent intent = new Intent(aActivity, TreeDeptListActivity.class);
                                        intent.putExtra("Key_PatientId", patientModel.getId());
                                        aActivity.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            protected void onAPIFailure(String data, String msg, String code) {
                                ToastUtil.showMessage(msg);
                            }
                        });
                    }
                }
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("--- IntentUtil toApplicationOfMedical api/healthcard/queryPatient 判断就诊人是否存在,获取数据 失败，msg = " + msg
                        + ",code = "+code);
                ToastUtil.showMessage(msg);
            }
        });
    }


    /**
     * 实现根据申请单Id跳转申请单详情界面。
     * @param aActivity
     * @param presId  申请单Id
     * @param acceptOrgCode 接收方机构Code
     */
    public static void medicalDetailsVCWithPresId(Activity aActivity, String presId, String acceptOrgCode) {
        // With a null activity nothing happens, not even a toast. Only parentOrgCode is updated
        // here; parentOrgName keeps its earlier value.
        if(aActivity != null){
            if(StringUtils.isEmptyWithNullStr(presId) || StringUtils.isEmptyWithNullStr(acceptOrgCode)){
                ToastUtil.showMessage("入参字段为空");
                return;
            }
            SConstant.parentOrgCode = acceptOrgCode;
            Intent intent = new Intent();
            // The HDFS organization gets its own detail screen. Both screens receive the id under
            // Key_PresId.
            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                intent.setClass(aActivity, ApplyDetailByHdfsActivity.class);
            }else {
                intent.setClass(aActivity, ApplyRecordDetailActivity.class);
            }

            intent.putExtra("Key_PresId", presId);
            aActivity.startActivity(intent);
        }
    }


    /**
     * 下单（医技预约）
     *
     * @param inquiryCfgId
     */
    private static void createInquiry(Activity aActivity, String inquiryCfgId, String patientId) {

        // Sends SConstant.applyDoctorId and SConstant.pushId, so pushId must already be set, as
        // toApplicationOfMedical does before calling this.
        LocalCtrl.createInquiry(SConstant.applyDoctorId, inquiryCfgId, patientId, SConstant.pushId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("IntentUtil--下单（医技预约）--成功,data = "+ data);

                ApplicationOfMedicalModel medicalData = FastJsonUtil.getObject(data, ApplicationOfMedicalModel.class);

                // A response without an id ends the flow silently. With an id, the new order opens
                // in the same application page as an existing one.
                if(medicalData != null && !StringUtils.isEmptyWithNullStr(medicalData.getId())){
                    String url = applicationOfMedical(medicalData.getId());
                    WebActivity(aActivity,url,true);
                }

            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("IntentUtil--下单（医技预约）----失败！" + msg);
                // Failures use the long toast duration from SConstant.LongToastTime.
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });

    }


 //申请单列表

    public static void pushConpApplyFormList(Activity aActivity){
        if(aActivity != null){
            // Uses the same path as applyFormList but adds no query parameters; the URL is
            // whatever NetUtils.Judgeurl builds from the path and Web_HOST.
            String newWebUrl = NetUtils.Judgeurl("/conp/applyFormList", SConstant.Web_HOST);

            LogUtil.e("--sdk 新开web页面的url ：" + newWebUrl);
            IntentUtil.WebActivity(aActivity,newWebUrl,true);
        }
    }

    /**
     * 预约记录
     * @param aActivity
     * @param acceptOrgCode
     * @param acceptOrgName
     */
    public static void AppointmentRecord(Activity aActivity, String acceptOrgCode, String acceptOrgName) {
        // The organization fields are written before the null check, so they change even when no
        // screen can be opened.
        SConstant.parentOrgCode = acceptOrgCode;
        SConstant.parentOrgName = acceptOrgName;

        if(aActivity != null){
            Intent intent ;

            // The HDFS organization gets the registration record screen; any other organization
            // gets MyReservationActivity.
            if (SConstant.orgCodeByHDFS.equals(SConstant.parentOrgCode)) {
                // 预约挂号记录界面
                intent = new Intent(aActivity, ReservationRecordActivity.class);
            } else {
                intent = new Intent(aActivity, MyReservationActivity.class);
            }
            aActivity.startActivity(intent);
        }
    }


    // 申请记录

    public static void ApplyRecord(Activity aActivity) {
        // No organization check here: every caller gets the same record list.
        if(aActivity != null){
            Intent intent =  new Intent(aActivity, ApplyRecordActivity.class );
            aActivity.startActivity(intent);
        }
    }







    /**  预约挂号
     *  需要的参数字段
     * @param aActivity
     * @param patientName 就诊人姓名
     * @param patientIdCard 身份证:
     * @param patientId 就诊人信息：id
     * @param pushId 通道Id
     *
     * @param patientAddress 地址
     * @param patientPhone 手机号码
     * @param acceptOrgCode 接受方机构Code
     * @param acceptOrgName 接收方机构名称：
     */
    public static void  CheckAppointmentPatientInfo(Activity aActivity, String patientName, String patientIdCard, String patientId, String pushId, String patientAddress, String patientPhone, String acceptOrgCode, String acceptOrgName) {
        // Same query as CheckPatientInfo, but the no-patient case always opens
        // CheckPatientInfoActivity whatever the organization, and never sends nation or type
        // fields.
        if(aActivity == null || StringUtils.isEmptyWithNullStr(patientName)
                || StringUtils.isEmptyWithNullStr(patientIdCard)){
            ToastUtil.showMessage("入参字段为空");
            return;
        }
        SConstant.parentOrgCode = acceptOrgCode;
        SConstant.parentOrgName = acceptOrgName;


        ConsultCtrl.queryPatient(patientName, patientIdCard, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                // As in CheckPatientInfo, pushId changes only after a successful query.
                SConstant.pushId = pushId;
                Intent intent ;

                if ("{}".equals(data)) {
                    // {}代表没有就诊人
                    {
                        // This sits in a plain block with no condition, so it always runs when the
                        // response is "{}".
                        intent = new Intent(aActivity, CheckPatientInfoActivity.class);
                    }
                    intent.putExtra("patientName_key", patientName);
                    intent.putExtra("patientIdCard_key", patientIdCard);
                    intent.putExtra("patientId_key", patientId);
                    intent.putExtra("patientAddress_key", patientAddress);
                    intent.putExtra("patientPhone_key", patientPhone);
                } else {
                    intent = new Intent(aActivity, WorkdayDoctorListActivity.class);
                    // The raw response string is handed on unparsed for the doctor list screen to
                    // read.
                    intent.putExtra("patientCardInfo_key", data);
                }
                aActivity.startActivity(intent);
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                ToastUtil.showMessage(msg);
            }
        });

    }




}
