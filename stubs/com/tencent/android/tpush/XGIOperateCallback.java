/*
 * Stand-in for Tencent XG push SDK (com.tencent.android.tpush.XGIOperateCallback).
 * No registry serves that SDK; this is a plain stand-in for the push service.
 */
package com.tencent.android.tpush;

/** Told the outcome of a register/unregister call, on the main thread. */
public interface XGIOperateCallback {

    /** data is the device token for a registration. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
