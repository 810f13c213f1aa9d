/*
 * Constants declared in an interface, so every field is implicitly public static final and can be
 * reached by qualified name or by implementing the interface. It groups integer message types,
 * string flags for notice and order events, intent and extension keys, chat menu identifiers, CA
 * result flags and picture-preview action names.
 */
package com.telvetro.sdklibrary.constant;

/**
 * 类型常量定义处
 */
public interface SType {

	/**
	 * Message type values run 2, 3, 4 and then 7 to 10, which leaves gaps at 5 and 6 and no value
	 * below 2.
	 */
	int MSG_TYPE_R = 2;

	/**
	 * 系统消息
	 */
	int MSG_TYPE_System = 3;

	/**
	 * 提醒消息
	 */
	int MSG_TYPE_Remind = 4;

	/**
	 * 关注（粉丝）消息
	 */
	int MSG_TYPE_Fans = 7;

	/**
	 * @跟帖
	 */
	int MSG_TYPE_AtMe = 8;

	/**
	 * 评论
	 */
	int MSG_TYPE_Comment = 9;

	/**
	 * 赞消息
	 */
	int MSG_TYPE_praise = 10;


	//意图跳转地址href
	String Intent_URl = "Intent_URl";
	//意图跳转分类
	String Intent_DynamicType = "Intent_DynamicType";

	/**
	 * Each event string equals its own constant name except this one, whose value uses hyphens
	 * instead of underscores.
	 */
	String D_D_CO_TIMEOUT ="D-D-CO-TIMEOUT";//流程超时截止
	String CO_VIDEO_START_NOTICE ="CO_VIDEO_START_NOTICE";//医生通知患者医生会诊
	String PRE_CHARGE_RESI_ORDER ="PRE_CHARGE_RESI_ORDER";//住院预交金
	String RESERVATION_PAYMENT_ORDER ="RESERVATION_PAYMENT_ORDER";//预约挂号/检验检查缴费
	String INQUIRY_ORDER ="INQUIRY_ORDER";//问诊订单
	String PRE_CHARGE_DISP_ORDER ="PRE_CHARGE_DISP_ORDER";//居家护理预交金
	String VISIT_PAYMENT_ORDER ="VISIT_PAYMENT_ORDER";//上门取药缴费
	String USER_OFFLINE_NOTICE ="USER_OFFLINE_NOTICE";//医生挂断电话
	String VIDEO_NO_ONLINE_NOTICE ="VIDEO_NO_ONLINE_NOTICE";//用户不在线
	String VIDEO_REFUSE_NOTICE ="VIDEO_REFUSE_NOTICE";//用户拒绝
	String VIDEO_TIMEOUT_NOTICE ="VIDEO_TIMEOUT_NOTICE";//通话超时
	String CNOP_PAY_SUCCESS_NOTICE ="CNOP_PAY_SUCCESS_NOTICE";//支付成功通知
	String INQUIRY_END_NOTICE ="INQUIRY_END_NOTICE";//问诊结束
	//问诊扩展消息
	String Key_otherExt  ="otherExt";

	String Key_classify = "classify";//问诊id
	String Key_visitNo = "visitNo";//就诊编号


	String case_input = "case_input";

	//问诊单发送广播
	String inquiry_form = "inquiry_form";



	//问诊菜单增加栏目标识
	String take_photo = "take_photo";
	String take_video = "take_video";
	String short_video = "short_video";
	String menu_pic = "menu_pic";
	String menu_adr = "menu_adr";

	String menu_reply = "menu_reply";

	String appointment = "appointment";

	/** IM 选择相册获取信息 **/
	String Flag_IMChooseAlbum = "Flag_IMChooseAlbum";

	// 引导页面标识及标题
	String Sp_File_Name_Index_Guide = "indexGuide";
	
	/**
	 * Service period flags, each equal to its own constant name.
	 */
	String weekService = "weekService";
	String monthService = "monthService";
	String todayService = "todayService";

	/**
	 * CA相关
	 */
	String CAFlag_1001 = "1001";
	/**
	 * CA flags are kept as strings rather than numbers because some, such as "004x007", contain a
	 * letter; they must be compared with equals.
	 */
	String CAFlag_1002 = "1002";
	String CAFlag_1003 = "1003";
	String CAFlag_1004 = "1004";
	String CAFlag_1006 = "1006";
	String CAFlag_1007 = "1007";
	String CAFlag_1008 = "1008";
	String CAFlag_1009 = "1009";
	String CAFlag_2001 = "2001";

	String CAFlag_2002 = "2002";
	String CAFlag_3000 = "3000";
	String CAFlag_004x007 = "004x007";
	String CAFlag_004x009 = "004x009";
	String CAFlag_004x030 = "004x030";
	String CAFlag_002x033 = "002x033";
	String CAFlag_002x039 = "002x039";

	String CAFlag_002x030 = "002x030";

	/** IM 从存储卡中获取照片**/
	String TYPE_IMSendChoose_PICTURE = "ImSendChoose_PICTURE";

	/**
	 * The preview action names pair ADDING or CHAT with ALL or SELECTED, plus one CHAT list
	 * variant; each value drops the ACTION_ prefix of its constant name.
	 */
	String ACTION_ADDING_ALL_PICTURE_PREVIEW = "ADDING_ALL_PICTURE_PREVIEW";

	String ACTION_ADDING_SELECTED_PICTURE_PREVIEW = "ADDING_SELECTED_PICTURE_PREVIEW";

	String ACTION_CHAT_ALL_PICTURE_PREVIEW = "CHAT_ALL_PICTURE_PREVIEW";

	String ACTION_CHAT_SELECTED_PICTURE_PREVIEW = "CHAT_SELECTED_PICTURE_PREVIEW";

	String ACTION_CHAT_PICTURE_LIST_PREVIEW = "CHAT_PICTURE_LIST_PREVIEW";

}
