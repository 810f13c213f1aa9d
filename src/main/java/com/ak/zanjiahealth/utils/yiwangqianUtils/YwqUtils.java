package com.ak.zanjiahealth.utils.yiwangqianUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The doctor's signing certificate (医网签) through the BJCA SDK under this app's client id: whether
 * one is on the device, its open id, downloading it for the doctor's phone, and the signing stamp.
 */
public class YwqUtils {
    /** This app's client id at BJCA. */
    public static final String CLIENT_ID = "zjjk_doctor_android";

    private YwqUtils() {
    }

    public static boolean existsCert(Context context) {
        return BJCASDK.getInstance().existsCert(context);
    }

    /** The open id of the certificate on the device, or null when there is none. */
    public static String getywqopenId(Context context) {
        return BJCASDK.getInstance().getOpenId(context);
    }

    /**
     * Downloads the certificate of the logged-in doctor (by the doctor's phone). The outcome is
     * shown as a toast; on success Event.YWQcallback is posted so screens showing the certificate
     * state refresh it.
     */
    public static void certDown(final Activity activity) {
        String phone = UserDoctorBean.getUserDoctorBean(activity).getTelephone();
        if (TextUtils.isEmpty(phone)) {
            phone = UserLoginBean.getUserLoginBean(activity).getMobile();
        }
        BJCASDK.getInstance().certDown(activity, CLIENT_ID, phone, new YWXListener() {
            @Override
            public void callback(String result) {
                if (isSuccess(result)) {
                    ToastCenterUtils.toastCentershow(activity, "证书下载成功");
                    EventBus.getDefault().post(new Event.YWQcallback(result));
                } else {
                    ToastCenterUtils.toastCentershow(activity, message(result, "证书下载失败"));
                }
            }
        });
    }

    /**
     * True when the certificate has its signing stamp. Otherwise the stamp is set now (the result
     * shown as a toast) and false is returned, so the caller's action is tapped again afterwards.
     */
    public static boolean existsStampWithDown(final Activity activity) {
        if (BJCASDK.getInstance().existsStamp(activity)) {
            return true;
        }
        BJCASDK.getInstance().drawStamp(activity, CLIENT_ID, new YWXListener() {
            @Override
            public void callback(String result) {
                ToastCenterUtils.toastCentershow(activity, message(result, isSuccess(result) ? "签章设置成功" : "签章设置失败"));
            }
        });
        return false;
    }

    private static boolean isSuccess(String result) {
        try {
            return "0".equals(new JSONObject(result).optString("status"));
        } catch (JSONException e) {
            return false;
        }
    }

    private static String message(String result, String dflt) {
        try {
            String m = new JSONObject(result).optString("message");
            return TextUtils.isEmpty(m) ? dflt : m;
        } catch (JSONException e) {
            return dflt;
        }
    }
}
