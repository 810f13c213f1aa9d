package com.ak.zanjiahealth.wxapi;

import android.content.Context;

import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens WeChat mini-programs through the WeChat open SDK with this app's WeChat app id.
 */
public class WinXinPay {
    /** The app's id on the WeChat open platform. */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    private final IWXAPI api;

    public WinXinPay(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
    }

    /**
     * Opens the released mini-program userName at path ("" for its home page). type names the
     * entry it is opened from ("1" a menu of the workbench or profile, "2" a chat); the launch is
     * the same. When WeChat does not take the request (not installed, too old), a toast says so.
     */
    public void gosmallapp(String userName, String path, Context context, String type) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.sendReq(req)) {
            ToastCenterUtils.toastCentershow(context, "请先安装最新版微信");
        }
    }
}
