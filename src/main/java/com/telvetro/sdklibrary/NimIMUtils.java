package com.telvetro.sdklibrary;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.event.PayResultEvent;
import com.telvetro.sdklibrary.event.RefreshAppointPayResultEvent;
import com.telvetro.sdklibrary.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Custom IM messages of the platform that the host's IM receives ({"type": SType..., "paySource",
 * "msg", ...}): a payment notice becomes a PayResultEvent (sticky, as the pay screens subscribe),
 * a doctor's video start notice goes to the host's message listener as "StartVideo".
 */
public class NimIMUtils {

    public static void transmitIMMsgByTencent(String params) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(params);
        } catch (RuntimeException e) {
            LogUtil.e("--- NimIMUtils not a platform message: " + params);
            return;
        }
        if (msg == null) {
            return;
        }
        String type = msg.getString("type");
        if (SType.CNOP_PAY_SUCCESS_NOTICE.equals(type)) {
            String paySource = msg.getString("paySource");
            EventBus.getDefault().postSticky(new PayResultEvent(paySource, true, msg.getString("msg")));
            if (SType.RESERVATION_PAYMENT_ORDER.equals(paySource)) {
                EventBus.getDefault().postSticky(new RefreshAppointPayResultEvent());
            }
        } else if (SType.CO_VIDEO_START_NOTICE.equals(type)) {
            if (Singleton.getInstance().mMyMsgListenser != null) {
                Singleton.getInstance().mMyMsgListenser.myHandelMsg("StartVideo", params, null);
            }
        }
    }
}
