/*
 * Declares the Retrofit service contract the app uses to reach its backend. Each abstract method
 * is one HTTP endpoint: its verb, path and fixed headers sit in annotations, and the per-call
 * headers, query maps, form fields or JSON body arrive as arguments. Retrofit turns the interface
 * into a proxy at runtime, so nothing here holds state and no method requires another to be called
 * first. Most methods return an rx Observable wrapping HttpResult, and the request runs only when
 * that Observable is subscribed; a few return a Call that the caller must execute or enqueue. Two
 * styles coexist: JSON bodies tagged with a Host-Type header, and form-encoded or query-string
 * calls that take String-valued header maps.
 */
package com.ak.zanjiahealth.http;

import com.ak.commonlibrary.rxandroid.HttpResult;
import com.ak.zanjiadoctor.view.home.lvyue.lvyue_2.getFerformeRemindPersonTypeListBody;
import com.ak.zanjiahealth.module.bean.AdConfigBean;
import com.ak.zanjiahealth.module.bean.AddMemberBean;
import com.ak.zanjiahealth.module.bean.BoxlistBean;
import com.ak.zanjiahealth.module.bean.BoxlistBean_ItemList;
import com.ak.zanjiahealth.module.bean.ByWeChatQrCode;
import com.ak.zanjiahealth.module.bean.CallListBean;
import com.ak.zanjiahealth.module.bean.CardcityBean;
import com.ak.zanjiahealth.module.bean.CheckUpdateBean;
import com.ak.zanjiahealth.module.bean.CourseTypeBean;
import com.ak.zanjiahealth.module.bean.DeathInfobean;
import com.ak.zanjiahealth.module.bean.DoctorExtendInfo;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.EditFdsResidentRecAppBody;
import com.ak.zanjiahealth.module.bean.FamilyMembersBean;
import com.ak.zanjiahealth.module.bean.FamilyRelationshipDictBean;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.module.bean.GetAdvertisementByOrgCodeBody;
import com.ak.zanjiahealth.module.bean.GetUpperAreaListBody;
import com.ak.zanjiahealth.module.bean.Getcardinfo;
import com.ak.zanjiahealth.module.bean.IdCard;
import com.ak.zanjiahealth.module.bean.LectureBean;
import com.ak.zanjiahealth.module.bean.LvyueTiXingBean;
import com.ak.zanjiahealth.module.bean.MedicalSignBean;
import com.ak.zanjiahealth.module.bean.MyExpertInfoBean;
import com.ak.zanjiahealth.module.bean.MysaveBean;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.NewChatgetidcionBean;
import com.ak.zanjiahealth.module.bean.NotTakingDrugItem;
import com.ak.zanjiahealth.module.bean.Orderlistbean;
import com.ak.zanjiahealth.module.bean.PageListBean;
import com.ak.zanjiahealth.module.bean.PatientNewBean;
import com.ak.zanjiahealth.module.bean.Pinglun;
import com.ak.zanjiahealth.module.bean.QRBean;
import com.ak.zanjiahealth.module.bean.QrBuildBean;
import com.ak.zanjiahealth.module.bean.QrBuildBody;
import com.ak.zanjiahealth.module.bean.ReadHealthyBean;
import com.ak.zanjiahealth.module.bean.ReadHealthyCardPopupBean;
import com.ak.zanjiahealth.module.bean.RecipeItem;
import com.ak.zanjiahealth.module.bean.RecommendCourseBean;
import com.ak.zanjiahealth.module.bean.SaveFdsCoopResidentRecBody;
import com.ak.zanjiahealth.module.bean.ScanBean;
import com.ak.zanjiahealth.module.bean.ServicePackConversionBody;
import com.ak.zanjiahealth.module.bean.SignApplyListBean;
import com.ak.zanjiahealth.module.bean.SignUpBean;
import com.ak.zanjiahealth.module.bean.SignUserBean;
import com.ak.zanjiahealth.module.bean.SigningEmptyBean;
import com.ak.zanjiahealth.module.bean.SigningMainAreaBean;
import com.ak.zanjiahealth.module.bean.SigningMainAreaListBean;
import com.ak.zanjiahealth.module.bean.SigningMainTreeBean;
import com.ak.zanjiahealth.module.bean.SigningSubAreaListBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserInfoBean;
import com.ak.zanjiahealth.module.bean.UserInfoSignBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.UserSignDoctorBean;
import com.ak.zanjiahealth.module.bean.UserSigningBean;
import com.ak.zanjiahealth.module.bean.VideoListBean;
import com.ak.zanjiahealth.module.bean.VideoinfoBean;
import com.ak.zanjiahealth.module.bean.YaopinDetialBean;
import com.ak.zanjiahealth.module.bean.YaopinDetialBody;
import com.ak.zanjiahealth.module.bean.YaopinListBean;
import com.ak.zanjiahealth.module.bean.YaopinListBody;
import com.ak.zanjiahealth.module.bean.allbasebean.AppVersionCfgBody;
import com.ak.zanjiahealth.module.bean.allbasebean.BatchSignBody;
import com.ak.zanjiahealth.module.bean.allbasebean.CheckFaceIsMatchedBody;
import com.ak.zanjiahealth.module.bean.allbasebean.DcotorBody;
import com.ak.zanjiahealth.module.bean.allbasebean.DelBoxBody;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBody;
import com.ak.zanjiahealth.module.bean.allbasebean.FingerRegBean;
import com.ak.zanjiahealth.module.bean.allbasebean.FingerRegBody;
import com.ak.zanjiahealth.module.bean.allbasebean.GetAdConfigBody;
import com.ak.zanjiahealth.module.bean.allbasebean.GetUnReadMsgListBody;
import com.ak.zanjiahealth.module.bean.allbasebean.JuweihuiAreaBean;
import com.ak.zanjiahealth.module.bean.allbasebean.QueryRecSecurityUserRolePageBean;
import com.ak.zanjiahealth.module.bean.allbasebean.ReadBoxBody;
import com.ak.zanjiahealth.module.bean.allbasebean.ReadMsgBody;
import com.ak.zanjiahealth.module.bean.allbasebean.SingleSignBody;
import com.ak.zanjiahealth.module.bean.allbasebean.delHistoryBody;
import com.ak.zanjiahealth.module.bean.allbasebean.getDialogueIdBody;
import com.ak.zanjiahealth.module.bean.allbasebean.getRecordDetailBody;
import com.ak.zanjiahealth.module.bean.allbasebean.getRecordListBody;
import com.ak.zanjiahealth.module.bean.allbasebean.newSendBody;
import com.ak.zanjiahealth.module.bean.allbasebean.readBody;
import com.ak.zanjiahealth.module.bean.allbasebean.recallBody;
import com.ak.zanjiahealth.module.bean.allbasebean.sendBody;
import com.ak.zanjiahealth.module.bean.doctorbean.BaseBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CourseIdBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CourseSaveAssessBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetCourseBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetCourseListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetOtherAccountBean;
import com.ak.zanjiahealth.module.bean.doctorbean.GetOtherAccountBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetRuleAreaListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetVideoCollectionBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetthirdUserJoinListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GxservicePackRefreshBody;
import com.ak.zanjiahealth.module.bean.doctorbean.ProcessedBody;
import com.ak.zanjiahealth.module.bean.doctorbean.QianyueXuyueBody;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralOrgBody;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralUserBean;
import com.ak.zanjiahealth.module.bean.doctorbean.ReferralUserBody;
import com.ak.zanjiahealth.module.bean.doctorbean.SaveViewInfo;
import com.ak.zanjiahealth.module.bean.doctorbean.captainCancelSignBody;
import com.ak.zanjiahealth.module.bean.doctorbean.deleteDoctorFromTeamBody;
import com.ak.zanjiahealth.module.bean.doctorbean.doctorModifyUserExtendInfoBody;
import com.ak.zanjiahealth.module.bean.doctorbean.face.GetSignFaceListBean;
import com.ak.zanjiahealth.module.bean.doctorbean.face.GetSignFaceListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.face.NotifyFaceCollectBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getDeathMemberByTeamBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getNoTeamDoctorListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getPatientInfoByPatientIdBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getPatientIsInDoctorTeamsBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getRemindListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getUnCaListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.modifyDoctorExtendInfoBody;
import com.ak.zanjiahealth.module.bean.doctorbean.newSaveApplyBody;
import com.ak.zanjiahealth.module.bean.doctorbean.saveTeamInfoBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.AuthorizeBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.CoopEventRecBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindByZjjkOrgCodeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindByZjjkOrgCodeBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindDetailBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBean;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.findEncryptionBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.signScanningCancellBody;
import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.signSecretFreeLoginBody;
import com.ak.zanjiahealth.module.bean.familysignbean.BindCardNoIfSignBody;
import com.ak.zanjiahealth.module.bean.familysignbean.CheckSignStatueBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetFdsDoctorRecByIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetLastSignIdByResidentIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetMenuByPlulicBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetMySignRelatedTeamBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetMySignRelatedTeamBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetPerformeAuthListBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetPerformeAuthListBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetPersonInfoByQrCode;
import com.ak.zanjiahealth.module.bean.familysignbean.GetQrCodeBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetReferralOrgBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignByResidentIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignListByDoctorIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignNeedImgBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignStateByReleaseCardBody;
import com.ak.zanjiahealth.module.bean.familysignbean.IsAutoRenewOrgBody;
import com.ak.zanjiahealth.module.bean.familysignbean.PerformTaskBody;
import com.ak.zanjiahealth.module.bean.familysignbean.PwdLoginInBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryMemberInfoRecByTeamIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBean;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryPageBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryRecSecurityUserRolePageBeanBOdy;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorId;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.module.bean.familysignbean.SmsLoginInBody;
import com.ak.zanjiahealth.module.bean.familysignbean.TotalScoreBean;
import com.ak.zanjiahealth.module.bean.familysignbean.TotalScoreBody;
import com.ak.zanjiahealth.module.bean.familysignbean.XuyueguoqiBean;
import com.ak.zanjiahealth.module.bean.familysignbean.getExpiredRenewSignListBody;
import com.ak.zanjiahealth.module.bean.healthbean.CfgpageBody;
import com.ak.zanjiahealth.module.bean.healthbean.CheckLectureIfCollectedBody;
import com.ak.zanjiahealth.module.bean.healthbean.CountUserCouponBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetAreaOrgListBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetDeptListHideBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetDeptListHideBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetDoctorInquiryListBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetDoctorTeamsBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetLectureBaseInfoBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetMemberByUserIndexIdBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetOrderStatusLabelListBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetOrgReferralsBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetRecommendDoctorListbean;
import com.ak.zanjiahealth.module.bean.healthbean.GetRecommendDoctorListbody;
import com.ak.zanjiahealth.module.bean.healthbean.LectureTypeDictBean;
import com.ak.zanjiahealth.module.bean.healthbean.PatientBandDoctorByIdCardNoBody;
import com.ak.zanjiahealth.module.bean.healthbean.PayBody;
import com.ak.zanjiahealth.module.bean.healthbean.PclistBody;
import com.ak.zanjiahealth.module.bean.healthbean.QueryPaymentMethodBody;
import com.ak.zanjiahealth.module.bean.healthbean.SaveLectureShareRecordBody;
import com.ak.zanjiahealth.module.bean.healthbean.SignUserByUserIdRecBody;
import com.ak.zanjiahealth.module.bean.healthbean.ToppageBody;
import com.ak.zanjiahealth.module.bean.healthbean.UserExtendInfoRecBody;
import com.ak.zanjiahealth.module.bean.healthbean.listLectureBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.DrugStoreUserDetailsBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.FindByQrcodeBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.HomeMenuBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.ModifyDrugStoreUserBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MyEnterStatisticsBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.PharmacyMsgBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.PharmacyMsgBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.PharmacyProductListBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.PharmacyProductListBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.PharmacyProductNameBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.Pharmacypopwater;
import com.ak.zanjiahealth.module.bean.pharmacybean.PharmacypopwaterBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.ResetPwdBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.SendCodeBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.UpdatePwdBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.indexStatisticsBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.indexStatisticsBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.messagepushdelAccountBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.messagepushregAccountBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.takeDrugRecqueryBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.takeDrugRecqueryBody;
import com.ak.zanjiahealth.module.bean.smbean.SignInBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.ChatBindedBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.DoctorHomeMsgBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.DoctorHzManagerBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.DoctorOrPatientBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.DoctorOrPatientBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.FIlePatientSfBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.FilePatientBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.FromAccountGetIdBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.FromAccountGetIdBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.FromIdGetAccountBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.FromIdGetAccountBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.HomeJdBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.HomeMsgBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.HomeMsgBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.HzManagerBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.HzManagerBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.HzManagerTabsBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.RateBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.RateBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.ToadyDoctorSfNumBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.ToadySfNumBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.TodayDoctorSfBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.TodayJdBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.TodaySfBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.TodaySfBody;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.TodaySfNumBean;
import com.ak.zanjiahealth.module.bean.zanjiaheartfailure.TodayXzBean;
import com.ak.zanjiahealth.view.main.readhealthtcard.ReadHealthyNewBean;
import com.garridor.GetJKClosedCaseListBody;
import com.garridor.SelectToDoForJkDoctorBody;
import com.garridor.body.CaseTreatmentAllocationgetCountBody;
import com.garridor.body.SelectMoreForXcDoctorBody;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit reads each method's annotations on first use (unless eager validation is switched on)
 * and caches the result, so a malformed annotation fails with an IllegalArgumentException at the
 * first call rather than at create(). Overloads such as logoutSD and doctorGetPatientInfo are
 * allowed: Java picks the overload by argument types at compile time, and each overload keeps its
 * own endpoint.
 */
public interface IServiceAPI {

    /**
     * A GET with a static Content-Type but no body, so Retrofit sends Content-Type as a plain
     * request header. Each QueryMap entry becomes a query parameter through toString, and a null
     * key or value throws IllegalArgumentException before any request is made.
     */
    @GET("/familysign-ms/fdsDict/getPersonType")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<List<DictBean>>> getPersonType(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> map);


    @POST("/familysign-ms/fdsAppletsConf/query")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> fdsAppletsConfquery(@Body BaseBody baseBody, @HeaderMap Map<String, Object> headers);

    /**
     * 密码登录
     * 请求数据为condition-Json格式
     */
    @POST("/familysign-ms/login/pwdLoginIn")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<UserLoginBean>> doctorpwdLoginIn(@Body PwdLoginInBody pwdloginin, @HeaderMap Map<String, Object> headers);


    /**
     * The header map comes first here and the CafindByUidBody second. The static Content-Type
     * replaces the media type the body converter would otherwise put on the serialized JSON.
     */
    @POST("/ca-ms/ca/doctor/findByUid")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<CafindByUidBean>> checkCertificateIsValid(@HeaderMap Map<String, Object> headers, @Body CafindByUidBody cafindByUidBody);


    /**
     * 短信验证码登录(不需要请求头)
     * 请求数据为condition-Json格式
     */
    @POST("/familysign-ms/login/smsLoginIn")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<UserLoginBean>> doctorsmsLoginIn(@Body SmsLoginInBody body);


    /**
     * 添加家庭成员签约
     */
    @POST("/familysign/addMemberSign")
    Observable<HttpResult<String>> addMemberSign(@HeaderMap Map<String, String> headmap, @Body UserInfoBean userIdListbean);

    /**
     * 修改自己签约成员
     */
    @POST("/familysign/modifyMemberSign")
    Observable<HttpResult<String>> modifyMemberSign(@HeaderMap Map<String, String> headmap, @Body UserInfoBean userIdListbean);


    /**
     * Uses the same JSON plus Host-Type pattern as the course endpoints below. The reply is a
     * single RecommendCourseBean rather than a list, so any grouping of courses lives inside that
     * bean.
     */
    @POST("/other-ms/courseVideo/getRecommendCourseList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<RecommendCourseBean>> getRecommendCourseList(@HeaderMap Map<String, Object> headmap, @Body BaseBody baseBody);

    /**
     * Takes the shared BaseBody and parses the reply into a bare list of CourseTypeBean inside
     * HttpResult; the converter receives the full generic type from the declared return type.
     */
    @POST("/other-ms/courseExtend/getCourseTypeDict")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<List<CourseTypeBean>>> getCourseTypeDict(@HeaderMap Map<String, Object> headers, @Body BaseBody baseBody);


    /**
     * Parses into VideoListBean, the same type getVideoCollection returns, so one list adapter can
     * render either result even though the two send different body types.
     */
    @POST("/other-ms/courseVideo/getCourseList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<VideoListBean>> getCourseList(@HeaderMap Map<String, Object> headers, @Body GetCourseListBody getCourseListBody);


    /**
     * Detail lookup parsed into VideoinfoBean. As with every Observable here, each subscription
     * issues a separate request, so subscribing again re-fetches instead of replaying the earlier
     * reply.
     */
    @POST("/other-ms/courseVideo/getCourseInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<VideoinfoBean>> getCourseInfo(@HeaderMap Map<String, Object> headers, @Body GetCourseBody getCourseBody);

    /**
     * A write whose reply is HttpResult<Object>; callers that only need to know it succeeded can
     * ignore the payload. A non-2xx status reaches the subscriber through onError rather than
     * onNext.
     */
    @POST("/other-ms/courseVideo/saveViewInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> saveViewInfo(@HeaderMap Map<String, Object> headers, @Body SaveViewInfo saveViews);

    /**
     * collectshipin, likeshipin, readViewInfo and getAssessList all send the same CourseIdBody
     * type and differ only in path and, for getAssessList, in the parsed result. One built body
     * can therefore be reused across them.
     */
    @POST("/other-ms/courseExtend/editCourseCollectRec")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> collectshipin(@HeaderMap Map<String, Object> headers, @Body CourseIdBody courseIdBody);

    /**
     * Same body and headers as collectshipin, aimed at the like path. Nothing on the client side
     * stops repeated calls, so repeated taps send repeated requests unless the caller guards
     * against them.
     */
    @POST("/other-ms/courseExtend/like")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> likeshipin(@HeaderMap Map<String, Object> headers, @Body CourseIdBody courseIdBody);

    /**
     * Same request shape as the two calls above, on the read path; the Object payload is passed
     * through without being interpreted.
     */
    @POST("/other-ms/courseExtend/read")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> readViewInfo(@HeaderMap Map<String, Object> headers, @Body CourseIdBody courseIdBody);

    /**
     * The only CourseIdBody call with a typed reply, which is parsed into Pinglun.
     */
    @POST("/other-ms/courseExtend/getAssessList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Pinglun>> getAssessList(@HeaderMap Map<String, Object> headers, @Body CourseIdBody courseIdBody);

    /**
     * Sends a CourseSaveAssessBody rather than a CourseIdBody, and the reply stays Object. A
     * screen showing the list needs a fresh getAssessList call to reflect the new entry.
     */
    @POST("/other-ms/courseExtend/saveAssess")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> gopinglunshipin(@HeaderMap Map<String, Object> headers, @Body CourseSaveAssessBody courseSaveAssessBody);

    /**
     * Returns VideoListBean like getCourseList but takes a GetVideoCollectionBody, so the two
     * listings share how the reply is parsed but not what the request looks like.
     */
    @POST("/other-ms/courseExtend/getVideoCollection")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<VideoListBean>> getVideoCollection(@HeaderMap Map<String, Object> headers, @Body GetVideoCollectionBody getVideoCollectionBody);


    /**
     * 发送验证码
     */
    @POST("/user-ms/captcha/send")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> sendCode(@HeaderMap Map<String, Object> map1, @Body SendCodeBean sendCodeBean);


    /**
     * Reuses SendCodeBean, the body type sendCode sends above, for a lookup on the dict service;
     * the reply is an untyped Object.
     */
    @POST("/dict-ms/dict/drugstore/findByCode")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> drugstorefindByCode(@HeaderMap Map<String, Object> headers, @Body SendCodeBean sendCodeBean);

    /**
     * 根据出口查询指定药房与用户的关系，没有就新增
     */
    @POST("/professional-ms/drugstoreUserRlat/drugstoreUserRlat")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Pharmacypopwater>> drugstoreUserRlat(@Body PharmacypopwaterBody pharmacypopwaterBody, @HeaderMap Map<String, Object> headers);

    /**
     * 重置密码
     * 请求数据为condition-Json格式
     */
    @POST("/user-ms/user/resetPwd")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> resetPwd(@HeaderMap Map<String, Object> map1, @Body ResetPwdBean pwdloginin);

    /**
     * Uses the same path as resetPwd above, but serializes an UpdatePwdBean and parses the reply
     * as Object. The two methods differ only in the Java types used for the body and the reply.
     */
    @POST("/user-ms/user/resetPwd")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> updatePwd(@HeaderMap Map<String, Object> map1, @Body UpdatePwdBean pwdloginin);


    /**
     * 根据token获取用户信息（包括出口）
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/uUserArchiveRec/getArchiveByToken")
    Observable<HttpResult<UserInfoBean>> getArchiveByToken(@HeaderMap Map<String, Object> map, @Body BaseBody body);

    /**
     * 获取个人信息
     */
    @GET("/familysign/getMemberSign")
    Observable<HttpResult<FamilyMembersBean>> getMemberSign(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * 叫号列表
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/phone/getCallHistory")
    Observable<HttpResult<List<CallListBean>>> getCallHistory(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * Single and batch signing share the callBack/ca prefix and both return a String payload.
     * Their header maps hold Object values, which Retrofit converts to header text through
     * toString.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/pres/callBack/ca/singleSign")
    Observable<HttpResult<String>> singleCaRecipe(@HeaderMap Map<String, Object> hearParams, @Body SingleSignBody singleSignBody);

    /**
     * Batch counterpart of singleCaRecipe. The whole BatchSignBody goes out in one request, so a
     * transport or HTTP failure reaches onError once for the entire batch.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/pres/callBack/ca/batchSign")
    Observable<HttpResult<String>> oneKeyCaRecipe(@HeaderMap Map<String, Object> hearParams, @Body BatchSignBody batchSignBody);

    /**
     * Parses a bare list of MedicalSignBean.ListBean, the type nested inside MedicalSignBean,
     * directly inside HttpResult rather than the enclosing bean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/presQuery/getUnCaList")
    Observable<HttpResult<List<MedicalSignBean.ListBean>>> getUnCaRecipeList(@HeaderMap Map<String, Object> hearParams, @Body getUnCaListBody getUnCaListBody);

    /**
     * 扫描二维码
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/qrCode/scan")
    Observable<HttpResult<ScanBean>> scan(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);


    /**
     * 登出
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/login/logOut")
    Observable<HttpResult<String>> logoutSD(@Body BaseBody baseBody, @HeaderMap Map<String, Object> headers);

    /**
     * Form-encoded overload of the JSON logoutSD above, on a different path and with a String
     * header map. Passing a BaseBody selects the other overload at compile time.
     */
    @FormUrlEncoded
    @POST("/doctorextendinfo/logout")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> logoutSD(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/doctorextendinfo/modifyPassword")
    Observable<HttpResult<String>> modifyPassword(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * A GET with no static headers at all, so neither Content-Type nor Host-Type is added. Only
     * the per-call headers and the query map go out.
     */
    @GET("/user/getAddMemberVerifyCode")
    Observable<HttpResult<String>> getAddMemberVerifyCode(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    //设置当前的人员
    @FormUrlEncoded
    @POST("/userextendinfo/setCurrentUser")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> setCurrentUser(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);


    /**
     * 设置初始密码
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/doctorextendinfo/setNewPassword")
    Observable<HttpResult<String>> setPassword(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * 根据二维码查询医生信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    @POST("/doctorextendinfo/getDoctorInfoByWeChatQrCode")
    Observable<HttpResult<ByWeChatQrCode>> getDoctorInfoByWeChatQrCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);


    /**
     * 获取家庭成员类型
     */
    @GET("/userextendinfo/getFamilyRelationshipDict")
    Observable<HttpResult<List<FamilyRelationshipDictBean>>> getFamilyRelationshipDict(@QueryMap Map<String, Object> map);


    /**
     * 医生统计（所有）
     */
    @POST("/statistics/doctorWorkLoad")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<JsonObject>> doctorWorkLoad(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * 删除就诊人
     */
    @POST("/familysign/deleteMemberSign")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> deleteMemberSign(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * 校验添加就诊人验证码
     */
    @FormUrlEncoded
    @POST("/user/verifyAddMemberVerifyCode")
    Observable<HttpResult<UserInfoBean>> verifyAddMemberVerifyCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * A GET that takes only per-call String headers and a query map; the String payload comes back
     * unchanged inside HttpResult.
     */
    @GET("/userextendinfo/doctorModifyPatientMemberType")
    Observable<HttpResult<String>> doctorModifyPatientMemberType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * Same shape as doctorModifyPatientMemberType; only the path differs.
     */
    @GET("/userextendinfo/doctorModifyPatientFamilyMemberType")
    Observable<HttpResult<String>> doctorModifyPatientFamilyMemberType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);

    /**
     * Form-encoded POST: each FieldMap entry becomes a URL-encoded form field. The static
     * Content-Type replaces the form body's own media type, which adds the UTF-8 charset.
     */
    @POST("/familysign/getApplyList")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<SignApplyListBean>> getApplyList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);


    /**
     * 查询公共服务项的地区选型
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsAreaDict/findSubAreaList")
    Call<HttpResult<List<JuweihuiAreaBean>>> findSubAreaList(@HeaderMap Map<String, Object> map, @QueryMap Map<String, Object> queryMap);


    /**
     * 获取用户绑定的卡片
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/hospitalcard/getCardsByBindingUser")
    Observable<HttpResult<Getcardinfo>> getCardsByBindingUser(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);


    /**
     * 获取绑卡的地区和机构
     */
    @POST("/hospitalcard/getBindingCardAreaAndOrg")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<List<CardcityBean>>> getBindingCardAreaAndOrg(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);


    /**
     * 获取未绑定的医院卡
     *
     * @param headers
     * @param params
     * @return
     */
    @POST("/hospitalcard/getUnboundHospitalCard")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<Getcardinfo>> getUnboundHospitalCard(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    /**
     * 绑定医院卡
     */
    @POST("/hospitalcard/bindHospitalCard")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> bindHospitalCard(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);


    /**
     * 校验绑定医院卡的验证码
     */
    @POST("/hospitalcard/verifyBindHospitalCardVerifyCode")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> verifyBindHospitalCardVerifyCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);


    /**
     * Form POST whose reply is a list of RecipeItem. It follows the same String header map
     * convention as the other legacy paths without a service prefix.
     */
    @POST("/hisRecipe/getNewRecipeList")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<List<RecipeItem>>> getNewRecipeList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);


    /**
     * Sends plain form fields, not multipart, so any image content has to be encoded into a field
     * value by the caller before the map is built. The reply is parsed into IdCard.
     */
    @POST("/imageOcr/idCardToStr")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<IdCard>> idCardToStr(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * listNotTakingDrug and listHistoryDrug both parse PageListBean<NotTakingDrugItem>. Retrofit
     * hands the full generic type to the converter, so list elements come back as
     * NotTakingDrugItem, not as raw maps.
     */
    @GET("/takedrug/listNotTakingDrug")
    Observable<HttpResult<PageListBean<NotTakingDrugItem>>> listNotTakingDrug(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * Same paged item type and query style as listNotTakingDrug, on the history path.
     */
    @GET("/takedrug/listHistoryDrug")
    Observable<HttpResult<PageListBean<NotTakingDrugItem>>> listHistoryDrug(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * Count endpoints return a raw Gson JsonObject, so callers read fields by name. JsonObject.get
     * returns null for a missing member, which the caller must check before unwrapping it.
     */
    @GET("/takedrug/countNotTakingDrug")
    Observable<HttpResult<JsonObject>> countNotTakingDrug(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * History twin of countNotTakingDrug; the same JsonObject handling applies.
     */
    @GET("/takedrug/countHistoryDrug")
    Observable<HttpResult<JsonObject>> countHistoryDrug(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> map);


    /**
     * Form-encoded logout on the drugstore path. Like the other form calls, it relies on the
     * static Content-Type to carry the charset.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/drugstore/logout")
    Observable<HttpResult<String>> logoutDD(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    /**
     * 发起呼叫
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/phone/webCall")
    Observable<HttpResult<Object>> webCall(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);


    //获取该医生是否存在面签记录
    @GET("/familysign-ms/fdsDoctorSignImageRec/findByDoctorId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> findByDoctorId(@QueryMap Map<String, Object> map, @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatient/judgeVisitPatient")
    Observable<HttpResult<ChatBindedBean>> getBinded(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * Same empty-body POST shape as getBinded, on the ForDoctor path; the query values are Strings
     * and need no conversion.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatient/judgeVisitPatientForDoctor")
    Observable<HttpResult<ChatBindedBean>> getDoctorBinded(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);


    /**
     * fingerLogin and doctorfingerLogin send the same UserExtendInfoRecBody and parse the same
     * UserLoginBean, but they hit different service prefixes, so the caller must pick the method
     * whose prefix applies.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/login/fingerLogin")
    Observable<HttpResult<UserLoginBean>> fingerLogin(@HeaderMap Map<String, Object> headers, @Body UserExtendInfoRecBody body);

    /**
     * Same contract as fingerLogin, under the familysign-ms prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/login/fingerLogin")
    Observable<HttpResult<UserLoginBean>> doctorfingerLogin(@HeaderMap Map<String, Object> headers, @Body UserExtendInfoRecBody body);


    /**
     * Returns a Call, not an Observable: nothing is sent until the caller runs execute() or
     * enqueue(). A Call can run only once, so a retry needs clone().
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/login/fingerReg")
    Call<HttpResult<FingerRegBean>> fingerReg(@HeaderMap Map<String, Object> headers, @Body FingerRegBody body);

    /**
     * Same single-use Call contract as fingerReg, under the familysign-ms prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/login/fingerReg")
    Call<HttpResult<FingerRegBean>> doctorfingerReg(@HeaderMap Map<String, Object> headers, @Body FingerRegBody body);


    /**
     * Takes no header map, so only the two static headers go out, with Host-Type set to login
     * rather than microservices. The form fields come from the FieldMap alone.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Host-Type:login"})
    @POST("/app/account/loginPassword")
    Observable<HttpResult<UserSigningBean>> pwdLoginSG(@FieldMap Map<String, Object> map);

    /**
     * Same login Host-Type and form encoding as pwdLoginSG, on a different path; neither method
     * accepts per-call headers.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Host-Type:login"})
    @POST("/app/account/login")
    Observable<HttpResult<UserSigningBean>> accountLogin(@FieldMap Map<String, Object> map);

    /**
     * Form POST under Host-Type login; the String payload comes back unchanged inside HttpResult.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Host-Type:login"})
    @POST("/app/account/sendVerifyCode")
    Observable<HttpResult<String>> sendVerifyCode(@FieldMap Map<String, Object> map);

    /**
     * Unlike its form-encoded neighbours, this one sets only Content-Type and sends no Host-Type
     * header. Its sole input is the FieldMap.
     */
    @FormUrlEncoded
    @POST("/app/account/retrievePassword")
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    Observable<HttpResult<String>> retrievePassword(@FieldMap Map<String, Object> stringStringMap);

    /**
     * Form POST with Host-Type login and no per-call headers, whose reply is parsed into
     * UserLoginBean, the same type the JSON login calls use.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Host-Type:login"})
    @POST("/drugstore/login")
    Observable<HttpResult<UserLoginBean>> pharmacyextendinfoLogin(@FieldMap Map<String, Object> map);

    /**
     * Same signIn path as userPwdLogin below, but form-encoded from a FieldMap instead of a JSON
     * SignInBody. The static Content-Type determines which encoding label the server receives.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Host-Type:microservices"})
    @POST("/user-ms/user/signIn")
    Observable<HttpResult<UserLoginBean>> pharmacyextendinfoLogin1(@HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> map);

    /**
     * JSON twin of pharmacyextendinfoLogin1 on the same signIn path. The body is built from
     * SignInBody rather than from a field map.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/user-ms/user/signIn")
    Observable<HttpResult<UserLoginBean>> userPwdLogin(@HeaderMap Map<String, Object> headers, @Body SignInBody body);

    //    家医服务获取个人家医签约信息
    @POST("/sign-ms/familysign/getMySignInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<UserSignDoctorBean>> getSignUserByUserId(@HeaderMap Map<String, Object> headers, @Body SignUserByUserIdRecBody requestBody);

    //    家医服务获取医生家医签约信息
    @POST("/sign-ms/familysign/getMySignInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<JsonObject>> getUserSignDoctorInfo(@HeaderMap Map<String, Object> headers, @Body SignUserByUserIdRecBody requestBody);

    //    医生患者获取个人信息
    @POST("/userInfo-ms/userExtendInfoRec/getPatientInfoByPatientId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<SignUserBean>> doctorGetPatientInfo(@Body getPatientInfoByPatientIdBody requestBody, @HeaderMap Map<String, Object> headers);

    //    医生患者获取个人信息
    @POST("/familysign-ms/sign/app/getSignByResidentId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<GetSignByResidentIdBean>> doctorGetPatientInfo(@Body GetSignByResidentIdBody requestBody, @HeaderMap Map<String, Object> headers);

    //   家医服务绑定身份证和护照
    @POST("/familysign-ms/sign/app/bindCardNoIfSign")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<UserInfoSignBean>> bindCardNoIfSign(@HeaderMap Map<String, Object> headers, @Body BindCardNoIfSignBody requestBody);

    //随访对象获取医生信息
    @POST("/familysign-ms/fdsDoctorRec/getMyDoctorRec")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<UserDoctorBean>> getFdsDoctorRecById(@Body GetFdsDoctorRecByIdBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * Shares SignUserByUserIdRecBody with the two getMySignInfo calls above, but posts to
     * userInfo-ms and parses the reply into DoctorExtendInfo. The line comment between the
     * annotations and the signature has no effect on Retrofit.
     */
    @POST("/userInfo-ms/doctorExtendInfoRec/patientGetDoctorExtendInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    //    家医服务患者获取医生
    Observable<HttpResult<DoctorExtendInfo>> patientGetDoctorExtendInfo(@HeaderMap Map<String, Object> headers, @Body SignUserByUserIdRecBody requestBody);

    /**
     * DoctorhzManager and hzManager both parse HzManagerBean from the ForDoctor and
     * ForProfessional paths, each with its own body type, so one list screen can serve either
     * source.
     */
    @POST("/professional-ms/professional/fuvPatient/listPatientForDoctor")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    //    随访（医生端）获取随访患者列表
    Observable<HttpResult<HzManagerBean>> DoctorhzManager(@Body DoctorHzManagerBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * ForProfessional twin of DoctorhzManager, taking HzManagerBody, with the body placed ahead of
     * the headers.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatient/listPatientForProfessional")
    Observable<HttpResult<HzManagerBean>> hzManager(@Body HzManagerBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * A query-only POST with String map values. Retrofit sends an empty body, which the static
     * Content-Type relabels as application/json.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatient/findPatientDtoById")
    Observable<HttpResult<FilePatientBean>> fileDownPatientData(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * Same query-only POST shape as fileDownPatientData. The reply is a list of FIlePatientSfBean
     * rather than a single bean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatientRec/findPatientRecListByPatientId")
    Observable<HttpResult<List<FIlePatientSfBean>>> fileDownPatientSfData(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);


    /**
     * Single-bean counterpart of fileDownPatientSfData, taking the same query map and the same
     * header map.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatientRec/findLastPatientRecByPatientId ")
    Observable<HttpResult<FIlePatientSfBean>> fileDownPatientSfDataCur(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    //分类标签计数
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatientIcdSign/listCountPatientEachSign")
    Observable<HttpResult<List<HzManagerTabsBean>>> hzManagerTabs(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * ForDoctor twin of hzManagerTabs; both parse a list of HzManagerTabsBean from a query-only
     * POST.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatientIcdSign/listCountPatientEachSignForDoctor")
    Observable<HttpResult<List<HzManagerTabsBean>>> DoctorhzManagerTabs(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * todaySfNum and DcotortodaySfNum parse the same TodaySfNumBean but send different body types
     * to the professional and doctor counting paths.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisit/countVisitNumByProfessionalId")
    Observable<HttpResult<TodaySfNumBean>> todaySfNum(@Body ToadySfNumBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * Doctor-side twin of todaySfNum, sending ToadyDoctorSfNumBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisit/countVisitNumByDoctorId")
    Observable<HttpResult<TodaySfNumBean>> DcotortodaySfNum(@Body ToadyDoctorSfNumBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * Query-only POST; Retrofit URL-encodes the String map values into query parameters, and the
     * reply is a list of TodayJdBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatientRec/findByCreateTime")
    Observable<HttpResult<List<TodayJdBean>>> todayJd(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * todaySf and DcotortodaySf share the TodaySfBean reply. The doctor variant adds a doctor path
     * segment and uses its own body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisit/list/oneDay")
    Observable<HttpResult<TodaySfBean>> todaySf(@Body TodaySfBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * Doctor-side twin of todaySf, sending TodayDoctorSfBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisit/list/doctor/oneDay")
    Observable<HttpResult<TodaySfBean>> DcotortodaySf(@Body TodayDoctorSfBody requestBody, @HeaderMap Map<String, Object> headers);

    //首页家庭医生根据时间查询协作
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvDoctorCooperationRlat/findByCreateTimeForDoctor")
    Observable<HttpResult<List<TodayXzBean>>> DcotortodayXz(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);


    /**
     * Professional-side twin of DcotortodayXz, with the same query map and the same list reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvDoctorCooperationRlat/findByCreateTime")
    Observable<HttpResult<List<TodayXzBean>>> todayXz(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);
    /**
     * homeMsg and DoctorhomeMsg post to the same path with different body classes, so only the
     * serialized JSON fields tell the two requests apart; both parse into HomeMsgBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvMassage/list")
    Observable<HttpResult<HomeMsgBean>> homeMsg(@Body HomeMsgBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * Same path and reply type as homeMsg; only the Java type of the request body differs.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvMassage/list")
    Observable<HttpResult<HomeMsgBean>> DoctorhomeMsg(@Body DoctorHomeMsgBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * This and the counting calls down to homeJdNum all parse HomeJdBean from query-only POSTs,
     * split between professional and doctor paths.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisit/countVisitByProfessionalId")
    Observable<HttpResult<HomeJdBean>> homeSfNum(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * Doctor-side twin of homeSfNum with the same query-only shape.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisit/countVisitByDoctorId")
    Observable<HttpResult<HomeJdBean>> DoctorhomeSfNum(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * Professional-side count on the cooperation path, using the same empty-body POST shape.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvDoctorCooperationRlat/countPatientRecByProfessionalId")
    Observable<HttpResult<HomeJdBean>> homeXzNum(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * Doctor-side counterpart of homeXzNum, on a path whose final segment has a different name.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvDoctorCooperationRlat/countCooperationRlatByDoctorId")
    Observable<HttpResult<HomeJdBean>>DoctorhomeXzNum(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * Count call that returns the same HomeJdBean as the three counting calls above, with query
     * parameters only.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvPatientRec/countPatientRecByProfessionalId ")
    Observable<HttpResult<HomeJdBean>> homeJdNum(@QueryMap Map<String, String> map, @HeaderMap Map<String, Object> headers);

    /**
     * getPatientId and getAccountId form a pair on fuvPatientFamilyRec: one sends
     * FromAccountGetIdBody and parses FromAccountGetIdBean, the other the matching
     * FromIdGetAccount pair.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/fuvPatientFamilyRec/getDefaultMember")
    Observable<HttpResult<FromAccountGetIdBean>> getPatientId(@Body FromAccountGetIdBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Counterpart of getPatientId; the two share headers and a path prefix and nothing else.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/fuvPatientFamilyRec/getMainMember")
    Observable<HttpResult<FromIdGetAccountBean>> getAccountId(@Body FromIdGetAccountBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Body first, then headers; the reply is parsed into RateBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/professional/fuvVisitEvaluate/findByEvaluatedUser")
    Observable<HttpResult<RateBean>> rateList(@Body RateBody body, @HeaderMap Map<String, Object> headers);


    //获取药店用户详情
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/drugstoreUserRlat/getDrugStoreUserDetails")
    Observable<HttpResult<Object>> getDrugstoreInfoByUser(@HeaderMap Map<String, Object> headers, @Body DrugStoreUserDetailsBean body);

    //二维码绑定二维码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/dict-ms/kitPermanentWxQrcodePoolRec/findByQrcode")
    Observable<HttpResult<FindByQrcodeBean>> findByQrcode(@HeaderMap Map<String, Object> headers, @Body FindByQrcodeBean FindByQrcodeBeanBody);

    /**
     * Form-encoded under the admin prefix with String-valued headers, unlike the JSON findByQrcode
     * call above; the reply is parsed into QRBean.
     */
    @FormUrlEncoded
    @POST("/admin/qrcodebusiness/getQrcodeBusinessDetailByQrcode")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<QRBean>> getQrcodeBusinessDetailByQrcode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> map);

    //生成二维码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/dict-ms/kit/qr/build")
    Observable<HttpResult<QrBuildBean>> qrbuild(@HeaderMap Map<String, Object> dictMsHeard, @Body QrBuildBody body);

    //重新生成二维码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/dict-ms/kit/qr/rebuild")
    Observable<HttpResult<QrBuildBean>> rebuild(@HeaderMap Map<String, Object> dictMsHeard, @Body QrBuildBody body);

    /**
     * 获取转诊地区
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/sign/referral/getReferralArea")
    Observable<HttpResult<Object>> getReferralArea(@HeaderMap Map<String, Object> headers, @Body ReferralOrgBody body);

    /**
     * Same referral prefix and untyped Object reply as getReferralArea, with its own
     * GetReferralOrgBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/sign/referral/getReferralOrg")
    Observable<HttpResult<Object>> getReferralOrg(@HeaderMap Map<String, Object> headers, @Body GetReferralOrgBody body);

    /**
     * Reuses GetSignByResidentIdBody, the body type the second doctorGetPatientInfo overload
     * sends, so one built body can serve both calls.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/sign/referral/isResidentOfReferral")
    Observable<HttpResult<Object>> isResidentOfReferral(@Body GetSignByResidentIdBody body, @HeaderMap Map<String, Object> heardParams);


    /**
     * Parses a typed ReferralUserBean, while the other referral calls in this group leave their
     * reply as Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/sign/referral/getReferralUserList")
    Observable<HttpResult<ReferralUserBean>> getReferralUser(@HeaderMap Map<String, Object> heardParams, @Body ReferralUserBody body);

    /**
     * The reply is Object, so success is judged from the HttpResult wrapper or from onError, not
     * from a typed payload.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/user-ms/user/signUp")
    Observable<HttpResult<Object>> signUp(@HeaderMap Map<String, Object> heardParams, @Body SignUpBean signUpBean);

    /**
     * 查询所有转诊机构
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/sign/referral/getOrgReferrals")
    Observable<HttpResult<Object>> getOrgReferrals(@HeaderMap Map<String, Object> headers, @Body GetOrgReferralsBody getOrgReferralsBody);

    /**
     * 获取更多显示科室
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/ih-ms/ih/dept/getDeptListHide")
    Observable<HttpResult<List<GetDeptListHideBean>>> getDeptListHide(@Body GetDeptListHideBody requestBody, @HeaderMap Map<String, Object> headers);

    /**
     * 根据出口获取上级查询
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsAreaDict/getUpperAreaList")
    Observable<HttpResult<Object>> getUpperAreaList(@HeaderMap Map<String, Object> headers, @Body GetUpperAreaListBody requestBody);


    /**
     * 获取随访对象相关的最新版本
     *
     * @param params
     * @return
     */
    @GET("/appVersion/checkUpdate")
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Host-Type:signing"})
    Observable<HttpResult<CheckUpdateBean>> getVersionInfo1(@QueryMap Map<String, Object> params);


    /**
     * 获取当前适应的最新版本
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/appVersionCfg/checkUpdate")
    Observable<HttpResult<CheckUpdateBean>> getVersionInfo(@HeaderMap Map<String, Object> headers, @Body AppVersionCfgBody getAppVersionBody);


    /**
     * Sets only Content-Type, with no Host-Type, and takes String header maps. The
     * SigningEmptyBean is still serialized and sent as a JSON object.
     */
    @POST("/menu/getMyTree")
    @Headers("Content-Type: application/json")
    Observable<HttpResult<List<SigningMainTreeBean>>> getMyTree(@Body SigningEmptyBean signingEmptyBean, @HeaderMap Map<String, String> headers);


    /**
     * parentArea and subAreaList send the same SigningSubAreaListBean with the bare JSON header
     * but parse different bean lists.
     */
    @POST("/area/parentArea")
    @Headers("Content-Type: application/json")
    Observable<HttpResult<List<SigningMainAreaBean>>> parentArea(@Body SigningSubAreaListBean signingSubAreaListBean, @HeaderMap Map<String, String> headers);

    /**
     * Same request as parentArea; only the path and the parsed list element type differ.
     */
    @POST("/area/subAreaList")
    @Headers("Content-Type: application/json")
    Observable<HttpResult<List<SigningMainAreaListBean>>> subAreaList(@Body SigningSubAreaListBean signingSubAreaListBean, @HeaderMap Map<String, String> headers);

    /**
     * 查询未加入团队的医生列表
     *
     * @param headers
     * @param addMemberBean
     * @return
     */
    @POST("/familysign-ms/fdsTeamMemberRec/queryNoTeamDoctorList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<AddMemberBean>> getNoTeamDoctorList(@HeaderMap Map<String, Object> headers, @Body getNoTeamDoctorListBody addMemberBean);

    /**
     * 获取未签约服务列表
     *
     * @param headers
     * @param unSignServiceBean
     * @return
     */
    @POST("/familysign-ms/signTodo/getContractList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<FuWuTiXingBean>> getContractList(@HeaderMap Map<String, Object> headers, @Body getRemindListBody unSignServiceBean);


    /**
     * 服务提醒
     */
    @POST("/familysign-statistics-ms/fdsCurrentSignStatistic/getPerformeList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<LvyueTiXingBean>> getRemindList(@HeaderMap Map<String, Object> headers, @Body getRemindListBody mGetRemindListBody);


    /**
     * 存在患者从别的医生转入的
     *
     * @param headers
     * @return
     */
    @POST("/sign-ms/familysign/getPatientIsInDoctorTeams")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getPatientIsInDoctorTeams(@HeaderMap Map<String, Object> headers, @Body getPatientIsInDoctorTeamsBody getPatientIsInDoctorTeamsBody);


    @POST("/ptb-ms/ptbEventFlowRec/selectToDoForJkDoctor")
    Observable<HttpResult<Object>> selectToDoForJkDoctor(@HeaderMap Map<String, Object> headers, @Body SelectToDoForJkDoctorBody selectToDoForJkDoctorBody);

    /**
     * Follows the same headerless style as the other ptb-ms calls. GetJKClosedCaseListBody is
     * shared by the managed-list and closed-case calls below.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getJKManagedList")
    Observable<HttpResult<Object>> getJKManagedList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getJKClosedCaseListBody);


    /**
     * Parses a typed PatientNewBean from the statistics service, with the body placed before the
     * header map.
     */
    @POST("/familysign-statistics-ms/fdsCurrentSignStatistic/getSignListByDoctorId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<PatientNewBean>> getSignListByDoctorId(@Body GetSignListByDoctorIdBody getSignListByDoctorIdBody, @HeaderMap Map<String, Object> headers);


    @POST("/ptb-ms/ptbEventFlowRec/queryJkDoctorToDoTypeCount")
    Observable<HttpResult<Object>> queryJkDoctorToDoTypeCount(@HeaderMap Map<String, Object> headers, @Body BaseBody getPatientIsInDoctorTeamsBody);


    /**
     * Same BaseBody count request as queryJkDoctorToDoTypeCount, on the Mz path.
     */
    @POST("/ptb-ms/ptbEventFlowRec/queryMzDoctorToDoTypeCount")
    Observable<HttpResult<Object>> queryMzDoctorToDoTypeCount(@HeaderMap Map<String, Object> headers, @Body BaseBody getPatientIsInDoctorTeamsBody);

    /**
     * Same BaseBody count request again, on the Country path.
     */
    @POST("/ptb-ms/ptbEventFlowRec/queryCountryDoctorToDoTypeCount")
    Observable<HttpResult<Object>> queryCountryDoctorToDoTypeCount(@HeaderMap Map<String, Object> headers, @Body BaseBody getPatientIsInDoctorTeamsBody);

    /**
     * 村医
     *
     * @param headers
     * @return
     */
    @POST("/ptb-ms/ptbEventFlowRec/queryVillageDoctorToDoTypeCount")
    Observable<HttpResult<Object>> queryVillageDoctorToDoTypeCount(@HeaderMap Map<String, Object> headers, @Body BaseBody getPatientIsInDoctorTeamsBody);


    /**
     * The ManagedList and ClosedCaseList calls for each doctor kind all take
     * GetJKClosedCaseListBody, so a single builder can feed every one of them.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getXCManagedList")
    Observable<HttpResult<Object>> getXCManagedList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getJKClosedCaseListBody);


    /**
     * Closed-case counterpart of getXCManagedList, with the same body type.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getXCClosedCaseList")
    Observable<HttpResult<Object>> getXCClosedCaseList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getXCClosedCaseListBody);


    /**
     * Same body and reply shape as getXCClosedCaseList, on the C path.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getCClosedCaseList")
    Observable<HttpResult<Object>> getCClosedCaseList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getXCClosedCaseListBody);


    /**
     * Managed-list counterpart of getCClosedCaseList.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getCManagedList")
    Observable<HttpResult<Object>> getCManagedList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getXCClosedCaseListBody);


    /**
     * The selectToDoFor calls all send SelectToDoForJkDoctorBody despite the Jk in its name; only
     * the path decides which kind of doctor the request targets.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectToDoForMzDoctor")
    Observable<HttpResult<Object>> selectToDoForMzDoctor(@HeaderMap Map<String, Object> headers, @Body SelectToDoForJkDoctorBody getXCClosedCaseListBody);


    /**
     * Same to-do body type as selectToDoForMzDoctor, on the Xc path.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectToDoForXcDoctor")
    Observable<HttpResult<Object>> selectToDoForXcDoctor(@HeaderMap Map<String, Object> headers, @Body SelectToDoForJkDoctorBody getXCClosedCaseListBody);


    /**
     * Same to-do body type, on the C path.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectToDoForCDoctor")
    Observable<HttpResult<Object>> selectToDoForCDoctor(@HeaderMap Map<String, Object> headers, @Body SelectToDoForJkDoctorBody getXCClosedCaseListBody);


    /**
     * MZ closed-case list built from the shared GetJKClosedCaseListBody.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getMZClosedCaseList")
    Observable<HttpResult<Object>> getMZClosedCaseList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getXCClosedCaseListBody);


    /**
     * MZ managed list, twin of getMZClosedCaseList.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getMZManagedList")
    Observable<HttpResult<Object>> getMZManagedList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getXCClosedCaseListBody);


    /**
     * JK closed-case list; pairs with getJKManagedList above.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getJKClosedCaseList")
    Observable<HttpResult<Object>> getJKClosedCaseList(@HeaderMap Map<String, Object> headers, @Body GetJKClosedCaseListBody getJKClosedCaseListBody);


    /**
     * 根据当天时间查询提醒信息
     */
    @POST("/familysign-ms/fdsAlternations/getAlternations")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getAlternations(@HeaderMap Map<String, Object> headers, @Body getRemindListBody getRemindListBody);


    /**
     * The selectMoreAndMore group and the selectMoreFor group each cover four paths, all with one
     * SelectMoreForXcDoctorBody type and no static headers.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreAndMoreForCDoctor")
    Observable<HttpResult<Object>> selectMoreAndMoreForCDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);


    /**
     * Jk path of the selectMoreAndMore group, with the same body type.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreAndMoreForJkDoctor")
    Observable<HttpResult<Object>> selectMoreAndMoreForJkDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);


    /**
     * Mz path of the selectMoreAndMore group.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreAndMoreForMzDoctor")
    Observable<HttpResult<Object>> selectMoreAndMoreForMzDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);


    /**
     * Xc path of the selectMoreAndMore group.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreAndMoreForXcDoctor")
    Observable<HttpResult<Object>> selectMoreAndMoreForXcDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);

    /**
     * C path of the selectMoreFor group, with the same SelectMoreForXcDoctorBody.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreForCDoctor")
    Observable<HttpResult<Object>> selectMoreForCDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);

    /**
     * Jk variant of the selectMoreFor group, using the same body and headers as its siblings.
     */
    @POST("/ptb-ms//ptbEventFlowRec/selectMoreForJkDoctor")
    Observable<HttpResult<Object>> selectMoreForJkDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);

    /**
     * Mz variant of the selectMoreFor group.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreForMzDoctor")
    Observable<HttpResult<Object>> selectMoreForMzDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);


    /**
     * Xc variant of the selectMoreFor group.
     */
    @POST("/ptb-ms/ptbEventFlowRec/selectMoreForXcDoctor")
    Observable<HttpResult<Object>> selectMoreForXcDoctor(@HeaderMap Map<String, Object> headers,@Body SelectMoreForXcDoctorBody selectMoreForXcDoctorBody);


    /**
     * No static headers. The body class comes from the com.garridor.body package.
     */
    @POST("/ptb-ms/caseTreatmentAllocation/getCount")
    Observable<HttpResult<Object>> caseTreatmentAllocationgetCount(@HeaderMap Map<String, Object> headers,@Body CaseTreatmentAllocationgetCountBody caseTreatmentAllocationgetCountBody);

    /**
     * Reuses SelectToDoForJkDoctorBody on another ptb-ms path, again without static headers.
     */
    @POST("/ptb-ms/ptbEventFlowRec/getMedicineToDoListToday")
    Observable<HttpResult<Object>> getMedicineToDoListToday(@HeaderMap Map<String, Object> headers,@Body SelectToDoForJkDoctorBody selectToDoForJkDoctorBody);

    /**
     * 签约
     */
    @POST("/familysign-ms/sign/app/getDoctorSign")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> listDoctorSignByDate(@HeaderMap Map<String, Object> headers, @Body QianyueXuyueBody mQianyueXuyueBody);

    /**
     * 签约服务人数
     */
    @POST("/familysign-ms/sign/app/getDoctorPerformeCount")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getDoctorPerformeCount(@HeaderMap Map<String, Object> headers, @Body QianyueXuyueBody mQianyueXuyueBody);


    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than from the host root as the other paths are. The body type is imported from a view
     * package.
     */
    @POST("familysign-ms/fdsPerformeRemindRec/getFerformeRemindPersonTypeList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getFerformeRemindPersonTypeList(@HeaderMap Map<String, Object> headers, @Body getFerformeRemindPersonTypeListBody mGetFerformeRemindPersonTypeListBody);

    /**
     * 续约
     */
    @POST("/familysign-ms/sign/app/getDoctorRenew")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> listDoctorRenewSignByDate(@HeaderMap Map<String, Object> headers, @Body QianyueXuyueBody mQianyueXuyueBody);


    /**
     * 续约过期列表
     */
    @POST("/familysign-ms/renewSign/app/getExpiredRenewSignList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<XuyueguoqiBean>> getExpiredRenewSignList(@Body getExpiredRenewSignListBody mGetExpiredRenewSignListBody,@HeaderMap Map<String, Object> headers);

    /**
     * 获取绑定信息
     */
    @POST("/userInfo-ms/userExtendInfoRec/judgeUserIdIsDoctorOrPatient")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<DoctorOrPatientBean>> isDoctorOrUser(@Body DoctorOrPatientBody mDoctorOrPatientBody, @HeaderMap Map<String, Object> headers);

    /**
     * 设置已读未读
     */
    @POST("/msg/setReadMsg")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> setReadMsg(@HeaderMap Map<String, String> headers,@FieldMap Map<String, Object> map);


    /**
     * 家医服务解绑区医
     */
    @POST("/familysign-ms/fdsTeamMemberRec/deleteFdsTeamMemberRecByDoctorId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> deleteDoctorFromTeam(@HeaderMap Map<String, Object> headers, @Body deleteDoctorFromTeamBody deleteDoctorFromTeamBody);

    /**
     * 家医服务团队添加医生
     */
    @POST("/familysign-ms/fdsTeamMemberRec/addFdsTeamMemberRecByDoctorId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> addDoctorToTeam(@HeaderMap Map<String, Object> headers, @Body deleteDoctorFromTeamBody deleteDoctorFromTeamBody);


    /**
     * 家医服务获取团队签约列表
     */
    @POST("/familysign-ms/fdsTeamInfoRec/queryTeamInfoPub")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<DoctorTeamBean>> getOrgTeamList(@HeaderMap Map<String, Object> headers, @Body GetDoctorTeamsBean getDoctorTeamsBean);

    /**
     * 获取转诊机构
     */
    @POST("/familysign-ms/fdsOrgDict/getReferralsOrg")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getReferralsOrg(@HeaderMap Map<String, Object> headers,@Body GetOrgReferralsBody body);

    /**
     * 查询团队成员信息
     */
    @POST("/familysign-ms/fdsTeamMemberRec/queryMemberInfoRecByTeamId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<DoctorTeamItemBean>> queryMemberInfoRecByTeamId(@HeaderMap Map<String, Object> headers, @Body QueryMemberInfoRecByTeamIdBody queryMemberInfoRecByTeamIdBody);



    /**
     * The body comes before the headers; the request bean is QueryTeamInfoByDoctorId and the reply
     * is parsed into QueryTeamInfoByDoctorIdBean.
     */
    @POST("/familysign-ms/fdsTeamInfoRec/queryTeamByUserInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<QueryTeamInfoByDoctorIdBean>> getDoctorTeams(@Body QueryTeamInfoByDoctorId addDoctorToTeamBody, @HeaderMap Map<String, Object> headers);

    /**
     * 获取药房列表
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/product-ms/productExtentList/getProductList")
    Observable<HttpResult<PharmacyProductListBean>> getProductList(@Body PharmacyProductListBody pharmacyProductListBean, @HeaderMap Map<String, Object> map);

    /**
     * 更新user_extendinfo
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/drugStoreUserExtendInfoRec/modifyDrugStoreUser")
    Observable<HttpResult<Object>> modifyDrugStoreUser(@Body ModifyDrugStoreUserBean uuids, @HeaderMap Map<String, Object> headers);

    @HTTP(hasBody = true, method = "DELETE", path = "/spm-ms/packRec")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> packRec(@QueryMap Map<String,Object> map, @HeaderMap Map<String, Object> headers);

    /**
     * Paged query on spm-ms whose reply is parsed into QueryPageBean; the body comes first.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/spm-ms/packRec/queryPage")
    Observable<HttpResult<QueryPageBean>> queryPage(@Body QueryPageBody uuids, @HeaderMap Map<String, Object> headers);

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it, and each Call
     * instance can run only once.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/equipment/upload/processed")
    Call<HttpResult<Object>> processed(@HeaderMap Map<String, Object> headers, @Body ProcessedBody processedBody);


    /**
     * The count reply is kept as a raw JsonObject, so callers read fields by name and must handle
     * members that are absent.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/signTodo/count")
    Observable<HttpResult<JsonObject>> signTodocount(@HeaderMap Map<String, Object> headers, @Body BaseBody baseBody);


    /**
     * Form POST that sets only Content-Type; the header map holds Strings, and FieldMap values are
     * converted with toString.
     */
    @POST("/hisVisit/getCoopStatus")
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> getCoopStatus(@HeaderMap Map<String, String> map, @FieldMap Map<String, Object> bodyMap);

    /**
     * Posts to queryFdsAreaDict with a GetRuleAreaListBody, the same body type
     * queryFdsAreaDictByDoctorId sends further down, and parses a list of
     * ReadHealthyCardPopupBean.
     */
    @POST("/familysign-ms/fdsDoctorRec/queryFdsAreaDict")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<List<ReadHealthyCardPopupBean>>> getRuleAreaList(@HeaderMap Map<String, Object> headers, @Body GetRuleAreaListBody sigingBean);


    /**
     * Body first; the reply from the weichat path stays an untyped Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/weichat/getQrCode")
    Observable<HttpResult<Object>> getQrCode(@Body GetQrCodeBody body, @HeaderMap Map<String, Object> headers);

    /**
     * 查询单位下面不可申请转诊的机构code
     * @param headers
     * @param findExceptOrgCodeBody
     * @return
     */
    @POST("/familysign-ms/fdsOrgDict/getReferralOrgList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<FindExceptOrgCodeBean>> findExceptOrgCode(@HeaderMap Map<String, Object> headers, @Body FindExceptOrgCodeBody findExceptOrgCodeBody);

    /**
     * Shares FindExceptOrgCodeBody and FindExceptOrgCodeBean with findExceptOrgCode above; only
     * the path differs.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsOrgDict/getCoopOrgList")
    Observable<HttpResult<FindExceptOrgCodeBean>> getCoopOrgList(@HeaderMap Map<String, Object> headers, @Body FindExceptOrgCodeBody findExceptOrgCodeBody);


    /**
     * Typed lookup whose reply is parsed into FindByZjjkOrgCodeBean.
     */
    @POST("/familysign-ms/fdsOrgDict/findByZjjkOrgCode")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<FindByZjjkOrgCodeBean>> findByZjjkOrgCode(@HeaderMap Map<String, Object> headers, @Body FindByZjjkOrgCodeBody findByZjjkOrgCodeBody);

    /**
     * Reuses FindExceptOrgCodeBody for a call whose reply is a String.
     */
    @POST("/familysign-ms/fdsBindingPublicHealth/findBindingId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> findBindingId(@HeaderMap Map<String, Object> headers, @Body FindExceptOrgCodeBody findExceptOrgCodeBody);

    /**
     * Sends Host-Type Coop instead of microservices, and the path carries no service prefix.
     */
    @POST("/user/auth/authorize")
    @Headers({"Content-Type: application/json", "Host-Type:Coop"})
    Observable<HttpResult<AuthorizeBean>> authorize(@HeaderMap Map<String, Object> headers, @Body AuthorizeBody authorizeBody);


    /**
     * Sends QianyueXuyueBody, the body type shared with listDoctorSignByDate,
     * getDoctorPerformeCount and listDoctorRenewSignByDate, but to the getDoctorPerforme path.
     */
    @POST("/familysign-ms/sign/app/getDoctorPerforme")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> fdsPerformeRecquery(@HeaderMap Map<String, Object> headers, @Body QianyueXuyueBody body);


    /**
     * 获取用户当前签约详情
     * @param headers
     * @param coopEventRecBody
     * @return
     */
    @POST("/familysign-ms/coopEventRec/query")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<CoopEventRecBean>> coopEventRecquery(@HeaderMap Map<String, Object> headers, @Body CoopEventRecBody coopEventRecBody);


    /**
     * 可申请转诊 / 协作的居民, by name, id card or mobile (coopBizSearchText).
     */
    @POST("/userInfo-ms/userExtendInfoRec/queryCoopUserList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.UserExtendInfoRecBean>> queryCoopUserList(@HeaderMap Map<String, Object> headers, @Body com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.UserExtendInfoRecBody body);

    /**
     * 申请转诊
     * @param headers
     * @param saveFdsCoopResidentRecBody
     * @return
     */
    @POST("/familysign-ms/coopEventRec/saveFdsCoopResidentRec")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> saveFdsCoopResidentRec(@HeaderMap Map<String, Object> headers, @Body SaveFdsCoopResidentRecBody saveFdsCoopResidentRecBody);

    /**
     * 查询加密免密登录code
     * @param headers
     * @param findEncryptionBody
     * @return
     */
    @POST("/familysign-ms/fdsThirdAccountRec/findEncryption")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> findEncryption(@HeaderMap Map<String, Object> headers, @Body findEncryptionBody findEncryptionBody);



    /**
     * 查询其他服务绑定的信息
     * @param headers
     * @param findDetailBody
     * @return
     */
    @POST("/familysign-ms/fdsThirdAccountRec/findDetail")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> findDetail(@HeaderMap Map<String, Object> headers, @Body FindDetailBody findDetailBody);


    /**
     * 通过二维码查询用户信息
     * @param headers
     * @param findDetailBody
     * @return
     */
    @POST("/familysign-ms/health/card/getPersonInfoByQrCode")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getPersonInfoByQrCode(@HeaderMap Map<String, Object> headers, @Body GetPersonInfoByQrCode findDetailBody);


    /**
     * Sends Host-Type health_admin on an api/sign path; signScanningCancell and
     * signSecretFreeLogin are the only calls with this header set.
     */
    @POST("/api/sign/user/auth/signScanningCancell")
    @Headers({"Content-Type: application/json", "Host-Type:health_admin"})
    Observable<HttpResult<Object>> signScanningCancell(@HeaderMap Map<String, Object> headers, @Body signScanningCancellBody signScanningCancellBody);

    /**
     * Twin of signScanningCancell, with the same headers and its own body type.
     */
    @POST("/api/sign/user/auth/signSecretFreeLogin")
    @Headers({"Content-Type: application/json", "Host-Type:health_admin"})
    Observable<HttpResult<Object>> signSecretFreeLogin(@HeaderMap Map<String, Object> headers, @Body signSecretFreeLoginBody signSecretFreeLoginBody);


    /**
     * Posts to createReferralSignUserApply and returns a String payload; the parameter named
     * signScanningCancellBody is a newSaveApplyBody.
     */
    @POST("/familysign-ms/sign/referral/createReferralSignUserApply")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> newSaveApply(@HeaderMap Map<String, Object> headers, @Body newSaveApplyBody signScanningCancellBody);

    /**
     * Body first; the reply is Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/product-ms/productExtentList/getProductName")
    Observable<HttpResult<Object>> getProductName(@Body PharmacyProductNameBody body, @HeaderMap Map<String, Object> headers);


    /**
     * Body first; the reply is parsed into TotalScoreBean.
     */
    @POST("/userInfo-ms/user/score/getTotalScore")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<TotalScoreBean>> getTotalScore(@Body TotalScoreBody totalScoreBody, @HeaderMap Map<String, Object> headers);


    /**
     * Uses the zjjk-ih prefix while still tagging the request with Host-Type microservices.
     */
    @POST("/zjjk-ih/api/ih/doctor/list/getRecommendDoctorList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<GetRecommendDoctorListbean>> getRecommendDoctorList(@Body GetRecommendDoctorListbody body, @HeaderMap Map<String, Object> headers);

    /**
     * 家庭签约成员上传本人人脸
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsResidentRec/userModifyFaceImgUrl")
    Observable<HttpResult<Object>> userModifyFaceImgUrl(@Body doctorModifyUserExtendInfoBody doctorModifyUserExtendInfoBody, @HeaderMap Map<String, Object> headers);


    /**
     * Sends an EditFdsResidentRecAppBody to the editFdsResCardNo path; the reply is Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsResidentRec/editFdsResCardNo")
    Observable<HttpResult<Object>> editFdsResidentRecApp(@Body EditFdsResidentRecAppBody doctorModifyUserExtendInfoBody, @HeaderMap Map<String, Object> headers);


    /**
     * The takeDrugRec group (indexStatistics, query, myStatistics) all put the body first; only
     * the first two parse typed replies.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/takeDrugRec/indexStatistics")
    Observable<HttpResult<indexStatisticsBean>> indexStatistics(@Body indexStatisticsBody doctorModifyUserExtendInfoBody, @HeaderMap Map<String, Object> headers);

    /**
     * Typed reply parsed into takeDrugRecqueryBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/takeDrugRec/query")
    Observable<HttpResult<takeDrugRecqueryBean>> takeDrugRecquery(@Body takeDrugRecqueryBody doctorModifyUserExtendInfoBody, @HeaderMap Map<String, Object> headers);


    /**
     * Sends MyEnterStatisticsBean as the body and leaves the reply untyped.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/professional-ms/takeDrugRec/myStatistics")
    Observable<HttpResult<Object>> myStatistics(@Body MyEnterStatisticsBean doctorModifyUserExtendInfoBody, @HeaderMap Map<String, Object> headers);


    /**
     * Uses a class named GetAreaOrgListBean as the request body; the reply is parsed into
     * MyExpertInfoBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/userExtendInfoRec/checkPerfectInfo")
    Observable<HttpResult<MyExpertInfoBean>> checkPerfectInfo(@HeaderMap Map<String, Object> headers, @Body GetAreaOrgListBean doctorModifyUserExtendInfoBody);


    /**
     * Posts to updateFdsTeamInfoRec with a saveTeamInfoBody and returns a String payload.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsTeamInfoRec/updateFdsTeamInfoRec")
    Observable<HttpResult<String>> saveTeamInfo(@HeaderMap Map<String, Object> headers, @Body saveTeamInfoBody doctorModifyUserExtendInfoBody);


    /**
     * JSON sign-out on user-ms taking a BaseBody; it is separate from both logoutSD overloads and
     * from logoutDD.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/user-ms/user/signOut")
    Observable<HttpResult<String>> logout(@HeaderMap Map<String, Object> headers,@Body BaseBody baseBody);


    /**
     * Unread-message list on the non-v2 path; the v2 message calls near the end of the interface
     * use different body and reply types.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/getUnReadMsgList")
    Observable<HttpResult<PharmacyMsgBean>> getUnReadMsgList(@Body PharmacyMsgBody body, @HeaderMap Map<String, Object> headers);


    /**
     * The im calls below split across prefixes: send, recall, getDialogueId and the record calls
     * use userInfo-ms, while delHistory and read use push-ms.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/im/send")
    Observable<HttpResult<String>> sendMsg(@HeaderMap Map<String, Object> headers,@Body sendBody basebed);

    /**
     * Same headers and String reply as sendMsg, with a recallBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/im/recall")
    Observable<HttpResult<String>> recall(@HeaderMap Map<String, Object> headers,@Body recallBody basebed);

    /**
     * Deletes history through push-ms rather than userInfo-ms; String reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/im/delHistory")
    Observable<HttpResult<String>> delHistory(@HeaderMap Map<String, Object> headers,@Body delHistoryBody basebed);


    /**
     * Parses a NewChatgetidcionBean from a getDialogueIdBody.
     */
    @POST("/userInfo-ms/im/getDialogueId")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<NewChatgetidcionBean>> getDialoguleId(@HeaderMap Map<String, Object> headers,@Body getDialogueIdBody getDialogueIdBody);


    /**
     * Parses a bare list of NewChatbean; the parameter named getDialogueIdBody is a
     * getRecordListBody.
     */
    @POST("/userInfo-ms/im/getRecordList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<List<NewChatbean>>> getListBydialogule(@HeaderMap Map<String, Object> headers,@Body getRecordListBody getDialogueIdBody);

    /**
     * Single-record lookup that parses one NewChatbean, the same element type as
     * getListBydialogule.
     */
    @POST("/userInfo-ms/im/getRecordDetail")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<NewChatbean>> getMsgDetail(@HeaderMap Map<String, Object> headers,@Body getRecordDetailBody getDialogueIdBody);

    /**
     * Marks messages read through push-ms with a readBody; String reply.
     */
    @POST("/push-ms/im/read")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> readonemsg(@HeaderMap Map<String, Object> headers,@Body readBody getDialogueIdBody);


    /**
     * Body first; the reply is Object.
     */
    @POST("/familysign-ms/fdsPerformeRec/gx/servicePackRefresh")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> gxservicePackRefresh(@Body GxservicePackRefreshBody getDialogueIdBody, @HeaderMap Map<String, Object> headers);


    /**
     * Sends doctorModifyUserExtendInfoBody, the same body type userModifyFaceImgUrl and
     * doctorModifyPatientFaceImgUrl use, to a different path.
     */
    @POST("/familysign-ms/fdsResidentRec/deleteFaceInfo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> deleteFaceInfo(@Body doctorModifyUserExtendInfoBody getDialogueIdBody, @HeaderMap Map<String, Object> headers);

    /**
     * Typed face list parsed into GetSignFaceListBean.
     */
    @POST("/familysign-ms/fdsResidentRec/getFaceList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<GetSignFaceListBean>> getSignFaceList(@HeaderMap Map<String, Object> headers,@Body GetSignFaceListBody getDialogueIdBody);

    /**
     * Sends a NotifyFaceCollectBody; the reply is Object.
     */
    @POST("/familysign-ms/fdsResidentRec/notifyFaceCollect")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> notifyFaceCollect(@HeaderMap Map<String, Object> headers,@Body NotifyFaceCollectBody getDialogueIdBody);


    /**
     * Returns a Call, so the caller runs it directly and must clone it before running it a second
     * time.
     */
    @POST("/familysign-ms/sign/app/getSignStateByReleaseCardNo")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Call<HttpResult<Object>> getSignStateByReleaseCardNo(@HeaderMap Map<String, Object> headers,@Body GetSignStateByReleaseCardBody getDialogueIdBody);

    /**
     * Takes the same GetthirdUserJoinListBody as getthirdUserJoinList below, but on a different
     * service and path, parsing ReadHealthyBean rather than ReadHealthyNewBean.
     */
    @POST("/familysign-ms/fdsThirdUserJoinRec/getthirdUserJoinList")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<ReadHealthyBean>> getThirduserjoin(@HeaderMap Map<String, Object> headers, @Body GetthirdUserJoinListBody getDialogueIdBody);


    /**
     * Body first; the reply is Object.
     */
    @POST("/familysign-ms/renewSign/app/isAutoRenewOrg")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> isAutoRenewOrg(@Body IsAutoRenewOrgBody isAutoRenewOrgBody, @HeaderMap Map<String, Object> headers);

    /**
     * Same shape as isAutoRenewOrg, with GetSignNeedImgBody.
     */
    @POST("/familysign-ms/sign/app/getSignNeedImg")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> getSignNeedImg(@Body GetSignNeedImgBody getSignNeedImgBody, @HeaderMap Map<String, Object> headers);

    /**
     * Posts to captainReleaseSign; the body type is captainCancelSignBody and the reply is a
     * String.
     */
    @POST("/familysign-ms/releaseSign/app/captainReleaseSign")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> captainCancelSign(@Body captainCancelSignBody getSignNeedImgBody, @HeaderMap Map<String, Object> headers);

    /**
     * Headers first; String reply.
     */
    @POST("/familysign-ms/fdsSignRec/checkSignStatue")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<String>> checkSignStatue(@HeaderMap Map<String, Object> headers,@Body CheckSignStatueBody getSignNeedImgBody);


    /**
     * Statistics-service twin of getThirduserjoin, using the same body type and a newer bean type
     * for the reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-statistics-ms/phip/getthirdUserJoinList")
    Observable<HttpResult<ReadHealthyNewBean>> getthirdUserJoinList(@HeaderMap Map<String, Object> headers, @Body GetthirdUserJoinListBody body);


    /**
     * Parses the reply into LectureBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/getLectureBaseInfo")
    Observable<HttpResult<LectureBean>> getLectureBaseInfo(@HeaderMap Map<String, Object> headers, @Body GetLectureBaseInfoBody getLectureBaseInfoBody);


    /**
     * String reply for recording a share.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/saveLectureShareRecord")
    Observable<HttpResult<String>> saveLectureShareRecord(@HeaderMap Map<String, Object> headers, @Body SaveLectureShareRecordBody saveLectureShareRecordBody);

    /**
     * checkIfCollected, collectLecture and getMyCollectionLectureList all send
     * CheckLectureIfCollectedBody; only the path and the reply type vary.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/checkLectureIfCollected")
    Observable<HttpResult<String>> checkIfCollected(@HeaderMap Map<String, Object> headers, @Body CheckLectureIfCollectedBody saveLectureShareRecordBody);

    /**
     * Same body and String reply as checkIfCollected, on the collectOrCancelCollectLecture path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/collectOrCancelCollectLecture")
    Observable<HttpResult<String>> collectLecture(@HeaderMap Map<String, Object> headers, @Body CheckLectureIfCollectedBody saveLectureShareRecordBody);

    /**
     * Sends a listLectureBody and parses MysaveBean, the same reply type as
     * getMyCollectionLectureList.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/listLecture")
    Observable<HttpResult<MysaveBean>> getLectureList(@HeaderMap Map<String, Object> headers, @Body listLectureBody saveLectureShareRecordBody);



    /**
     * Reuses CheckLectureIfCollectedBody for a list call that parses MysaveBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/getMyCollectionLectureList")
    Observable<HttpResult<MysaveBean>> getMyCollectionLectureList(@HeaderMap Map<String, Object> headers, @Body CheckLectureIfCollectedBody saveLectureShareRecordBody);


    /**
     * Reuses listLectureBody for the type dictionary, which comes back as a bare list of
     * LectureTypeDictBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/newsShareRec/getLectureTypeDict")
    Observable<HttpResult<List<LectureTypeDictBean>>> getLectureTypeDict(@HeaderMap Map<String, Object> headers, @Body listLectureBody saveLectureShareRecordBody);


    /**
     * Sets only Content-Type, with no Host-Type, on the order-ms payment path; the reply is
     * Object.
     */
    @Headers("Content-Type: application/json")
    @POST("/order-ms/order/payment/gateway")
    Observable<HttpResult<Object>> XMFlowRecipepay(@Body PayBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Same headers as XMFlowRecipepay, with a QueryPaymentMethodBody.
     */
    @Headers("Content-Type: application/json")
    @POST("/order-ms/order/payment/queryPaymentMethod")
    Observable<HttpResult<Object>> queryPaymentMethod(@Body QueryPaymentMethodBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Unlike the two payment calls above, this order-ms call adds Host-Type microservices; it
     * parses a list of Orderlistbean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/order-ms/order/getOrderStatusLabelList")
    Observable<HttpResult<List<Orderlistbean>>> getOrderStatusLabelList(@HeaderMap Map<String, Object> headers, @Body GetOrderStatusLabelListBody body);

    /**
     * Body first; Object reply from zjjk-base.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/zjjk-base/api/tenant/dept/top/cfg/page")
    Observable<HttpResult<Object>> cfgpage(@Body CfgpageBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Same shape as cfgpage, on the config/top/page path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/zjjk-base/api/config/top/page")
    Observable<HttpResult<Object>> toppage(@Body ToppageBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Body first; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/zjjk-intserv-ms/service/web/special/pc/list")
    Observable<HttpResult<Object>> pclist(@Body PclistBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Same zjjk-ih prefix as getRecommendDoctorList, but the reply is left as Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/zjjk-ih/api/ih/doctor/inquiry/getDoctorInquiryList")
    Observable<HttpResult<Object>> getDoctorInquiryList(@Body GetDoctorInquiryListBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The path has no leading slash and only Content-Type is set, so the URL resolves against the
     * base URL's path and no Host-Type header is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("api/patient/case/patientBandDoctorByIdCardNo")
    Observable<HttpResult<Object>> patientBandDoctorByIdCardNo(@Body PatientBandDoctorByIdCardNoBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Headers first; String reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsResidentRec/getCheckFaceIsMatched")
    Observable<HttpResult<String>> checkFaceIsMatched(@HeaderMap Map<String, Object> headers, @Body CheckFaceIsMatchedBody body);

    /**
     * Posts a doctorModifyUserExtendInfoBody to editFdsResidentRec; String reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsResidentRec/editFdsResidentRec")
    Observable<HttpResult<String>> doctorModifyPatientFaceImgUrl(@Body doctorModifyUserExtendInfoBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Uses the sale prefix; the request type is named as a bean and the reply is a String.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/sale/api/coupon/saleCouponRec/countUserCoupon")
    Observable<HttpResult<String>> countUserCoupon(@Body CountUserCouponBean body, @HeaderMap Map<String, Object> headers);

    /**
     * Dict lookup parsed into a bare list of DictBean, the same element type getPersonType
     * returns.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/dict-ms/dict/basic/findByDictName")
    Observable<HttpResult<List<DictBean>>> findByDictName(@HeaderMap Map<String, Object> headers, @Body DictBody body);

    /**
     * getParameter and sysParameterDictgetParameter declare the same path, body type, headers and
     * reply, so either one sends an identical request.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/dict-ms/sysParameterDict/getParameter")
    Observable<HttpResult<Object>> getParameter(@Body GetParameterBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Identical in request and reply to getParameter.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/dict-ms/sysParameterDict/getParameter")
    Observable<HttpResult<Object>> sysParameterDictgetParameter(@Body GetParameterBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Parses a bare list of AdConfigBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/otherAppAdCfg/getAdConfig")
    Observable<HttpResult<List<AdConfigBean>>> getAdConfig(@HeaderMap Map<String, Object> headers, @Body GetAdConfigBody body);

    /**
     * Body first; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsAdvertisementOrgInfoRec/getAdvertisementByOrgCode")
    Observable<HttpResult<Object>> getAdvertisementByOrgCode(@Body GetAdvertisementByOrgCodeBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Typed reply parsed into GetOtherAccountBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/otherRecommendCfg/getOtherAccount")
    Observable<HttpResult<GetOtherAccountBean>> getOtherAccount(@HeaderMap Map<String, Object> headers, @Body GetOtherAccountBody body);

    /**
     * Takes the shared BaseBody; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/other-ms/userCollectionRec/getMyCollection")
    Observable<HttpResult<Object>> getMyCollection(@HeaderMap Map<String, Object> headers, @Body BaseBody baseBody);

    /**
     * getCfgAppMenu and getMenuByRole both parse lists of MenuByRoleBean from different request
     * types.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/security-ms/app/menuConfig/getMenuByPublic")
    Observable<HttpResult<List<MenuByRoleBean>>> getCfgAppMenu(@Body GetMenuByPlulicBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Sends a HomeMenuBean as the body; the reply has the same element type as getCfgAppMenu.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/security-ms/app/menuConfig/getMenuByRole")
    Observable<HttpResult<List<MenuByRoleBean>>> getMenuByRole(@Body HomeMenuBean body, @HeaderMap Map<String, Object> headers);

    /**
     * Parses a bare list of QueryRecSecurityUserRolePageBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/security-ms/user/role/queryRecSecurityUserRolePage")
    Observable<HttpResult<List<QueryRecSecurityUserRolePageBean>>> queryRecSecurityUserRolePage(@Body QueryRecSecurityUserRolePageBeanBOdy body, @HeaderMap Map<String, Object> headers);

    /**
     * Headers first; the reply is parsed into DeathInfobean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsResidentDeathRec/getResidentDeathList")
    Observable<HttpResult<DeathInfobean>> getDeathInfobeanList(@HeaderMap Map<String, Object> headers, @Body getDeathMemberByTeamBody body);

    /**
     * Body first; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsSignRec/getLastSignIdByResidentId")
    Observable<HttpResult<Object>> getLastSignIdByResidentId(@Body GetLastSignIdByResidentIdBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Typed reply parsed into GetMySignRelatedTeamBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsActionLog/getMySignRelatedTeam")
    Observable<HttpResult<GetMySignRelatedTeamBean>> getMySignRelatedTeam(@HeaderMap Map<String, Object> headers, @Body GetMySignRelatedTeamBody body);

    /**
     * Typed reply parsed into GetPerformeAuthListBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/performe/auth/getPerformeAuthList")
    Observable<HttpResult<GetPerformeAuthListBean>> getPerformeAuthList(@HeaderMap Map<String, Object> headers, @Body GetPerformeAuthListBody body);

    /**
     * Same GetRuleAreaListBody as getRuleAreaList, but on the ByDoctorId path, with the reply left
     * as Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsDoctorRec/queryFdsAreaDictByDoctorId")
    Observable<HttpResult<Object>> queryFdsAreaDictByDoctorId(@HeaderMap Map<String, Object> headers, @Body GetRuleAreaListBody body);

    /**
     * Posts to updateDoctorSimpleInfo with modifyDoctorExtendInfoBody; String reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsDoctorRec/updateDoctorSimpleInfo")
    Observable<HttpResult<String>> modifyDoctorExtendInfo(@Body modifyDoctorExtendInfoBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Body first; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/familysign-ms/fdsPerformeRec/servicePackConversion")
    Observable<HttpResult<Object>> servicePackConversion(@Body ServicePackConversionBody body, @HeaderMap Map<String, Object> headers);

    /**
     * A GET with a static Content-Type and no body, so Content-Type goes out as a plain header and
     * the parameters travel only in the query map.
     */
    @GET("/familysign-ms/sign/app/updateNextPerformeTime")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<HttpResult<Object>> updateNextPerformeTime(@HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> map);

    /**
     * Body first; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/userInfo-ms/uUserMemberRec/getMemberByUserIndexId")
    Observable<HttpResult<Object>> getMemberByUserIndexId(@Body GetMemberByUserIndexIdBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Headers first; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/award-ms/task/performTask")
    Observable<HttpResult<Object>> performTask(@HeaderMap Map<String, Object> headers, @Body PerformTaskBody body);

    /**
     * The v2 message-box calls below share the push-ms message/msg/v2 prefix; this one parses a
     * bare list of BoxlistBean from a DcotorBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/getBoxList")
    Observable<HttpResult<List<BoxlistBean>>> messagemsggetBoxList(@HeaderMap Map<String, Object> headers, @Body DcotorBody body);

    /**
     * Parses a bare list of BoxlistBean_ItemList, the item type for a single box.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/getUnReadMsgList")
    Observable<HttpResult<List<BoxlistBean_ItemList>>> messagemsggetMsgList(@HeaderMap Map<String, Object> headers, @Body GetUnReadMsgListBody body);

    /**
     * Marks a whole box read; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/readBox")
    Observable<HttpResult<Object>> messagemsgreadBox(@HeaderMap Map<String, Object> headers, @Body ReadBoxBody body);

    /**
     * Marks a single message read; String reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/readMsg")
    Observable<HttpResult<String>> readMsgone(@HeaderMap Map<String, Object> headers, @Body ReadMsgBody body);

    /**
     * Deletes a box; String reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/delBox")
    Observable<HttpResult<String>> delBox(@HeaderMap Map<String, Object> headers, @Body DelBoxBody body);

    /**
     * delAccount and regAccount put the body first, unlike the other v2 calls, and both leave the
     * reply as Object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/delAccount")
    Observable<HttpResult<Object>> messagepushdelAccount(@Body messagepushdelAccountBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Registration counterpart of messagepushdelAccount.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/v2/regAccount")
    Observable<HttpResult<Object>> messagepushregAccount(@Body messagepushregAccountBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Uses the non-v2 newSend path; Object reply.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/push-ms/message/msg/newSend")
    Observable<HttpResult<Object>> newSend(@Body newSendBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Returns Call<YaopinDetialBean> with no HttpResult wrapper, so the converter parses the whole
     * response body straight into the bean; only Content-Type is set.
     */
    @Headers("Content-Type: application/json")
    @POST("/diagnose/post/getMedicalInfo")
    Call<YaopinDetialBean> getMedicalInfo(@HeaderMap Map<String, Object> headers, @Body YaopinDetialBody body);

    /**
     * Same unwrapped Call style as getMedicalInfo, parsing YaopinListBean from the offlineSearch
     * path.
     */
    @Headers("Content-Type: application/json")
    @POST("/diagnose/post/offlineSearch")
    Call<YaopinListBean> offlineSearch(@HeaderMap Map<String, Object> headers, @Body YaopinListBody body);
}
