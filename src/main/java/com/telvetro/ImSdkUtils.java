package com.telvetro;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvetro.sdklibrary.IntentUtil;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.utils.NetUtils;
import com.telvetro.sdklibrary.utils.StringUtils;

/** Opens the page a platform notice points at. */
public class ImSdkUtils {

    /**
     * json: a message's parameters; their customData (JSON text) names the page in "url", a full
     * address or a path of the platform's H5 host. Opens it in the SDK's web screen.
     */
    public static void goCommomNotifyActionPage(String json) {
        JSONObject params = JSON.parseObject(json);
        if (params == null || StringUtils.isEmptyWithNullStr(params.getString("customData"))) {
            return;
        }
        JSONObject customData = JSON.parseObject(params.getString("customData"));
        String url = customData == null ? null : customData.getString("url");
        Context context = Singleton.getInstance().getCurrentActivityByProject();
        if (context == null) {
            context = Singleton.mContext;
        }
        if (context != null && !StringUtils.isEmptyWithNullStr(url)) {
            IntentUtil.WebActivity(context, NetUtils.Judgeurl(url, SConstant.Web_HOST), true);
        }
    }
}
