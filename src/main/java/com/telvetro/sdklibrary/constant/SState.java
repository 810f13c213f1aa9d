/*
 * Shared constants for requests and messages: response codes as strings, message-type and
 * login-type flags, OkHttp media types, and suffixes for building date-time strings. Only isDebug
 * and NetStatus_All are mutable, and this NetStatus_All is a separate field from SConstant's,
 * which starts at 1.
 */
package com.telvetro.sdklibrary.constant;

import okhttp3.MediaType;

public class SState {

	//是否为调试模式
	public static boolean isDebug = true;

	public static final String Error1530 = "1530";

	//消息类型
	//科普知识
	public static final String SendFlag_EduLib = "1";
	//医院通知
	public static final String SendFlag_Notice = "2";
	//问卷
	public static final String SendFlag_Question = "3";


	//UA后缀
	public static final String UA_END = " native_ZJInternetHospital";

	/** 刷新接口 **/
	public static final String Flag_JustReflesh = "RefleshDynamicData";


	// 请求数据发送状态
	public static final int State_resultOk = 88;
	
	// 请求返回状态常量
	public static final String RESPONSE_SUCCESS_CODE = "0";
	/**
	 * Response codes are Strings, so they must be compared with equals, not ==, against the code
	 * text of a response.
	 */
	public static final String RESPONSE_FAIL_CODE = "1";
	public static final String RESPONSE_UnLogin_CODE = "1000";
	public static final String RESPONSE_UNKNOWN_FAIL_CODE = "1004";
	public static final String Flag_NoValidNet = "网络连接失败，请检查网络是否开启";

	// 网络状态
	public static int NetStatus_All = 3;
	
	// 媒体类型
	public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
	/**
	 * Each MediaType is parsed once, when the class is loaded, and shared afterwards.
	 */
	public static final MediaType MEDIA_TYPE_OBJECT = MediaType.parse("application/octet-stream");
	public static final MediaType MediaType_FORM = MediaType.parse("multipart/form-data");
	public static final MediaType MEDIA_TYPE_VIDEO = MediaType.parse("video/mp4");
	public static final MediaType MEDIA_TYPE_TEXT = MediaType
             .parse("text/x-markdown; charset=utf-8");
	public static final MediaType MEDIA_TYPE_AUDIO = MediaType.parse("audio/mp3");
	public static final MediaType MEDIA_TYPE_JSON = MediaType
			.parse("application/json; charset=utf-8");

	
	// 用户类别表示
	/**第三方qq登录**/
	public static final String Type_thirdPartQQ = "1";
	/**第三方微信登录**/
	public static final String Type_thirdPartWeiXin = "2";
	/**第三方微博登录**/
	public static final String Type_thirdPartWeiBo = "3";
	
	/** 广播action **/
	public static final String Intent_RemindActionService = "android.intent.action.REMIND_MESSAGE";

	// 后缀
	public static final String EndSFM_OFDAY = " 00:00:00";
	/**
	 * Appending ":00" to an HH:mm time gives HH:mm:ss, so "08:30" becomes "08:30:00"; EndSFM_OFDAY
	 * above likewise turns a yyyy-MM-dd date into midnight of that day.
	 */
	public static final String EndSecond_OFDAY = ":00";
}
