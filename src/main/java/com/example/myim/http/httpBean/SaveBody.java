package com.example.myim.http.httpBean;

/**
 * One crash or network-error record sent by ImSingleBean.appCrashRec.
 */
public class SaveBody {
    public String createBy;
    public String errorDetail;
    public String appBundleId;
    public String appName;
    public String appVersion;
    public String platform;
    public String systemVersion;
    /** "1": a crash, "0": a network error. */
    public String errorType;
    public String phoneName;
    public String operateUser;
}
