/*
 * Process-wide configuration held in static fields. Final fields fix the organisation and product
 * codes, the client ids, the app secret and the JSON content type. The many non-final String
 * fields can be reassigned at run time by any code, and every reader sees the same static value.
 * Other strings name stored files, keys, upload directories and cache folders. The getters write
 * fixed version numbers into VersionCode and VersionName before returning them, and
 * getCosXmlServiceConfig builds a COS client config from the Tencent app id and region fields.
 */
package com.telvetro.sdklibrary.constant;

import com.tencent.cos.xml.CosXmlServiceConfig;

import java.util.Dictionary;
import java.util.List;

public class SConstant {


	public static final String orgCodeBySZY = "850d1300040011581003395c26f";
	public static final String orgCodeByHDFS = "3e3d5f70423f11eabf5b1866daf8487c";
	public static final String myCustomProductCode = "IH-HBSXK-CNOP";

	/**
	 * Starts as an empty string; this and the other session fields below are plain statics with no
	 * synchronization.
	 */
	public static String orgCode = "";

	public static String deptCode = "";

	public static String deptName = "";


	public static String idCard = "";

	public static String mobile = "";
	/**
	 *就诊人姓名
	 */
	public static String staffName = "";

	/**
	 *就诊人编号
	 */
	public static String staffNo = "";

	public static String titleCode = "";

	public static String pushId = "";

	/**
	 * Unlike most fields here, xgToken has no initializer and is null until it is assigned.
	 */
	public static String xgToken;

	public static String patientId = "";

	public static String applyOrgCode = "";

	public static String applyOrgName = "";

	public static String applyAddress = "";

	public static String applyDeptId = "";

	public static String applyDeptName = "";

	public static String applyDoctorId = "";

	public static String applyDoctorName = "";

	/**
	 * 用户登录APPSecret
	 * 登录
	 */
	public static final String DefaultAppSecret = "YOUR_APP_SECRET";

	/**
	 * Unlike the codes above, appCode is non-final and can be reassigned.
	 */
	public static String appCode = "IH-HBSXK-CNOP-AN";

	public static final String CASignClientId = "YOUR_CA_SIGN_CLIENT_ID";

	public static final String CASignClientId_Release = "YOUR_CA_SIGN_CLIENT_ID_RELEASE";

	/**
	 * 版本名称
	 */
	public static String VersionName ;

	/**
	 *  //版本号-2位 + 子版本号(子版本号) + 子版本循环递增(2位或3位) (10101,101)
	 */
	public static int VersionCode ;

	/**
	 * 设备信息
	 */
	public static String DEVICE_ID ;

	/**
	 * 首页hybird的ACTIVITY地址
	 */
	public static String MainProjectHomeActvityClassName = "";


	/**
	 * Assigns 10103 to VersionCode on each call, so the field stays 0 until this getter has run at
	 * least once.
	 */
	public static int getVersionCode() {
		SConstant.VersionCode = 10103;
		return SConstant.VersionCode;
	}

	/**
	 * Likewise, VersionName stays null until this getter runs, after which it holds "1.0.0".
	 */
	public static String getVersionName() {

		SConstant.VersionName = "1.0.0";
		return SConstant.VersionName;
	}

	// 网络状态
	public static int NetStatus_All = 1;

	public static final String contentType = "application/json;charset=UTF-8";

    /**
     * 省平台
     */
    public static String parentOrgCode = "";
    public static String parentOrgName = "";

	/**
	 * 信息码
	 */
	public static String orgCnopConfigDataInfoStr = "";


	/**
	 * 腾讯云上传目录
	 */
	public static String TencentUploadDir_Public = "ih/real/";
	public static String TencentUploadDir_Private = "ih/resource/";
	
	// webview中使用   h5调用原生使用
	public static String Key_ParametersToNative = "ParametersToNative";

	// webview中使用
	public static String File_Connect_Url ="Hbsxkconnecturl";
	public static String File_Connect_WebUrl ="Hbsxkconnecwebturl";
	public static String Key_Connect_Url ="HbsxkKeyOfConnectUrl";
	public static String Internet_HOST = "";
	public static String Web_HOST = "";

	// 用户信息
	public static String Login_FILE = "HbsxkuserInfo";
	// 用户登录名
	public static String Key_Login_UserName = "HbsxkuserName";
	
	// 设备标识信息
	public static String SDKFileUUID = "SDKFileUUID";
	// 设备标识
	public static String SDKKey_uuid = "SDKKey_uuid";

	// SDK登录使用过的账户信息
	public static String File_SDKUseInfo = "File_SDKUseInfo";
	public static String Key_SDKUseInfo = "Key_SDKUseInfo";

	// sdk下医生登录信息
	public static String File_SDKStaffInfo = "File_SDKStaffInfo";
	public static String Key_SDKStaffInfo = "Key_SDKStaffInfo";

	// 存储消息最新记录时间
	public static String Key_MsgDefaultTimeStamp = "Key_ClassifyMsgKey";

	// 腾讯云
	public static String TencentBucket = "YOUR_TENCENT_BUCKET";
	public static String TencentAppId = "YOUR_TENCENT_APP_ID";
	/**
	 * Region string that getCosXmlServiceConfig passes to setAppidAndRegion together with
	 * TencentAppId.
	 */
	public static String TencentRegion = "ap-beijing";

	// 内存卡根目录
	public static String StorageEmulated = "/storage/emulated/0";

	// 保存是否忽略该版本的信息
	public static String File_Version_Update = "File_Version_Update";
	public static String Key_Version_Update = "Update_Ignore";


	public static String File_DictInfo = "File_DictInfo";
	public static String Key_DictInfo = "Key_DictInfo";



	// webview缓存所在文件夹
	public static String App_WebCache_path = "HbsxkWebCahe";

	
	 /**Token是否有效*/
    public static final String SP_KEY_TOKEN_VALID = "token_valid";
    /**当前登录用户数据库名称*/
    public static final String SP_KEY_USER_DB_NAME = "user_db_name";

    // intent跳转key
    public static final String DEFAULT_INTENT_KEY = "defaultIntentKey";
    
    public static int LongToastTime = 5000;

    private static List<Dictionary> mDictList;


	/**
	 * Builds a new config on every call from the current TencentAppId and TencentRegion, so any
	 * change to those fields takes effect on the next call; debug logging is switched on.
	 */
	public static CosXmlServiceConfig getCosXmlServiceConfig() {
		// 创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        String uploadAppId = SConstant.TencentAppId;
        String uploadRegion = SConstant.TencentRegion;
		CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
				.setAppidAndRegion(uploadAppId, uploadRegion)
				.setDebuggable(true) // 是否开启日志
				.builder();
		return serviceConfig;
	}

	/**
	 * Returns the fixed DefaultAppSecret; no other source is consulted.
	 */
	public static String getAppSecret() {

		String value = DefaultAppSecret;

		return value;
	}
}
