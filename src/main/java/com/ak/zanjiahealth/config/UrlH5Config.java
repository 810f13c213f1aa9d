/*
 * Turns a page path plus optional parameters into the full address of an in-app web page, then
 * opens that page in one of two embedded browser activities, and supplies the HTTP headers those
 * pages are loaded with. Each string constant serves twice: as the key callers pass in and
 * getBrowserUrl switches on, and as the path appended to a host from AppConfig. Each open method
 * except toBrowserError calls getBrowserUrl first and hands its result to BrowserActivity or
 * BrowserX5Activity, so getBrowserUrl alone decides the host and the query string. Some branches,
 * and getWebViewHeader, read stored data through UserLoginBean, UserInfoBean or UserStatesUtils
 * for the passed Activity or Context.
 */
package com.ak.zanjiahealth.config;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.browser.x5.BrowserX5Activity;
import com.ak.zanjiahealth.module.bean.UserInfoBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.UserStatesUtils;
import com.github.lazylibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlH5Config {
    /**
     * Each constant is also a case label in getBrowserUrl, so two constants with identical text
     * cannot both be cases there. Values ending in a parameter name and '=' expect the branch to
     * append a value right after them, and values that already hold a '?' make every later
     * parameter in their branch start with '&'.
     */
    public static final String BEFORE_DIAGNOSE_INFO = "/doctor/beforeDiagnoseInfo";//诊前信息表
    /**
     * Ends with userId=, so its branch appends map entry "1" directly with no separator: a map of
     * {"1":"42"} yields H5_HOST followed by /public/guarantee-my?userId=42.
     */
    public static final String GUARANTEE_MY = "/public/guarantee-my?userId=";//我的保单列表
    public static final String recorddetail = "/phthisis/record-detail";//诊疗记录
    public static final String addusedrug = "/phthisis/add-use-drug";//用药推荐
    public static final String addreviewplan = "/phthisis/add-review-plan";//复查计划
    public static final String workbench = "/phthisis/workbench-detail";//工作台详情
    public static final String notice_detail = "/phthisis/notice-detail";//通知详情表
    public static final String first_perform = "/phthisis/first-perform";//首次履约表
    public static final String phthisis_perform = "/phthisis/perform";//履约表
    public static final String patient_home = "/phthisis/patient-home";//查看患者详情
    /**
     * Differs from applywork only by the trailing '?', which keeps the two case labels distinct
     * and lets the workdetial branch append applyId= without adding its own separator; both
     * branches use the H5_HOST_XIEZUOPINGTAI host.
     */
    public static final String workdetial = "/remote-collaboration/apply-work-station?";//工作台详情
    public static final String acceptwork = "/remote-collaboration/accept-work-station";//协作接收工作台
    public static final String applywork = "/remote-collaboration/apply-work-station";//协作工作台
    public static final String applycollaboration = "remote-collaboration/apply-collaboration";//新建协作
    public static final String doctorcancelaccount = "/doctor/cancel-account";//注销账号
    public static final String doctorinfosigntype = "/patient/sign-doctor-info";//签约页面-医生服务详情
    /**
     * Already contains a query, so its branch continues with '&zjjknewpage=NewPublicWeb' and
     * '&doctorId=' instead of opening a second '?', while doctorinfosigntype below has no query
     * and opens one.
     */
    public static final String doctorinfo = "/patient/sign-doctor-info?type=detail";//用户中心-医生服务详情
    public static final String doctorrenew = "/doctor/sign-renew-detail";//续约详情页面
    public static final String mysigninfo = "/patient/my-sign-info";//用户端查看我的签约信息页面
    public static final String patientsignorglist = "/patient/mysign-manager";//用户端医生管理页面
    public static final String signinfo = "/patient/sign-info";//签约服务页面
    public static final String hospitalizationup = "/refferal/hospitalization-up-refferal";//转诊住院
    public static final String hospitalizationdown = "/refferal/hospitalization-down-refferal";//转诊住院详情
    public static final String outpatientup = "/refferal/out-patient-up-refferal";//基层医院转诊专科
    public static final String outpatientdown = "/refferal/out-patient-down-refferal";//基层转专科详情
    /**
     * A full address rather than a path; it has no case in getBrowserUrl, so it falls to the
     * default branch and is returned unchanged with no host prefixed.
     */
    public static final String YINSIPROTOCOL = "https://doctor.example/#/doctor/privacy";//隐私协议
    /**
     * Also a full address; its case in getBrowserUrl returns the same literal text, so none of the
     * AppConfig hosts is prefixed to it.
     */
    public static final String PROTOCOL = "https://doctor.example/#/doctor/protocol";//医生用户使用协议
    public static final String PUBLIC_PROTOCOL = "/public/login-protocol";//用户使用协议
    public static final String AGREEMENT = "/public/service-agreement";//用户个人信息授权使用协议
    /**
     * Carries fixed paging (page 1, 10 rows) and an empty statusType; its branch sends it as is
     * and ignores any map.
     */
    public static final String SER_LIST = "/public/ser-list?pageIndex=1&pageSize=10&statusType=";// 查看已签约
    public static final String PUBLIC_FOLLOW_LIST = "/public/public-follow-list?pageIndex=1&pageSize=10";// 查看已交费随访医生
    public static final String EXPERT_LECTURE = "/public/expert-lecture";// 查看全国专家讲座
    public static final String HEALTH_INFO = "/public/health-info";
    public static final String HISTORY_TREATMENT_LIST = "/public/history-treatment-list";// 查看历史转诊

    public static final String TREATMENT_LIST = "/doctor/transfer-treatment-list";//转诊患者列表
    public static final String TRANSFER_TREATMENT_PATIENT = "/doctor/transfer-treatment-patient";//转诊患者资料
    public static final String TREATMENT_SIGN = "/doctor/transfer-treatment-sign";//（新）签署履约协议（开转诊)
    public static final String HEALTH_FILES_LIST = "/doctor/health-record-homepage";//医院就诊记录
    public static final String PUBLC_HEALTH_FILES_LIST = "/public/health-record-homepage";//公共的查询患者的健康档案
    public static final String RECORD_OF_RENEWABLE = "/public/prescription-record-of-renewable";//可续方处方记录
    public static final String CONTINUED_LIST_PRESCRIPTION2 = "/public/continued-continued-list-prescription2";//常用续方处方记录2
    /**
     * This and HYPERTENSION end with userId=; their branches append map entry "1" in the same
     * expression that sets tempUrl, so a null map throws before the assignment and the method
     * returns an empty string.
     */
    public static final String BLOODSUGER = "/public/bloodsuger?userId=";//血糖检测页
    public static final String HYPERTENSION = "/public/hypertension?userId=";//血压检测页
    public static final String Tufashijian = "/doctor/public-emer-list";//突发事件列表
    /**
     * Ends with residentId=; its branch appends map entry "1", or the UserLoginBean user id when
     * no map is given.
     */
    public static final String Siwandengji = "/doctor/death-registration?type=register&residentId=";//登记
    public static final String Siwangxinxi = "/doctor/death-registration-read?type=read&userId=";//查看
    /**
     * Ends with userId= after a fixed type=doctor; entry "1" completes it and entry "2" adds
     * doctorId.
     */
    public static final String HEALTH_FILES_LISTDoctor = "/doctor/health-record-homepage?type=doctor&userId=";//查看门诊记录
    public static final String ABOUT_US = "/doctor/about-us";//关于我们
    public static final String PUBLIC_ABOUT_US = "/public/about-us";//关于我们


    public static final String DOCTOR_FOLLOW_LIST = "/doctor/doctor-follow-list";//我的签约列表
    public static final String DOCTOR_FOLLOW_UP = "/doctor/doctor-follow-homepage";//我的随访
    public static final String COLLABORATIVE_CLINIC = "/doctor/collaborative-clinic";
    public static final String doctorIntroduce = "/public/doctor-introduce";//医生详情简介页
    public static final String advisoryRecord = "/public/advisoryRecord";//咨询医生-咨询记录列表
    public static final String ZJ_XufangKaidan = "/doctor/continued-continued-list-prescription";//续方处方记录列表
    public static final String DIAGNOSIS_BILLING = "/doctor/diagnosis-billing";//确认处方
    /**
     * Ends with userId= after a fixed pageName, so its branch appends entry "1" raw;
     * DIAGNOSIS_BILLING, by contrast, builds its whole query from separate values.
     */
    public static final String DIAGNOSIS_BILLING2 = "/doctor/diagnosis-billing?pageName=recipeOrder&userId=";//（展示处方）确认处方
    public static final String DIRECT = "/doctor/classifications-direct";//基层开转专科
    public static final String CO_DIAGNOSIS_BILLING = "/doctor/co-diagnosis-billing";//医联体转诊开单
    /**
     * Its branch appends map entry "1" straight after userId= and then adds &doctorId= from entry
     * "2".
     */
    public static final String ChooseHospital = "/doctor/chooseHospital?&userId=";//转诊
    public static final String MY_Patient = "/doctor/my-patients";//我的病人
    public static final String MY_Addressurl = "/public/address-list";//地址列表
    public static final String DOCTOR_XieZuomenzhen = "/doctor/cooperation";
    /**
     * This constant and the two below already hold a type query, so their branches join doctorId
     * with '&' instead of '?'.
     */
    public static final String DOCTOR_XieZuomenzhenpro = "/doctor/cooperation?type=pro";
    public static final String DOCTOR_ZhenDuankaidan = "/doctor/transfer-treatment-search?type=billing";
    public static final String PriDOCTOR_ZhenDuankaidan = "/doctor/transfer-treatment-search?type=privateDoctorOrder";
    /**
     * These three end in businessId=. The branches for the first and third append entry "1" raw
     * and then a second value from entry "2"; DOCTOR_Chakanzhenqianxinxibiao2 has no case, so
     * passing it returns the bare path text unchanged, without a host.
     */
    public static final String DOCTOR_Chakanzhenqianxinxibiao = "/doctor/beforeDiagnoseInfo?type=receive&businessId=";
    public static final String DOCTOR_Chakanzhenqianxinxibiao2 = "/doctor/beforeDiagnoseInfo?businessId=";
    public static final String DOCTOR_Chakanzhenqianxinxibiao_phone = "/doctor/beforeDiagnoseInfo?type=phone&businessId=";
    /**
     * Ends with doctorId=; its branch reads the named key doctorId rather than a numbered one.
     */
    public static final String DOCTOR_Moban = "/doctor/template-list?doctorId=";//医生模板
    public static final String DOCTOR_Chufangdingdanchaxun = "/doctor/prescription-orders-list";//处方订单查询
    /**
     * Ends with visitNo=, which its branch completes from the named key visitNo in a single
     * expression.
     */
    public static final String DOCTOR_Chufangdingdanchaxunitemdetical = "/doctor/continue-details?type=myrecipe&drugstore=1&visitNo=";//处方订单查询item详情
    public static final String DOCTOR_RESCISSION = "/doctor/rescission";//撤销
    public static final String DOCTOR_LOGGING_DATA = "/doctor/loggingData";
    public static final String operation_note = "/doctor/operation-note";//术前术后
    /**
     * Used only as a switch key. It has no leading slash, and its branch builds the address from
     * the DIAGNOSIS_BILLING path with a pageName chosen by the caller.
     */
    public static final String DOCTOR_DIAGNOSIS = "diagnosis-billing";//确认处方
    public static final String ADVISORY_DOCTOR = "/public/advisoryDoctor";//导诊医生
    public static final String CLIENT_PERSONAL_INFO = "/public/personal-information";//完善资料
    public static final String IDENTITY_INFORMATION = "/public/personal-information-identity";//完善身份信息
    public static final String DOCTOR_PERSONAL_INFO = "/doctor/doctor-info";//医生完善信息
    public static final String CreateRecord = "/heart-failure-center/create-record";//新建档案
    public static final String diseaseManage = "/heart-failure-center/disease-manage";//疾病管理


    public static final String DOCTOR_RECIPE_DETAIL = "/doctor/doctor-recipe-detail";//处方详情-处方流转
    public static final String RECIPE_LIST = "/public/recipe-list";//处方列表
    public static final String RECIPE_DETAIL = "/public/recipe-detail";//处方详情
    public static final String MESSAGE_RECIPE_DETAIL = "/doctor/message-recipe-detail";//消息中的处方详情
    public static final String VISIT_INFO = "/public/visit-info";//问诊信息
    public static final String RECORDING_RECIPE_DETAIL = "/doctor/recording-recipe-detail";//开方功能-模板管理-处方详情
    public static final String DRUG_RECIPE_DETAIL = "/drug/drug-recipe-detail";//处方详情
    /**
     * Already carries active=1, so its branch adds recipeNo with '&'.
     */
    public static final String DRUG_RECIPE_DETAILSaoma = "/drug/drug-recipe-detail?active=1";//处方详情
    public static final String SALES_STATISTICS = "/drug/sales-statistics";//销售统计
    public static final String DRUG_MONTHLY_STATISTICAL_REPORT = "/drug/monthly-statistical-report";//月度统计报表
    public static final String MONTHLY_STATISTICAL_REPORT = "/doctor/monthly-statistical-report";//医生月度统计报表
    /**
     * Ends with protocolId=, which entry "1" completes.
     */
    public static final String QianyuexieyiUser = "/public/service-agreement?protocolId=";//用户签约服务协议
    public static final String QUANBUBAOXIAN = "/public/guarantee-list";//全部保险
    public static final String PUBLIC_QianyuexieyiDcotor = "/public/contractDetail";//协议详情（医生端）
    public static final String DOCTOR_SIGN_PACKAGE = "/public/sign-application-package";//签约包详情
    public static final String GongzhongLuyue = "/public/public-performance-service";//公众签约详情
    public static final String FAMILYSIGNING = "/doctor/doctor-follow-familySigning";//家庭签约
    public static final String FAMILYMEMBER = "/doctor/doctor-follow-familyMember";//家庭成员
    public static final String admin = "/doctor/health-admin";//健康管理
    public static final String FAMILY_MEMBER_LIST = "/public/patient-member-list";//家庭成员列表
    public static final String FAMILY_MEMBER_LIST_who = "/public/patient-added-me";//被添加人
    /**
     * Carries type=add, and its branch adds nothing more, so the page opens with exactly this
     * query.
     */
    public static final String FAMILY_MEMBER_LIST_add = "/public/patient-member-edit?type=add";//添加家庭成员
    public static final String Luyue = "/doctor/performance-service";//履约
    public static final String GongzhongfuWuChaXun = "/doctor/performance-follow-list";//公众服务查询
    public static final String HEALTHLook = "/public/loggingData";//查看健康数据
    public static final String MemberAdd = "/public/member-add";//添加
    public static final String doctorperformancefollow = "/doctor/performance-service-detail";//履约详情
    public static final String exceptionalert = "/doctor/exception-alert";//发起状态异常提示
    /**
     * This and the two package constants further down already carry a type query, so their
     * branches add each optional value with '&'.
     */
    public static final String signfamilyselectpersontype = "/doctor/sign-family-select-person-type?type=update";//家人关系
    public static final String fuwubaoshenhe = "/doctor/package-confirm";//签约审核
    public static final String lvyuerenzheng = "/doctor/perform-auth";//履约认证
    public static final String lvyueshenhe = "/doctor/perform-confirm";//履约审核
    public static final String lvyueweirenzhengdetial = "/doctor/perform-auth-detail";//履约认证详情
    public static final String lvyueyirenzhengdetial = "/doctor/performance-public-detail";//履约已认证详情
    /**
     * Ends with residentId=, which entry "1" completes in the performancebegin branch.
     */
    public static final String performancebegin = "/doctor/performance-begin?residentId=";//履约开始
    public static final String performancecustomdetail = "/doctor/performance-custom-detail";//定制服务详情
    /**
     * Ends with serviceCode=, completed from the named key serviceCode before the other values.
     */
    public static final String performancepublicdetail = "/doctor/performance-public-detail?serviceCode=";//公众详情
    public static final String remind_detail = "/doctor/perform-remind-detail";
    public static final String change_record = "/doctor/crowd-change-record";
    /**
     * Ends with id=, completed from the named key id.
     */
    public static final String articledetails = "/doctor/article-details?id=";
    public static final String signapplylist = "/doctor/sign-apply-list";//签约申请列表
    public static final String residentCardNo = "/doctor/sign-family-health-card";//社保卡号填写
    /**
     * Ends with residentId=, completed by entry "1".
     */
    public static final String signfamilyinfoedit = "/doctor/sign-family-info-edit?residentId=";//家庭信息
    public static final String signfamilyselectpackage = "/doctor/sign-family-select-package?type=update";//服务包
    public static final String familySigningpackage = "/doctor/sign-familySigning-package?type=docFree";//免费签约服务包
    public static final String medical_account = "/doctor/bind-medical-account";//医保账户授权页面
    /**
     * This and MYSIGN_USERID end in a parameter name, and entry "1" completes each.
     */
    public static final String MYSIGN_RESCISSION = "/public/mysign-history?patientId=";//我的签约记录
    public static final String MYSIGN_USERID = "/public/mysign-manager?userId=";//公众签约
    public static final String SIGN_APPLICATION = "/public/sign-application";//公众线上签约
    public static final String SIGN_APPLICATION_DETAIL = "/doctor/sign-application-detail";//签约申请详情
    public static final String patient_details = "/doctor/patient-details";//随访患者详情
    public static final String HEALTH_TREATMENT_LIST = "/public/transfer-treatment-list";//患者的转诊列表
    public static final String ADVISORY_STATISTICS = "/doctor/advisory-statistics";//咨询量统计
    public static final String AUDITING = "/doctor/doctor-auditing-recording";
    public static final String SERVICE_LIST = "/doctor/service-list";
    public static final String WORKLOAD_COUNT = "/doctor/workload-count";
    public static final String feedback = "/public/help-and-feedback";
    public static final String RECIPE_RECORD = "/doctor/recipeRecord";//续方签约处方记录
    public static final String HEALTH_RECORD_PHARMACY_RECORD = "/doctor/health-record-pharmacy-record";//医生端-买药记录
    /**
     * This and HOSPITAL_ANAPPOINTMENT end with userId=; entry "1" completes it and entry "2"
     * becomes userName.
     */
    public static final String HOSPITAL_LIST = "/public/international-hospital-list?userId=";//国际医院-用户端
    public static final String HOSPITAL_ANAPPOINTMENT = "/public/make-anappointment-hospital?userId=";//国际医院_预约专家
    public static final String MEDICAL_TECHNOLOGY_SYNERGY = "/doctor/medical-technology-synergy";//医技协同
    public static final String XvYue = "/doctor/contract-extension-detail";//提供延期详情
    /**
     * The pharmacy_ paths start with '/#/', a fragment route, and their branches append them to
     * H5_HOST with no parameters; pharmacy_medicationDetails has no case and is returned
     * unchanged.
     */
    public static final String pharmacy_WaitTakeMedicine = "/#/WaitTakeMedicine";//待取药-医生做回诊
    public static final String pharmacy_dataStatistics = "/#/dataStatistics";//药店管家首页数据统计页面
    public static final String pharmacy_aboutUs = "/#/aboutUs";//关于我们
    public static final String pharmacy_feedback = "/#/feedback";//意见和反馈
    public static final String pharmacy_previewDrugstores = "/#/previewDrugstores";//预览
    public static final String pharmacy_employorderCenter = "/#/orderCenter";//订单管理
    public static final String pharmacy_employManager = "/#/employManager";//员工管理
    public static final String pharmacy_upperShelf = "/#/upperShelf";//上架管理
    public static final String pharmacy_pharmacyManagement = "/#/pharmacyManagement";//商品管理
    public static final String pharmacy_medicationDetails = "/#/medicationDetails?drugId=";//详情
    /**
     * The heart-failure-center paths from here on are served from H5_HOST, and several of their
     * branches read the map without checking it for null.
     */
    public static final String collaborativeelection = "/heart-failure-center/collaborative-selection";
    public static final String createRecordInfoPreview = "/heart-failure-center/create-record-info-preview";
    public static final String createRecordInfo = "/heart-failure-center/create-record-info";
    public static final String patientDetails = "/heart-failure-center/patient-detail";//患者详情页面
    public static final String followUpTable = "/heart-failure-center/follow-up-table";//随访表单
    public static final String addFollowUp = "/heart-failure-center/add-follow-up";//新增 -编辑 -查看随访资料
    public static final String followUpContainer = "/heart-failure-center/follow-up-container";//随访

    /**
     * 打开内置浏览器
     */
    public static void toX5Browser(@NonNull Activity activity, @NonNull String url) {
        // Builds with a null map, so only branches that need no parameters produce a complete
        // address here; the result then opens in BrowserX5Activity instead of BrowserActivity.
        String murl = getBrowserUrl(activity, url, null);

        BrowserX5Activity.toActivity(activity, murl);
    }

    public static void toBrowser(@NonNull Activity activity, @NonNull String url) {
        // A null map makes getBrowserUrl take each branch's no-parameter route; HEALTH_FILES_LIST,
        // for example, then falls back to the UserLoginBean user id.
        toBrowser(activity, url, null);
    }

    public static void toBrowser(@NonNull Activity activity, @NonNull String url, @NonNull int share) {
        // Same as the two-argument form, but the share value reaches BrowserActivity through the
        // four-argument overload.
        toBrowser(activity, url, null, share);
    }

    public static void FjhtoBrowser(@NonNull Activity activity, @NonNull String url, Map<String, Object> map) {
        // Builds the address exactly as toBrowser does; only the launch differs, going through
        // BrowserActivity.fjhtoActivity.
        String murl = getBrowserUrl(activity, url, map);

        BrowserActivity.fjhtoActivity(activity, murl);
    }

    public static void toBrowser(@NonNull Activity activity, @NonNull String url, Map<String, Object> map) {
        // The address is resolved before launch, so an unregistered url reaches BrowserActivity
        // untouched and a build that threw reaches it as whatever getBrowserUrl had built so far.
        String murl = getBrowserUrl(activity, url, map);

        BrowserActivity.toActivity(activity, murl);
    }

    public static void toBrowser(@NonNull Activity activity, @NonNull String url, Map<String, Object> map, @NonNull int share) {
        // Resolves with the given map, then passes share to the BrowserActivity overload that
        // takes it.
        String murl = getBrowserUrl(activity, url, map);

        BrowserActivity.toActivity(activity, murl, share);
    }

    /**
     * 根据页面路径和参数拼接完整的H5地址，未登记的路径原样返回，出错时返回空串
     */
    public static String getBrowserUrl(@NonNull Activity activity, @NonNull String url, Map<String, Object> map) {
        // Starts empty so that a null url, whose switch throws NullPointerException inside the
        // try, returns an empty string. When a branch throws after its first assignment, the outer
        // catch keeps the partly built value, usually host plus path.
        String tempUrl = "";
        try {
            // A String switch compares with equals, so url must match a constant exactly, any
            // query text in the constant included. Map values are concatenated with no URL
            // encoding, so callers must pass text already fit for a query string, and a missing
            // key writes the text null.
            switch (url) {
                case BEFORE_DIAGNOSE_INFO://诊前信息表
                    // Most branches use AppConfig.H5_HOST; the collaboration and referral branches
                    // use H5_HOST_XIEZUOPINGTAI, and four signing branches use H5_HOST_NEWHEALTHY.
                    tempUrl = AppConfig.H5_HOST + BEFORE_DIAGNOSE_INFO;
                    if (map != null) {
                        // Uses a named key; many other branches use numbered keys "1", "2" and so
                        // on, whose meaning is fixed only by how each branch reads them.
                        tempUrl += "?businessId=" + map.get("businessId");
                    }
                    break;
                case DOCTOR_FOLLOW_LIST://我的签约列表
                    tempUrl = AppConfig.H5_HOST + DOCTOR_FOLLOW_LIST;
                    if (map != null) {
                        // With a map the list gets userId from entry "1": {"1":"7"} gives
                        // ?pageIndex=1&pageSize=10&searchText=&userId=7. Without a map the same
                        // paging and empty searchText are sent with no userId.
                        tempUrl += "?pageIndex=" + 1 + "&pageSize=" + 10 + "&searchText=" + "" + "&userId=" + map.get("1");
                    } else {
                        tempUrl += "?pageIndex=" + 1 + "&pageSize=" + 10 + "&searchText=" + "";
                    }
                    break;
                case DOCTOR_FOLLOW_UP://我的随访
                    tempUrl = AppConfig.H5_HOST + DOCTOR_FOLLOW_UP;
                    if (map != null) {
                        // Entries "1", "2" and "3" become visitDoctor, visitUser and
                        // visitUsername; callers must put each value under its matching number.
                        tempUrl += "?visitDoctor=" + map.get("1");
                        tempUrl += "&visitUser=" + map.get("2");
                        tempUrl += "&visitUsername=" + map.get("3");
                    }
                    break;
                case CO_DIAGNOSIS_BILLING://医联体转诊开单
                    tempUrl = AppConfig.H5_HOST + CO_DIAGNOSIS_BILLING;
                    if (map != null) {
                        // Entries "1" to "3" become visitNO, doctorId and userId, with the
                        // parameter name visitNO written in that capitalisation.
                        tempUrl += "?visitNO=" + map.get("1");
                        tempUrl += "&doctorId=" + map.get("2");
                        tempUrl += "&userId=" + map.get("3");
                    }
                    break;
                case COLLABORATIVE_CLINIC:
                    tempUrl = AppConfig.H5_HOST + COLLABORATIVE_CLINIC;
                    if (map != null) {
                        // Entries "1" to "3" become doctorId, userId and orgCode.
                        tempUrl += "?doctorId=" + map.get("1");
                        tempUrl += "&userId=" + map.get("2");
                        tempUrl += "&orgCode=" + map.get("3");
                    }
                    break;
                case DIAGNOSIS_BILLING2:// （展示处方）确认处方
                    tempUrl = AppConfig.H5_HOST + DIAGNOSIS_BILLING2;
                    if (map != null) {
                        // Entry "1" is appended raw because the constant already ends in userId=.
                        // dialogueId is added only when entry "3" is non-null, so a missing entry
                        // leaves it out instead of writing null.
                        tempUrl += map.get("1");
                        tempUrl += "&doctorId=" + map.get("2");
                        if (map.get("3") != null) {
                            tempUrl += "&dialogueId=" + map.get("3");
                        }
                    }
                    break;
                case ChooseHospital://转诊
                    tempUrl = AppConfig.H5_HOST + ChooseHospital;
                    if (map != null) {

                        // Entry "1" completes the userId= at the end of the constant, and entry
                        // "2" follows as doctorId.
                        tempUrl = tempUrl + map.get("1");
                        tempUrl = tempUrl + "&doctorId=" + map.get("2");
                    }
                    break;
                case DIAGNOSIS_BILLING://确认处方
                    tempUrl = AppConfig.H5_HOST + DIAGNOSIS_BILLING;
                    if (map != null) {
                        // pageName is fixed, so its emptiness check always passes and the query
                        // always opens with it; every other value is added only when non-empty.
                        // Example: userId u1, no doctorId, visitNo v9 gives
                        // ?pageName=upperDoctorOrder&userId=u1&visitNo=v9. A non-String value
                        // makes a cast throw, and the outer catch then returns host plus path.
                        String pageName = "upperDoctorOrder";
                        String userId = (String) map.get("1");
                        String doctorId = (String) map.get("2");
                        String visitNo = (String) map.get("3");


                        tempUrl = tempUrl + "?";
                        if (!TextUtils.isEmpty(pageName)) {
                            tempUrl = tempUrl + "pageName=" + pageName;
                        }
                        if (!TextUtils.isEmpty(userId)) {
                            tempUrl = tempUrl + "&userId=" + userId;
                        }
                        if (!TextUtils.isEmpty(doctorId)) {
                            tempUrl = tempUrl + "&doctorId=" + doctorId;
                        }
                        if (!TextUtils.isEmpty(visitNo)) {
                            tempUrl = tempUrl + "&visitNo=" + visitNo;
                        }
                    }
                    break;
                case RECORD_OF_RENEWABLE://可线上续方的处方记录列表
                    tempUrl = AppConfig.H5_HOST + RECORD_OF_RENEWABLE;
                    if (map != null) {
                        // Reads the named key doctorId, as does the next branch, unlike the
                        // numbered keys nearby.
                        tempUrl += "?doctorId=" + map.get("doctorId");
                    }
                    break;
                case CONTINUED_LIST_PRESCRIPTION2://常用续方处方记录2
                    tempUrl = AppConfig.H5_HOST + CONTINUED_LIST_PRESCRIPTION2;
                    if (map != null) {
                        tempUrl += "?doctorId=" + map.get("doctorId");
                    }
                    break;
                case MY_Patient://我的患者
                    // Branches like this one ignore the map entirely and return host plus path, so
                    // they work with a null map too.
                    tempUrl = AppConfig.H5_HOST + MY_Patient;
                    break;
                case DRUG_MONTHLY_STATISTICAL_REPORT://月度统计表
                    tempUrl = AppConfig.H5_HOST + DRUG_MONTHLY_STATISTICAL_REPORT;
                    if (map != null) {
                        // Entry "1" becomes drugstore.
                        tempUrl += "?drugstore=" + map.get("1");
                    }
                    break;
                case MONTHLY_STATISTICAL_REPORT://医生月度统计表
                    tempUrl = AppConfig.H5_HOST + MONTHLY_STATISTICAL_REPORT;
                    break;
                case HEALTH_TREATMENT_LIST://患者的转诊列表
                    tempUrl = AppConfig.H5_HOST + HEALTH_TREATMENT_LIST;
                    if (map != null) {
                        tempUrl += "?patientId=" + map.get("1");
                    }
                    break;
                case DOCTOR_Moban://医生模板
                    tempUrl = AppConfig.H5_HOST + DOCTOR_Moban;
                    if (map != null) {
                        // The constant ends in doctorId=, so the id from the named key is appended
                        // with no separator.
                        tempUrl += map.get("doctorId");
                    }
                    break;
                case FAMILYMEMBER://家庭成员
                    tempUrl = AppConfig.H5_HOST + FAMILYMEMBER;
                    if (map != null) {
                        // Entries "1" and "2" become signId and mainUserId.
                        tempUrl += "?signId=" + map.get("1");
                        tempUrl += "&mainUserId=" + map.get("2");
                    }
                    break;
                case feedback://帮助与反馈
                    tempUrl = AppConfig.H5_HOST + feedback;
                    if (map != null) {
                        tempUrl += "?patientId=" + map.get("1");
                    }
                    break;
                case pharmacy_feedback://意见和反馈
                    tempUrl = AppConfig.H5_HOST + pharmacy_feedback;
                    break;
                case pharmacy_employorderCenter://订单管理
                    tempUrl = AppConfig.H5_HOST + pharmacy_employorderCenter;
                    break;
                case pharmacy_aboutUs://关于我们
                    tempUrl = AppConfig.H5_HOST + pharmacy_aboutUs;
                    break;
                case pharmacy_previewDrugstores://预览
                    tempUrl = AppConfig.H5_HOST + pharmacy_previewDrugstores;
                    break;
                case ABOUT_US://医生端-关于我们
                    tempUrl = AppConfig.H5_HOST + ABOUT_US;
                    break;
                case DIRECT://基层开转专科
                    tempUrl = AppConfig.H5_HOST + DIRECT;
                    if (map != null) {
                        // Named keys patientId and memberTypeCode, each written even when missing.
                        tempUrl = tempUrl + "?patientId=" + map.get("patientId");
                        tempUrl = tempUrl + "&memberTypeCode=" + map.get("memberTypeCode");
                    }
                    break;
                case HEALTH_FILES_LIST://就诊记录
                    tempUrl = AppConfig.H5_HOST + HEALTH_FILES_LIST;
                    if (map != null) {
                        // With a map, userId comes from entry "1" and type is doctor; without one,
                        // userId is the UserLoginBean user id and type is user.
                        tempUrl += "?userId=" + map.get("1");
                        tempUrl += "&type=doctor";
                    } else {
                        tempUrl += "?userId=" + UserLoginBean.getUserLoginBean(activity).getUserId();
                        tempUrl += "&type=user";
                    }
                    break;
                case HEALTH_FILES_LISTDoctor://就诊记录
                    tempUrl = AppConfig.H5_HOST + HEALTH_FILES_LISTDoctor;
                    if (map != null) {
                        // With a map, entry "1" completes userId= and entry "2" adds doctorId;
                        // without one, the UserLoginBean user id fills userId and no doctorId is
                        // sent.
                        tempUrl += map.get("1");
                        tempUrl += "&doctorId=" + map.get("2");
                    } else {
                        tempUrl += UserLoginBean.getUserLoginBean(activity).getUserId();
                    }

                    break;
                case Siwangxinxi://查看住户死亡信息
                    tempUrl = AppConfig.H5_HOST + Siwangxinxi;
                    if (map != null) {
                        // Entry "1" or, with no map, the UserLoginBean user id completes the
                        // trailing userId=.
                        tempUrl += map.get("1");
                    } else {
                        tempUrl += UserLoginBean.getUserLoginBean(activity).getUserId();
                    }
                    break;
                case Siwandengji://死亡登记
                    tempUrl = AppConfig.H5_HOST + Siwandengji;
                    if (map != null) {
                        // Same fallback for the trailing residentId=: entry "1" if a map is given,
                        // otherwise the UserLoginBean user id.
                        tempUrl += map.get("1");
                    } else {
                        tempUrl += UserLoginBean.getUserLoginBean(activity).getUserId();
                    }
                    break;
                case workbench://工作台详情
                    // These five named keys form a query block that repeats in the phthisis
                    // branches below, some of which add disabled or id, and patient_home sends
                    // only the first three.
                    tempUrl = AppConfig.H5_HOST + workbench;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                    }
                    break;
                case RECORDING_RECIPE_DETAIL://开方功能-模板管理-模板详情
                    tempUrl = AppConfig.H5_HOST + RECORDING_RECIPE_DETAIL;
                    if (map != null) {
                        // recipeNo is added only when a map exists, but the inner try reads
                        // entries "2" and "3" regardless; with a null map that read throws, the
                        // inner catch prints the trace, and the address ends at the path.
                        tempUrl += "?recipeNo=" + map.get("1");
                    }
                    try {
                        // Each value is joined to an empty string before the check, so a null
                        // entry becomes the text null and still counts as non-empty.
                        if (!TextUtils.isEmpty("" + map.get("2"))) {
                            tempUrl += "&uniqueId=" + map.get("2");
                        }
                        if (!TextUtils.isEmpty("" + map.get("3"))) {
                            tempUrl += "&presId=" + map.get("3");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;

                case addusedrug://用药推荐
                    tempUrl = AppConfig.H5_HOST + addusedrug;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                        // disabled is optional and tested with containsKey, so a key present with
                        // a null value still writes disabled=null.
                        if (map.containsKey("disabled")) {
                            tempUrl += "&disabled=" + map.get("disabled");
                        }
                    }
                    break;
                case addreviewplan://复查计划
                    tempUrl = AppConfig.H5_HOST + addreviewplan;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                        if (map.containsKey("disabled")) {
                            tempUrl += "&disabled=" + map.get("disabled");
                        }
                    }
                    break;
                case recorddetail://诊疗记录
                    tempUrl = AppConfig.H5_HOST + recorddetail;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                        if (map.containsKey("disabled")) {
                            tempUrl += "&disabled=" + map.get("disabled");
                        }
                    }
                    break;
                case notice_detail://通知详情表
                    tempUrl = AppConfig.H5_HOST + notice_detail;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                        // Same five-key block as workbench, followed by the named key id.
                        tempUrl += "&id=" + map.get("id");
                    }
                    break;
                case first_perform://首次履约表
                    tempUrl = AppConfig.H5_HOST + first_perform;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                    }
                    break;
                case phthisis_perform:
                    tempUrl = AppConfig.H5_HOST + phthisis_perform;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                        tempUrl += "&eventState=" + map.get("eventState");
                        tempUrl += "&eventType=" + map.get("eventType");
                    }
                    break;
                case patient_home:
                    tempUrl = AppConfig.H5_HOST + patient_home;
                    if (map != null) {
                        tempUrl += "?bizId=" + map.get("bizId");
                        tempUrl += "&patientCaseId=" + map.get("patientCaseId");
                        // Only the first three keys of the shared block are sent here.
                        tempUrl += "&patientTreatmentId=" + map.get("patientTreatmentId");
                    }
                    break;
                case doctorperformancefollow://履约详情
                    tempUrl = AppConfig.H5_HOST + doctorperformancefollow;
                    if (map != null) {
                        // Named keys residentId, id and performeContentType;
                        // performancecustomdetail below sends the same three.
                        tempUrl += "?residentId=" + map.get("residentId");
                        tempUrl += "&id=" + map.get("id");
                        tempUrl += "&performeContentType=" + map.get("performeContentType");
                    }
                    break;
                case Luyue:
                    tempUrl = AppConfig.H5_HOST + Luyue;
                    if (map != null) {
                        // The numbering differs from DOCTOR_FOLLOW_UP: here "1" is visitUser, "2"
                        // visitUsername and "3" visitDoctor.
                        tempUrl += "?visitUser=" + map.get("1");
                        tempUrl += "&visitUsername=" + map.get("2");
                        tempUrl += "&visitDoctor=" + map.get("3");
                    }
                    break;
                case doctorIntroduce:
                    tempUrl = AppConfig.H5_HOST + doctorIntroduce;
                    // Named keys doctorId and userId.
                    if (map != null) {
                        tempUrl += "?doctorId=" + map.get("doctorId");
                        tempUrl += "&userId=" + map.get("userId");
                    }
                    break;
                case doctorinfo://签约-查看医生信息
                    // The constant already started a query, so the marker joins with '&'. This
                    // branch and the next three use H5_HOST_NEWHEALTHY.
                    tempUrl = AppConfig.H5_HOST_NEWHEALTHY + doctorinfo + "&zjjknewpage=NewPublicWeb";
                    if (map != null) {
                        tempUrl += "&doctorId=" + map.get("1");
                    }
                    break;
                case doctorinfosigntype://签约-查看医生信息
                    // This constant has no query, so the marker opens with '?' and doctorId
                    // follows with '&'.
                    tempUrl = AppConfig.H5_HOST_NEWHEALTHY + doctorinfosigntype + "?zjjknewpage=NewPublicWeb";
                    if (map != null) {
                        tempUrl += "&doctorId=" + map.get("1");
                    }
                    break;
                case mysigninfo://查看我的签约信息页面
                    tempUrl = AppConfig.H5_HOST_NEWHEALTHY + mysigninfo + "?zjjknewpage=NewPublicWeb";
                    if (map != null) {
                        tempUrl += "&residentId=" + map.get("residentId");
                    }
                    // The id card number is added only when UserStatesUtils.hasidcrad returns true
                    // for this activity, and is read from UserInfoBean.
                    if (UserStatesUtils.hasidcrad(activity)) {
                        tempUrl += "&idCardNo=" + UserInfoBean.getUserInfoBean(activity).getIdCardNo();
                    }
                    break;
                case patientsignorglist://签约-查看签约信息
                    tempUrl = AppConfig.H5_HOST_NEWHEALTHY + patientsignorglist + "?zjjknewpage=NewPublicWeb";
                    if (UserStatesUtils.hasidcrad(activity)) {
                        tempUrl += "&idCardNo=" + UserInfoBean.getUserInfoBean(activity).getIdCardNo();
                    }
                    break;
                case signinfo://签约-查看签约信息
                    tempUrl = AppConfig.H5_HOST_NEWHEALTHY + signinfo + "?zjjknewpage=NewPublicWeb";
                    break;
                case ZJ_XufangKaidan://续方处方记录列表
                    tempUrl = AppConfig.H5_HOST + ZJ_XufangKaidan;
                    break;
                case PROTOCOL://医生用户使用协议
                    // Returns the literal address, equal to PROTOCOL, with no host prefix.
                    tempUrl = "https://doctor.example/#/doctor/protocol";
                    break;
                case medical_account://医保账户授权页面
                    tempUrl = AppConfig.H5_HOST + medical_account;
                    break;
                case DOCTOR_Chufangdingdanchaxun://处方订单查询
                    tempUrl = AppConfig.H5_HOST + DOCTOR_Chufangdingdanchaxun;
                    break;
                case DOCTOR_Chufangdingdanchaxunitemdetical://处方订单查询item详情
                    // The map is read in the same expression that sets tempUrl, so a null map
                    // throws before the assignment and the method returns an empty string.
                    tempUrl = AppConfig.H5_HOST + DOCTOR_Chufangdingdanchaxunitemdetical + (String) map.get("visitNo");
                    break;
                case exceptionalert://发起状态异常提示
                    tempUrl = AppConfig.H5_HOST + exceptionalert;
                    break;
                case HISTORY_TREATMENT_LIST://查看历史转诊
                    tempUrl = AppConfig.H5_HOST + HISTORY_TREATMENT_LIST;
                    // Always uses the UserLoginBean user id; the map is ignored.
                    tempUrl += "?userId=" + UserLoginBean.getUserLoginBean(activity).getUserId();
                    break;
                case AGREEMENT://用户个人信息授权使用协议
                    tempUrl = AppConfig.H5_HOST + AGREEMENT;
                    break;
                case MYSIGN_RESCISSION://我的签约记录
                    tempUrl = AppConfig.H5_HOST + MYSIGN_RESCISSION;
                    if (map != null) {
                        // Entry "1" completes the patientId= at the end of the constant.
                        tempUrl += map.get("1");
                    }
                    break;
                case MYSIGN_USERID://公众签约
                    tempUrl = AppConfig.H5_HOST + MYSIGN_USERID;
                    if (map != null) {
                        tempUrl += map.get("1");
                    }
                    break;
                case doctorrenew://续约详情
                    tempUrl = AppConfig.H5_HOST + doctorrenew;
                    if (map != null) {
                        // Named keys signId and expired.
                        tempUrl += "?signId=" + map.get("signId");
                        tempUrl += "&expired=" + map.get("expired");
                    }
                    break;
                case DOCTOR_XieZuomenzhen:
                    tempUrl = AppConfig.H5_HOST + DOCTOR_XieZuomenzhen;
                    tempUrl = tempUrl + "?";
                    // There is no null check: with a null map the path and '?' are already in
                    // tempUrl, so the outer catch returns host, path and '?'.
                    tempUrl = tempUrl + "doctorId=" + (String) map.get("1");
                    break;
                case DOCTOR_XieZuomenzhenpro:
                    tempUrl = AppConfig.H5_HOST + DOCTOR_XieZuomenzhenpro;
                    // The constant already holds type=pro, so doctorId joins with '&'; a null map
                    // leaves host, path and '&', and the next branch behaves the same.
                    tempUrl = tempUrl + "&";
                    tempUrl = tempUrl + "doctorId=" + (String) map.get("1");
                    break;
                case DOCTOR_ZhenDuankaidan:
                    tempUrl = AppConfig.H5_HOST + DOCTOR_ZhenDuankaidan;
                    tempUrl = tempUrl + "&";
                    tempUrl = tempUrl + "doctorId=" + (String) map.get("1");
                    break;
                case DRUG_RECIPE_DETAIL://处方详情
                    tempUrl = AppConfig.H5_HOST + DRUG_RECIPE_DETAIL;
                    if (map != null) {
                        tempUrl += "?recipeNo=" + map.get("1");
                        // flag is optional and tested with containsKey.
                        if (map.containsKey("2")) {
                            tempUrl += "&flag=" + map.get("2");
                        }
                    }
                    break;
                case DRUG_RECIPE_DETAILSaoma://处方详情
                    tempUrl = AppConfig.H5_HOST + DRUG_RECIPE_DETAILSaoma;
                    if (map != null) {
                        // Joins with '&' because the constant already carries active=1.
                        tempUrl += "&recipeNo=" + map.get("1");
                        if (map.containsKey("2")) {
                            tempUrl += "&flag=" + map.get("2");
                        }
                    }
                    break;
                case PriDOCTOR_ZhenDuankaidan:
                    tempUrl = AppConfig.H5_HOST + PriDOCTOR_ZhenDuankaidan;
                    break;
                case DOCTOR_Chakanzhenqianxinxibiao:
                    // Built in one expression, so a null map leaves the result empty; entry "1"
                    // completes businessId= and entry "2" becomes userId.
                    tempUrl = AppConfig.H5_HOST + DOCTOR_Chakanzhenqianxinxibiao + (String) map.get("1") + "&userId=" + (String) map.get("2");
                    break;
                case DOCTOR_Chakanzhenqianxinxibiao_phone:
                    // Same shape as the branch above, with entry "2" sent as doctorphonenum.
                    tempUrl = AppConfig.H5_HOST + DOCTOR_Chakanzhenqianxinxibiao_phone + (String) map.get("1") + "&doctorphonenum=" + (String) map.get("2");
                    break;
                case workdetial://工作台详情
                    // The constant's trailing '?' lets applyId follow directly.
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + workdetial;
                    if (map != null) {
                        tempUrl += "applyId=" + map.get("applyId");
                    }
                    break;
                case acceptwork://协作接收工作台
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + acceptwork;
                    if (map != null) {
                        tempUrl += "?applyId=" + map.get("applyId");
                        // type is optional, while applyId is written whenever a map is given.
                        if (map.containsKey("type")) {
                            tempUrl += "&type=" + map.get("type");
                        }
                    }
                    break;
                case applywork://协作工作台
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + applywork;
                    if (map != null) {
                        tempUrl += "?applyId=" + map.get("applyId");
                        if (map.containsKey("type")) {
                            tempUrl += "&type=" + map.get("type");
                        }
                    }
                    break;
                case applycollaboration:
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + applycollaboration;
                    if (map != null) {
                        // With an id key the query carries only id and type; without it, seven
                        // patient and organisation fields are sent instead. The same two-way
                        // choice repeats in the four referral branches below.
                        if (map.containsKey("id")) {
                            tempUrl += "?id=" + map.get("id");
                            tempUrl += "&type=" + map.get("type");
                        } else {
                            tempUrl += "?patientName=" + map.get("patientName");
                            tempUrl += "&patientGender=" + map.get("patientGender");
                            tempUrl += "&patientAge=" + map.get("patientAge");
                            tempUrl += "&patientMobile=" + map.get("patientMobile");
                            tempUrl += "&patientIdCardNo=" + map.get("patientIdCardNo");
                            tempUrl += "&orgCode=" + map.get("orgCode");
                            tempUrl += "&orgName=" + map.get("orgName");
                        }
                    }
                    break;
                case hospitalizationdown:
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + hospitalizationdown;
                    if (map != null) {
                        if (map.containsKey("id")) {
                            tempUrl += "?id=" + map.get("id");
                            tempUrl += "&type=" + map.get("type");
                        } else {
                            tempUrl += "?patientName=" + map.get("patientName");
                            tempUrl += "&patientGender=" + map.get("patientGender");
                            tempUrl += "&patientAge=" + map.get("patientAge");
                            tempUrl += "&patientMobile=" + map.get("patientMobile");
                            tempUrl += "&patientIdCardNo=" + map.get("patientIdCardNo");
                            tempUrl += "&orgCode=" + map.get("orgCode");
                            tempUrl += "&orgName=" + map.get("orgName");
                        }
                    }
                    break;
                case hospitalizationup:
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + hospitalizationup;
                    if (map != null) {
                        if (map.containsKey("id")) {
                            tempUrl += "?id=" + map.get("id");
                            tempUrl += "&type=" + map.get("type");
                        } else {
                            tempUrl += "?patientName=" + map.get("patientName");
                            tempUrl += "&patientGender=" + map.get("patientGender");
                            tempUrl += "&patientAge=" + map.get("patientAge");
                            tempUrl += "&patientMobile=" + map.get("patientMobile");
                            tempUrl += "&patientIdCardNo=" + map.get("patientIdCardNo");
                            tempUrl += "&orgCode=" + map.get("orgCode");
                            tempUrl += "&orgName=" + map.get("orgName");
                        }
                    }
                    break;
                case outpatientup:
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + outpatientup;
                    if (map != null) {
                        if (map.containsKey("id")) {
                            tempUrl += "?id=" + map.get("id");
                            tempUrl += "&type=" + map.get("type");
                        } else {
                            tempUrl += "?patientName=" + map.get("patientName");
                            tempUrl += "&patientGender=" + map.get("patientGender");
                            tempUrl += "&patientAge=" + map.get("patientAge");
                            tempUrl += "&patientMobile=" + map.get("patientMobile");
                            tempUrl += "&patientIdCardNo=" + map.get("patientIdCardNo");
                            tempUrl += "&orgCode=" + map.get("orgCode");
                            tempUrl += "&orgName=" + map.get("orgName");
                        }
                    }
                    break;
                case outpatientdown:
                    tempUrl = AppConfig.H5_HOST_XIEZUOPINGTAI + outpatientdown;
                    if (map != null) {
                        if (map.containsKey("id")) {
                            tempUrl += "?id=" + map.get("id");
                            tempUrl += "&type=" + map.get("type");
                        } else {
                            tempUrl += "?patientName=" + map.get("patientName");
                            tempUrl += "&patientGender=" + map.get("patientGender");
                            tempUrl += "&patientAge=" + map.get("patientAge");
                            tempUrl += "&patientMobile=" + map.get("patientMobile");
                            tempUrl += "&patientIdCardNo=" + map.get("patientIdCardNo");
                            tempUrl += "&orgCode=" + map.get("orgCode");
                            tempUrl += "&orgName=" + map.get("orgName");
                        }
                    }
                    break;
                case DOCTOR_RECIPE_DETAIL://处方详情-处方流转
                    tempUrl = AppConfig.H5_HOST + DOCTOR_RECIPE_DETAIL;
                    if (map != null) {
                        tempUrl += "?recipeNo=" + map.get("1");
                    }

                    break;
                case RECIPE_LIST://处方列表
                    tempUrl = AppConfig.H5_HOST + RECIPE_LIST;

                    break;
                case PUBLIC_PROTOCOL://用户使用协议
                    tempUrl = AppConfig.H5_HOST + PUBLIC_PROTOCOL;

                    break;
                case PUBLIC_QianyuexieyiDcotor://协议详情（医生端）登录
                    tempUrl = AppConfig.H5_HOST + PUBLIC_QianyuexieyiDcotor;
                    if (map != null) {
                        // Entries "1" and "2" become protocolId and signId.
                        tempUrl += "?protocolId=" + map.get("1");
                        tempUrl += "&signId=" + map.get("2");
                    }
                    break;
                case QianyuexieyiUser://用户签约服务协议
                    tempUrl = AppConfig.H5_HOST + QianyuexieyiUser;
                    if (map != null) {
                        tempUrl += map.get("1");
                    }
                    break;
                case QUANBUBAOXIAN://全部保险
                    tempUrl = AppConfig.H5_HOST + QUANBUBAOXIAN;
                    break;
                case RECIPE_DETAIL://处方记录
                    tempUrl = AppConfig.H5_HOST + RECIPE_DETAIL;
                    if (map != null) {
                        tempUrl += "?recipeNo=" + map.get("1");
                    }
                    break;
                case TRANSFER_TREATMENT_PATIENT://转诊患者资料
                    tempUrl = AppConfig.H5_HOST + TRANSFER_TREATMENT_PATIENT;
                    if (map != null) {
                        tempUrl += "?patientId=" + map.get("1");
                    }
                    break;
                case TREATMENT_SIGN://（新）签署履约协议（开转诊)
                    tempUrl = AppConfig.H5_HOST + TREATMENT_SIGN;
                    if (map != null) {
                        tempUrl += "?userId=" + map.get("1");
                    }
                    break;

                case SALES_STATISTICS://销售统计
                    tempUrl = AppConfig.H5_HOST + SALES_STATISTICS;
                    if (map != null) {
                        tempUrl += "?drugstore=" + map.get("1");
                    }
                    break;

                case MESSAGE_RECIPE_DETAIL://通知内容
                    tempUrl = AppConfig.H5_HOST + MESSAGE_RECIPE_DETAIL;
                    if (map != null) {
                        tempUrl += "?recipeNo=" + map.get("1");
                    }
                    break;
                case operation_note://术前术后
                    tempUrl = AppConfig.H5_HOST + operation_note;
                    if (map != null) {
                        tempUrl += "?teamId=" + map.get("teamId");
                    }
                    break;

                case PUBLC_HEALTH_FILES_LIST://公共的查询患者的健康档案
                    tempUrl = AppConfig.H5_HOST + PUBLC_HEALTH_FILES_LIST;
                    if (map != null) {
                        // Entries "1" and "2" become idCardNo and name.
                        tempUrl += "?idCardNo=" + map.get("1");
                        tempUrl += "&name=" + map.get("2");
                    }
                    break;
                case DOCTOR_SIGN_PACKAGE://签约包详情
                    tempUrl = AppConfig.H5_HOST + DOCTOR_SIGN_PACKAGE;
                    if (map != null) {
                        // Each of the four values is added only when non-empty, and entry "3" is
                        // sent under the name patientId. Example: type a, doctorId d1, userId u2,
                        // no entry "4" gives ?type=a&doctorId=d1&patientId=u2.
                        String type = (String) map.get("1");
                        String doctorId = (String) map.get("2");
                        String userId = (String) map.get("3");
                        String memberTypeCode = (String) map.get("4");
                        tempUrl = tempUrl + "?";
                        if (!TextUtils.isEmpty(type)) {
                            tempUrl = tempUrl + "type=" + type;
                        }
                        if (!TextUtils.isEmpty(doctorId)) {
                            tempUrl = tempUrl + "&doctorId=" + doctorId;
                        }
                        if (!TextUtils.isEmpty(userId)) {
                            tempUrl = tempUrl + "&patientId=" + userId;
                        }
                        if (!TextUtils.isEmpty(memberTypeCode)) {
                            tempUrl = tempUrl + "&memberTypeCode=" + memberTypeCode;
                        }
                    }
                    break;
                case SER_LIST://查看已签约
                    tempUrl = AppConfig.H5_HOST + SER_LIST;
                    break;
                case PUBLIC_FOLLOW_LIST://已交费随访医生
                    tempUrl = AppConfig.H5_HOST + PUBLIC_FOLLOW_LIST;
                    break;
                case EXPERT_LECTURE://全国专家讲座
                    tempUrl = AppConfig.H5_HOST + EXPERT_LECTURE;
                    break;
                case SIGN_APPLICATION://公众线上签约
                    tempUrl = AppConfig.H5_HOST + SIGN_APPLICATION;
                    if (map != null) {
                        // Entries "1" to "4" become doctorId, doctorName, orgName and userId.
                        tempUrl += "?doctorId=" + map.get("1");
                        tempUrl += "&doctorName=" + map.get("2");
                        tempUrl += "&orgName=" + map.get("3");
                        tempUrl += "&userId=" + map.get("4");
                    }
                    try {
                        // teamId is added only when the map has exactly five entries and entry "5"
                        // is non-null; a null map throws in size(), and this inner catch swallows
                        // that, leaving the bare path.
                        if (map.size() == 5) {
                            if (map.get("5") != null) {
                                tempUrl += "&teamId=" + map.get("5") + "";
                            }
                        }
                    } catch (Exception ex) {
                    }
                    break;
                case SIGN_APPLICATION_DETAIL://签约申请详情
                    tempUrl = AppConfig.H5_HOST + SIGN_APPLICATION_DETAIL;
                    if (map != null) {
                        tempUrl += "?signId=" + map.get("1");
                    }
                    break;
                case patient_details://随访患者详情
                    tempUrl = AppConfig.H5_HOST + patient_details;
                    if (map != null) {
                        tempUrl += "?userId=" + map.get("userId");
                        // telephone is skipped when null, unlike userId, which is always written.
                        if (map.get("telephone") != null) {
                            tempUrl += "&telephone=" + map.get("telephone");
                        }
                    }
                    break;
                case ADVISORY_STATISTICS://咨询量统计
                    tempUrl = AppConfig.H5_HOST + ADVISORY_STATISTICS;
                    break;
                case GongzhongLuyue:
                    tempUrl = AppConfig.H5_HOST + GongzhongLuyue;
                    if (map != null) {
                        tempUrl += "?patientId=" + map.get("1");
                    }
                    break;
                case HYPERTENSION:
                    // Built in one expression, so a null map leaves the result empty; entry "1"
                    // completes userId=. BLOODSUGER below is the same.
                    tempUrl = AppConfig.H5_HOST + HYPERTENSION + map.get("1");
                    break;
                case BLOODSUGER:
                    tempUrl = AppConfig.H5_HOST + BLOODSUGER + map.get("1");
                    break;
                case Tufashijian:
                    tempUrl = AppConfig.H5_HOST + Tufashijian;
                    break;
                case ADVISORY_DOCTOR://导诊医生
                    tempUrl = AppConfig.H5_HOST + ADVISORY_DOCTOR;
                    if (map != null) {
                        // Named keys doctorId, userId and type.
                        tempUrl += "?doctorId=" + map.get("doctorId");
                        tempUrl += "&userId=" + map.get("userId");
                        tempUrl += "&type=" + map.get("type");
                    }
                    break;
                case DOCTOR_DIAGNOSIS:
                    // Uses the DIAGNOSIS_BILLING path, so this key and DIAGNOSIS_BILLING reach the
                    // same page and differ only in the query: here pageName is entry "1", userId
                    // entry "2" and doctorId entry "3", each added only when non-empty.
                    tempUrl = AppConfig.H5_HOST + DIAGNOSIS_BILLING;
                    if (map != null) {
                        String pageName = (String) map.get("1");
                        String userId = (String) map.get("2");
                        String doctorId = (String) map.get("3");
                        tempUrl = tempUrl + "?";
                        if (!TextUtils.isEmpty(pageName)) {
                            tempUrl = tempUrl + "pageName=" + pageName;
                        }
                        if (!TextUtils.isEmpty(userId)) {
                            tempUrl = tempUrl + "&userId=" + userId;
                        }
                        if (!TextUtils.isEmpty(doctorId)) {
                            tempUrl = tempUrl + "&doctorId=" + doctorId;
                        }
                    }
                    break;
                case pharmacy_employManager://员工管理
                    tempUrl = AppConfig.H5_HOST + pharmacy_employManager;
                    break;
                case pharmacy_upperShelf://上架管理
                    tempUrl = AppConfig.H5_HOST + pharmacy_upperShelf;
                    break;
                case pharmacy_pharmacyManagement://商品管理
                    tempUrl = AppConfig.H5_HOST + pharmacy_pharmacyManagement;
                    break;
                case pharmacy_dataStatistics://药店药店首页数据统计
                    tempUrl = AppConfig.H5_HOST + pharmacy_dataStatistics;
                    break;
                case HOSPITAL_LIST://国际医院首页
                    tempUrl = AppConfig.H5_HOST + HOSPITAL_LIST;
                    if (map != null) {
                        // Entry "1" completes userId= and entry "2" becomes userName.
                        tempUrl += map.get("1");
                        tempUrl += "&userName=" + map.get("2");
                    }
                    break;
                case HOSPITAL_ANAPPOINTMENT://国际医院_预约专家
                    tempUrl = AppConfig.H5_HOST + HOSPITAL_ANAPPOINTMENT;
                    if (map != null) {
                        tempUrl += map.get("1");
                        tempUrl += "&userName=" + map.get("2");
                    }
                    break;
                case GUARANTEE_MY://用户端-我的保单
                    tempUrl = AppConfig.H5_HOST + GUARANTEE_MY;
                    if (map != null) {
                        tempUrl += map.get("1");
                    }
                    break;
                case VISIT_INFO://问诊信息
                    tempUrl = AppConfig.H5_HOST + VISIT_INFO;
                    if (map != null) {
                        tempUrl += "?visitNo=" + map.get("1");
                    }
                    break;
                case PUBLIC_ABOUT_US://公众端-关于我们
                    tempUrl = AppConfig.H5_HOST + PUBLIC_ABOUT_US;
                    break;
                case TREATMENT_LIST://转诊患者列表
                    tempUrl = AppConfig.H5_HOST + TREATMENT_LIST;
                    if (map != null) {
                        // Entry "1" becomes doctorId.
                        tempUrl += "?doctorId=" + map.get("1");
                    }
                    break;
                case FAMILYSIGNING://家庭签约
                    tempUrl = AppConfig.H5_HOST + FAMILYSIGNING;
                    break;
                case FAMILY_MEMBER_LIST://家庭成员
                    tempUrl = AppConfig.H5_HOST + FAMILY_MEMBER_LIST;
                    break;
                case FAMILY_MEMBER_LIST_who://被添加人
                    tempUrl = AppConfig.H5_HOST + FAMILY_MEMBER_LIST_who;
                    break;
                case FAMILY_MEMBER_LIST_add://添加
                    tempUrl = AppConfig.H5_HOST + FAMILY_MEMBER_LIST_add;
                    break;
                case MemberAdd://添加
                    tempUrl = AppConfig.H5_HOST + MemberAdd;
                    break;
                case signfamilyselectpackage://服务包
                    tempUrl = AppConfig.H5_HOST + signfamilyselectpackage;
                    if (map != null) {
                        // Every key is optional; the constant already holds type=update, so each
                        // present value joins with '&'.
                        if (map.containsKey("1")) {
                            tempUrl += "&residentId=" + map.get("1");
                        }
                        if (map.containsKey("2")) {
                            tempUrl += "&signId=" + map.get("2");
                        }
                        if (map.containsKey("3")) {
                            tempUrl += "&residentMobile=" + map.get("3");
                        }
                        if (map.containsKey("4")) {
                            tempUrl += "&residentName=" + map.get("4");
                        }
                        if (map.containsKey("5")) {
                            // Commas in the person type become underscores before sending, so 1,3
                            // becomes 1_3. toString throws if the key maps to null, and the outer
                            // catch then returns what was built so far.
                            String persontype = map.get("5").toString();
                            if (!StringUtils.isEmpty(persontype) && persontype.contains(",")) {
                                persontype = persontype.replace(",", "_");
                            }
                            tempUrl += "&personType=" + persontype;
                        }
                        if (map.containsKey("6")) {
                            tempUrl += "&selected=" + map.get("6");
                        }
                    }

                    break;
                case familySigningpackage://免费签约服务包
                    tempUrl = AppConfig.H5_HOST + familySigningpackage;
                    if (map != null) {
                        if (map.containsKey("1")) {
                            // Optional keys, each joined with '&' after the type=docFree already
                            // in the constant.
                            tempUrl += "&userId=" + map.get("1");
                        }
                        if (map.containsKey("2")) {
                            tempUrl += "&doctorId=" + map.get("2");
                        }
                        if (map.containsKey("3")) {
                            tempUrl += "&memberTypeCode=" + map.get("3");
                        }
                    }
                    break;
                case residentCardNo://社保卡号填写
                    tempUrl = AppConfig.H5_HOST + residentCardNo;
                    if (map != null) {
                        // Four named keys, each written even when missing.
                        tempUrl += "?residentCardNo=" + map.get("residentCardNo");
                        tempUrl += "&residentName=" + map.get("residentName");
                        tempUrl += "&residentMobile=" + map.get("residentMobile");
                        tempUrl += "&residentAddress=" + map.get("residentAddress");
                    }
                    break;
                case signfamilyinfoedit://家庭信息
                    tempUrl = AppConfig.H5_HOST + signfamilyinfoedit;
                    if (map != null) {
                        tempUrl += map.get("1");
                    }
                    break;
                case fuwubaoshenhe://服务包审核
                    tempUrl = AppConfig.H5_HOST + fuwubaoshenhe;
                    break;
                case lvyueshenhe://履约审核
                    tempUrl = AppConfig.H5_HOST + lvyueshenhe;
                    break;
                case signapplylist://签约申请列表
                    tempUrl = AppConfig.H5_HOST + signapplylist;
                    break;
                case signfamilyselectpersontype://家人关系
                    tempUrl = AppConfig.H5_HOST + signfamilyselectpersontype;
                    if (map != null) {
                        if (map.containsKey("1")) {
                            tempUrl += "&residentId=" + map.get("1");
                        }
                        if (map.containsKey("2")) {
                            tempUrl += "&signId=" + map.get("2");
                        }
                        if (map.containsKey("3")) {
                            tempUrl += "&residentSex=" + map.get("3");
                        }
                        if (map.containsKey("4")) {
                            // The same comma-to-underscore rewrite as in signfamilyselectpackage,
                            // here for entry "4".
                            String persontype = map.get("4").toString();
                            if (!StringUtils.isEmpty(persontype) && persontype.contains(",")) {
                                persontype = persontype.replace(",", "_");
                            }
                            tempUrl += "&personType=" + persontype;
                        }
                        if (map.containsKey("5")) {
                            tempUrl += "&residentCardNo=" + map.get("5");
                        }
                    }
                    break;
                case lvyuerenzheng://履约认证
                    tempUrl = AppConfig.H5_HOST + lvyuerenzheng;
                    break;
                case performancebegin://履约开始
                    tempUrl = AppConfig.H5_HOST + performancebegin;
                    if (map != null) {
                        // Entry "1" completes residentId=; the person type in entry "2" gets the
                        // comma-to-underscore rewrite, and signCurrentId from entry "3" is
                        // optional.
                        tempUrl += map.get("1");
                        if (map.containsKey("2")) {
                            String persontype = map.get("2").toString();
                            if (!StringUtils.isEmpty(persontype) && persontype.contains(",")) {
                                persontype = persontype.replace(",", "_");
                            }
                            tempUrl += "&personType=" + persontype;
                        }
                        if (map.containsKey("3")) {
                            tempUrl += "&signCurrentId=" + map.get("3");
                        }
                    }
                    break;
                case performancecustomdetail://定制服务详情
                    tempUrl = AppConfig.H5_HOST + performancecustomdetail;
                    if (map != null) {
                        // The same three named keys as doctorperformancefollow.
                        tempUrl += "?residentId=" + map.get("residentId");
                        tempUrl += "&id=" + map.get("id");
                        tempUrl += "&performeContentType=" + map.get("performeContentType");
                    }
                    break;
                case performancepublicdetail://公众详情
                    tempUrl = AppConfig.H5_HOST + performancepublicdetail;
                    if (map != null) {
                        // serviceCode completes the constant's serviceCode= before the other named
                        // keys.
                        tempUrl += map.get("serviceCode");
                        tempUrl += "&residentId=" + map.get("residentId");
                        tempUrl += "&id=" + map.get("id");
                        tempUrl += "&performeContentType=" + map.get("performeContentType");
                    }
                    break;
                case GongzhongfuWuChaXun:
                    tempUrl = AppConfig.H5_HOST + GongzhongfuWuChaXun;
                    if (map != null) {
                        // Entry "1" becomes visitUser.
                        tempUrl += "?visitUser=" + map.get("1");
                    }
                    break;
                case lvyueweirenzhengdetial://履约认证详情
                    tempUrl = AppConfig.H5_HOST + lvyueweirenzhengdetial;
                    if (map != null) {
                        // Eleven named keys, each written even when missing.
                        tempUrl += "?followId=" + map.get("followId");
                        tempUrl += "&orgCode=" + map.get("orgCode");
                        tempUrl += "&followType=" + map.get("followType");
                        tempUrl += "&mustPersonType=" + map.get("mustPersonType");
                        tempUrl += "&residentSex=" + map.get("residentSex");
                        tempUrl += "&residentId=" + map.get("residentId");
                        tempUrl += "&serviceItemId=" + map.get("serviceItemId");
                        tempUrl += "&phipMemberKeyId=" + map.get("phipMemberKeyId");
                        tempUrl += "&personType=" + map.get("personType");
                        tempUrl += "&signId=" + map.get("signId");
                        tempUrl += "&dataSource=" + map.get("dataSource");
                    }
                    break;
                case lvyueyirenzhengdetial://履约已认证详情
                    tempUrl = AppConfig.H5_HOST + lvyueyirenzhengdetial;
                    if (map != null) {
                        // Named keys residentId and id.
                        tempUrl += "?residentId=" + map.get("residentId");
                        tempUrl += "&id=" + map.get("id");
                    }
                    break;
                case remind_detail:
                    tempUrl = AppConfig.H5_HOST + remind_detail;
                    if (map != null) {
                        tempUrl += "?doctorId=" + map.get("doctorId");
                        tempUrl += "&teamId=" + map.get("teamId");
                        tempUrl += "&personType=" + map.get("personType");
                    }
                    break;
                case change_record:
                    tempUrl = AppConfig.H5_HOST + change_record;
                    if (map != null) {
                        tempUrl += "?signId=" + map.get("signId");
                    }
                    break;
                case doctorcancelaccount://注销账号
                    tempUrl = AppConfig.H5_HOST + doctorcancelaccount;
                    break;
                case articledetails:
                    tempUrl = AppConfig.H5_HOST + articledetails;
                    if (map != null) {
                        tempUrl += map.get("id");
                    }
                    break;
                case XvYue:
                    tempUrl = AppConfig.H5_HOST + XvYue;
                    if (map != null) {
                        tempUrl += "?userId=" + map.get("1");
                        tempUrl += "&doctorId=" + map.get("2");

                    }
                    break;
                case WORKLOAD_COUNT:
                    tempUrl = AppConfig.H5_HOST + WORKLOAD_COUNT;
                    if (map != null) {
                        // doctorId is always the UserLoginBean user id; the map supplies only
                        // type, from entry "1".
                        tempUrl += "?doctorId=" + UserLoginBean.getUserLoginBean(activity).getUserId() + "&type=" + map.get("1");
                    }
                    break;
                case SERVICE_LIST:
                    tempUrl = AppConfig.H5_HOST + SERVICE_LIST;
                    if (map != null) {
                        // With a map the query adds an empty statusType and userId from entry "1";
                        // without one it sends only paging and an empty searchText.
                        tempUrl += "?pageIndex=1&pageSize=10&statusType=&searchText=&userId=" + map.get("1");
                    } else {
                        tempUrl += "?pageIndex=1&pageSize=10&searchText=";
                    }
                    break;
                case AUDITING:
                    tempUrl = AppConfig.H5_HOST + AUDITING;
                    break;
                case MY_Addressurl://地址列表
                    tempUrl = AppConfig.H5_HOST + MY_Addressurl;
                    break;
                case DOCTOR_RESCISSION://撤销
                    tempUrl = AppConfig.H5_HOST + DOCTOR_RESCISSION;
                    break;
                case DOCTOR_LOGGING_DATA:
                    tempUrl = AppConfig.H5_HOST + DOCTOR_LOGGING_DATA;
                    break;
                case RECIPE_RECORD://续方签约处方记录
                    tempUrl = AppConfig.H5_HOST + RECIPE_RECORD;
                    break;
                case HEALTH_RECORD_PHARMACY_RECORD://医生端-买药记录
                    tempUrl = AppConfig.H5_HOST + HEALTH_RECORD_PHARMACY_RECORD;
                    if (map != null) {
                        tempUrl += "?userId=" + map.get("1");
                        // dialogueId is added only when entry "2" is non-null.
                        if (map.get("2") != null) {
                            tempUrl += "&dialogueId=" + map.get("2");
                        }
                    }
                    // type=doctor is appended after the map check, whether or not a map was given.
                    tempUrl += "&type=doctor";
                    break;
                case CLIENT_PERSONAL_INFO://完善资料
                    tempUrl = AppConfig.H5_HOST + CLIENT_PERSONAL_INFO;
                    break;
                case DOCTOR_PERSONAL_INFO://医生完善信息
                    tempUrl = AppConfig.H5_HOST + DOCTOR_PERSONAL_INFO;
                    break;
                case IDENTITY_INFORMATION:// 补录身份信息
                    tempUrl = AppConfig.H5_HOST + IDENTITY_INFORMATION;
                    break;
                case MEDICAL_TECHNOLOGY_SYNERGY://医技协同
                    tempUrl = AppConfig.H5_HOST + MEDICAL_TECHNOLOGY_SYNERGY;
                    if (map != null) {
                        // Named keys userId and doctorId.
                        tempUrl += "?userId=" + map.get("userId");
                        tempUrl += "&doctorId=" + map.get("doctorId");
                    }
                    break;
                case HEALTH_INFO:
                    tempUrl = AppConfig.H5_HOST + HEALTH_INFO;
                    break;
                case collaborativeelection:
                    tempUrl = AppConfig.H5_HOST + collaborativeelection;
                    // There is no null check on the map. A map with patientId sends
                    // isSelectPatient=no with that patient's id, name and streetCode; otherwise
                    // isSelectPatient is copied from the map.
                    if (map.containsKey("patientId")) {
                        tempUrl += "?isSelectPatient=no&patientId=" + map.get("patientId") + "&patientName=" + map.get("patientName") + "&streetCode=" + map.get("streetCode");
                    } else {
                        tempUrl += "?isSelectPatient=" + map.get("isSelectPatient");
                    }

                    break;
                case createRecordInfoPreview:
                    tempUrl = AppConfig.H5_HOST + createRecordInfoPreview;

                    break;
                case createRecordInfo:
                    tempUrl = AppConfig.H5_HOST + createRecordInfo;
                    // Reads the key paitientRecordId as spelled and sends it as patientRecordId,
                    // so callers must use that exact key; a null map leaves the bare path.
                    tempUrl += "?patientRecordId=" + map.get("paitientRecordId");

                    break;
                case patientDetails://患者详情页面
                    tempUrl = AppConfig.H5_HOST + patientDetails;

                    // There is no null check; a null map leaves the bare path.
                    tempUrl += "?patientId=" + map.get("patientId");
                    break;
                case followUpTable://随访表单
                    tempUrl = AppConfig.H5_HOST + followUpTable;

                    break;
                case addFollowUp://新增 -编辑 -查看随访资料
                    tempUrl = AppConfig.H5_HOST + addFollowUp;

                    // pos home copies isSelectPatient from the map; pos chat fixes it to no and
                    // sends the patient's id and name. Any other pos leaves the bare path, and a
                    // missing pos throws on equals, with the same result through the outer catch.
                    String pos = (String) map.get("pos");
                    if (pos.equals("home")) {
                        tempUrl += "?isSelectPatient=" + map.get("isSelectPatient");
                    } else if (pos.equals("chat")) {
                        tempUrl += "?isSelectPatient=no&patientId=" + map.get("patientId") + "&patientName=" + map.get("patientName");
                    }

                    break;
                case followUpContainer://随访
                    tempUrl = AppConfig.H5_HOST + followUpContainer;

                    String pos2 = (String) map.get("pos");
                    // pos file derives the edit flags from visitResultCompleteness, while pos home
                    // copies them from the map as given.
                    if (pos2.equals("file")) {
                        String followUpEdit = "";
                        String medicationEdit = "";
                        String active = "";
                        String visitResultCompleteness = (String) map.get("visitResultCompleteness");

                        // 0 makes neither editable with active 0, 1 makes both editable with
                        // active 0, 2 makes only the follow-up editable with active 1, and 3 makes
                        // only medication editable with active 0; other values leave all three
                        // empty. Example: 2 gives followUpEdit=yes&medicationEdit=no&active=1.
                        if (visitResultCompleteness.equals("0")) {
                            followUpEdit = "no";
                            medicationEdit = "no";
                            active = "0";
                        } else if (visitResultCompleteness.equals("1")) {
                            followUpEdit = "yes";
                            medicationEdit = "yes";
                            active = "0";
                        } else if (visitResultCompleteness.equals("2")) {
                            followUpEdit = "yes";
                            medicationEdit = "no";
                            active = "1";
                        } else if (visitResultCompleteness.equals("3")) {
                            followUpEdit = "no";
                            medicationEdit = "yes";
                            active = "0";
                        }
                        String cooperated = (String) map.get("cooperated");
                        // Only the text 1 counts as cooperated, and every other non-null value
                        // becomes no.
                        if (cooperated.equals("1")) {
                            cooperated = "yes";
                        } else {
                            cooperated = "no";
                        }
                        // The two origins differ in the fixed referer value: recordList here and
                        // followUpTable in the home case.
                        tempUrl += "?visitId=" + map.get("visitId") + "&patientId=" + map.get("patientId") + "&patientRecordId=" + map.get("patientRecordId") + "&followUpEdit=" + followUpEdit + "&medicationEdit=" + medicationEdit + "&active=" + active + "&cooperated=" + cooperated + "&referer=recordList";
                    } else if (pos2.equals("home")) {
                        tempUrl += "?visitId=" + map.get("visitId") + "&patientId=" + map.get("patientId") + "&patientRecordId=" + map.get("patientRecordId") + "&followUpEdit=" + map.get("followUpEdit") + "&medicationEdit=" + map.get("medicationEdit") + "&active=" + map.get("active") + "&cooperated=" + map.get("cooperated") + "&referer=followUpTable";
                    }

                    break;
                case CreateRecord://新建档案
                    tempUrl = AppConfig.H5_HOST + CreateRecord;

                    break;
                case diseaseManage://慢病系列--疾病管理
                    tempUrl = AppConfig.H5_HOST + diseaseManage;
                    if (map != null) {
                        // The named key patientId.
                        tempUrl += "?patientId=" + map.get("patientId");
                    }
                    break;
                default:
                    // Unregistered paths, including full addresses such as YINSIPROTOCOL, are
                    // returned unchanged with no host added.
                    tempUrl = url;
                    break;
            }
        } catch (Exception ex) {

        }

        // The result is never null: it is a built address, the unchanged url, or the empty
        // starting value.
        return tempUrl;
    }

    /**
     * 打开内置浏览器
     */
    public static void toBrowserError(@NonNull Activity activity, String title) {
        // Opens BrowserActivity with an empty address and only a title, without going through
        // getBrowserUrl.
        BrowserActivity.toActivity(activity, "", title);
    }


    /**
     * 显示H5需要的头信息
     *
     * @return 网页头信息
     */
    public static Map<String, String> getWebViewHeader(@NonNull Context context) {
        // A new map is built on each call, so a caller may add headers to it without affecting
        // other callers.
        Map<String, String> headMap = new HashMap<>();
        // The token is read from UserLoginBean at call time, so a map built earlier keeps the
        // token it was built with.
        headMap.put("token", UserLoginBean.getUserLoginBean(context).getToken());
        // appCode is a fixed literal sent with every request that uses these headers.
        headMap.put("appCode", "ZJ-PUB-D-AN");
        return headMap;
    }

}
