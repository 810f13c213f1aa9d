/*
 * Stand-in for the BJCA cloud-signature SDK (its result listener).
 * No registry serves that SDK; this is a plain stand-in for the certificate service.
 */
package cn.org.bjca.sdk.core.kit;

/**
 * Told the outcome of a BJCASDK call, on the main thread, as a JSON object string:
 * {"status":"0","message":"...","openId":"..."}; status "0" is success, any other a failure.
 */
public interface YWXListener {

    void callback(String result);
}
