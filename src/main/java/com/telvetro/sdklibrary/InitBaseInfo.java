package com.telvetro.sdklibrary;

import android.app.Activity;
import android.content.Context;

import com.ak.zanjiahealth.config.AppConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvetro.sdklibrary.common.BaseApiCallback;
import com.telvetro.sdklibrary.common.WebCtrl;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.utils.AppSPUtils;
import com.telvetro.sdklibrary.utils.LogUtil;
import com.telvetro.sdklibrary.utils.MySpManger;
import com.telvetro.sdklibrary.utils.StringUtils;

/**
 * Entry of the SDK. initConfig takes the signed-in family doctor, fetches the organisation's
 * config (the receiving organisations with their gateway and H5 addresses, shaped like
 * twowayreferral.InfoBean) and signs the doctor in at the platform as staff; the log-in listener
 * hears "0" when both succeeded, "1" when not. The platform's own hosts (Internet_HOST, Web_HOST)
 * are the server named by the zanjia.server setting (AppConfig.SERVER).
 */
public class InitBaseInfo {
    public static Context mContext;

    public static void initConfig(Activity activity, Context context, String orgCode, String deptCode, String deptName,
                                  String idCard, String mobile, String staffName, String staffNo, String titleCode) {
        mContext = context.getApplicationContext();
        Singleton.mContext = mContext;
        SConstant.Internet_HOST = AppConfig.SERVER + "/";
        SConstant.Web_HOST = AppConfig.SERVER + "/h5/sdk";
        SConstant.orgCode = StringUtils.processNullStr(orgCode);
        SConstant.deptCode = StringUtils.processNullStr(deptCode);
        SConstant.deptName = StringUtils.processNullStr(deptName);
        SConstant.idCard = StringUtils.processNullStr(idCard);
        SConstant.mobile = StringUtils.processNullStr(mobile);
        SConstant.staffName = StringUtils.processNullStr(staffName);
        SConstant.staffNo = StringUtils.processNullStr(staffNo);
        SConstant.titleCode = StringUtils.processNullStr(titleCode);

        WebCtrl.getOrgCnopConfig(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                LogUtil.e("--- InitBaseInfo getOrgCnopConfig data = " + data);
                SConstant.orgCnopConfigDataInfoStr = StringUtils.processNullStr(data);
                signForSubOrg();
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("--- InitBaseInfo getOrgCnopConfig failed: " + msg);
                loginStatus("1");
            }
        });
    }

    private static void signForSubOrg() {
        WebCtrl.getSignStatus(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data, String msg, String code) {
                JSONObject staff = JSON.parseObject(data);
                if (staff == null) {
                    loginStatus("1");
                    return;
                }
                AppSPUtils.setCurrentUID(staff.getString("token"));
                MySpManger.saveLoginUserInfo(mContext, staff.getString("userId"), data);
                SConstant.applyDoctorId = StringUtils.processNullStr(staff.getString("staffId"));
                SConstant.applyDoctorName = StringUtils.processNullStr(staff.getString("staffName"));
                SConstant.applyDeptId = StringUtils.processNullStr(staff.getString("deptId"));
                SConstant.applyDeptName = StringUtils.processNullStr(staff.getString("deptName"));
                SConstant.applyOrgCode = StringUtils.processNullStr(staff.getString("orgCode"));
                SConstant.applyOrgName = StringUtils.processNullStr(staff.getString("orgName"));
                SConstant.applyAddress = StringUtils.processNullStr(staff.getString("address"));
                loginStatus("0");
            }

            @Override
            protected void onAPIFailure(String data, String msg, String code) {
                LogUtil.e("--- InitBaseInfo signForSubOrg failed: " + msg);
                loginStatus("1");
            }
        });
    }

    private static void loginStatus(String status) {
        if (Singleton.getInstance().mLoginStatus != null) {
            Singleton.getInstance().mLoginStatus.LoginStatusInterface(status);
        }
    }

    /** The organisation's config as JSON text (InfoBean's shape), "" before initConfig answered. */
    public static String getOrgCnopConfigInfo() {
        return SConstant.orgCnopConfigDataInfoStr;
    }

    /** The gateway of the receiving organisation (ending in "/"), for request paths to follow. */
    public static String getGateWayUrlNewStr(String parentOrgCode) {
        String url = configValue(parentOrgCode, "gatewayUrlNew");
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }

    /** The H5 host of the receiving organisation (no "/" at the end), for page paths to follow. */
    public static String getH5UrlNewStr(String parentOrgCode) {
        String url = configValue(parentOrgCode, "h5UrlNew");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The field of the parentOrgInfo entry of that code, else of the config itself; "" if none. */
    private static String configValue(String parentOrgCode, String field) {
        JSONObject config;
        try {
            config = JSON.parseObject(SConstant.orgCnopConfigDataInfoStr);
        } catch (RuntimeException e) {
            config = null;
        }
        if (config == null) {
            return "";
        }
        JSONArray orgs = config.getJSONArray("parentOrgInfo");
        if (orgs != null) {
            for (int i = 0; i < orgs.size(); i++) {
                JSONObject org = orgs.getJSONObject(i);
                if (org != null && parentOrgCode != null && parentOrgCode.equals(org.getString("parentOrgCode"))) {
                    return StringUtils.processNullStr(org.getString(field));
                }
            }
        }
        return StringUtils.processNullStr(config.getString(field));
    }
}
