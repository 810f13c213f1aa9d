/*
 * Sends the patient screens' network requests and builds two fixed local lists. Every request
 * method follows the same path: it puts the login token into a header map with
 * HttpUtil.getNewParamMap, fills a request body or map, and calls the Retrofit-generated
 * IServiceAPI. The response is unwrapped with HttpResultFunc, the call runs on the io scheduler,
 * and results are delivered on the Android main thread to the caller's SubscriberNetWork. Each
 * Subscription is passed to addSubscription and also returned. Several Subscription fields are
 * shared by more than one method and keep only the latest.
 */
package com.ak.zanjiadoctor.view.patient;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.module.bean.HomeInfoBean;
import com.ak.zanjiadoctor.view.home.lvyue.lvyue_2.getFerformeRemindPersonTypeListBody;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.LvyueTiXingBean;
import com.ak.zanjiahealth.module.bean.PatientNewBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.ZJMenu;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getRemindListBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetPerformeAuthListBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetPerformeAuthListBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetSignListByDoctorIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryMemberInfoRecByTeamIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorId;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatientPresenter extends CommonPresenter<PatientContract.View> implements PatientContract.Presenter {
    /**
     * Created once in the constructor; every request goes through it.
     */
    private IServiceAPI serviceAPI;



    private Subscription subscriptionGetMyTeams;
    private Subscription subscriptionValidSignTypeCount;
    private Subscription subscriptionValidSignByLabel;
    private Subscription subscriptionRemindList;

    private Subscription subscriptionsearchText;
    private Subscription subscriptionfindByDictName;
    private Subscription subscriptionTeamMembers;

    @Inject
    public PatientPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }


    @Override
    public List<ZJMenu> getUserMenu() {
        List<ZJMenu> menus = new ArrayList<>();

        menus.add(new ZJMenu(R.drawable.icon_notice_drugs, "药品处方", "MENU_FRAGMENT_USER_PRESCRIPTION"));
        menus.add(new ZJMenu(R.drawable.icon_notice_healthy_orange, "健康档案", "MENU_FRAGMENT_USER_HEALTH_RECORD"));
        menus.add(new ZJMenu(R.drawable.icon_notice_voucher, "我的优惠券", "MENU_FRAGMENT_USER_COUPON"));
        menus.add(new ZJMenu(R.drawable.icon_notice_dialogue, "消息中心", "MENU_FRAGMENT_USER_MESSAGE"));
        return menus;
    }

    @Override
    public List<HomeInfoBean> getInfo() {
        List<HomeInfoBean> list = new ArrayList<>();
        list.add(new HomeInfoBean(2));
        list.add(new HomeInfoBean(2));
        list.add(new HomeInfoBean(2));
        list.add(new HomeInfoBean(2));
        return list;
    }

    @Override
    public Subscription getSignResidentList(String teamId, String docotrId, String pageIndex, String pageSize, String papersonType, final SubscriberNetWork<PatientNewBean> mSubscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        GetSignListByDoctorIdBody mGetSignListByDoctorIdBody = new GetSignListByDoctorIdBody();
        mGetSignListByDoctorIdBody.doctorId = docotrId;
        mGetSignListByDoctorIdBody.teamId = teamId;
        mGetSignListByDoctorIdBody.personType = papersonType;
        mGetSignListByDoctorIdBody.pageIndex = Integer.parseInt(pageIndex);
        mGetSignListByDoctorIdBody.pageSize = Integer.parseInt(pageSize);

        // Each call overwrites this field; earlier requests are not cancelled here, only tracked
        // through addSubscription.
        subscriptionValidSignByLabel = serviceAPI.getSignListByDoctorId(mGetSignListByDoctorIdBody, headmap).map(new HttpResultFunc<PatientNewBean>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);
        addSubscription(subscriptionValidSignByLabel);
        return subscriptionValidSignByLabel;
    }

    @Override
    public Subscription getMyTeams(final SubscriberNetWork<QueryTeamInfoByDoctorIdBean> mSubscriberNetWork) {

        QueryTeamInfoByDoctorId mQueryTeamInfoByDoctorId = new QueryTeamInfoByDoctorId();
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // The doctor id comes from the stored doctor bean, not from a parameter, so the request
        // targets the logged-in doctor.
        mQueryTeamInfoByDoctorId.doctorId = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();


        subscriptionGetMyTeams = serviceAPI.getDoctorTeams(mQueryTeamInfoByDoctorId, headmap).map(new HttpResultFunc<QueryTeamInfoByDoctorIdBean>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionGetMyTeams);

        return subscriptionGetMyTeams;
    }


    @Override
    public Subscription getDoctorTeamMemberList(String teamCode, String pageIndex, String pageSize, final SubscriberNetWork<DoctorTeamItemBean> mSubscriberNetWork) {

        QueryMemberInfoRecByTeamIdBody mqueryMemberInfoRecByTeamId = new QueryMemberInfoRecByTeamIdBody();
        mqueryMemberInfoRecByTeamId.teamId = teamCode;
        mqueryMemberInfoRecByTeamId.pageIndex = Integer.parseInt(pageIndex);
        mqueryMemberInfoRecByTeamId.pageSize = Integer.parseInt(pageSize);
        // countFlag is always false for this query.
        mqueryMemberInfoRecByTeamId.countFlag = false;

        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        // Cancels a member request that is still running before starting another. At most one
        // member-list request from this presenter is in flight, and an older page cannot reach the
        // subscriber after a newer one starts.
        if (subscriptionTeamMembers != null && !subscriptionTeamMembers.isUnsubscribed()) {
            subscriptionTeamMembers.unsubscribe();
        }

        subscriptionTeamMembers = serviceAPI.queryMemberInfoRecByTeamId(headmap, mqueryMemberInfoRecByTeamId).map(new HttpResultFunc<DoctorTeamItemBean>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionTeamMembers);
        return subscriptionTeamMembers;
    }

    @Override
    public Subscription findByDictName(final SubscriberNetWork<List<DictBean>> mSubscriberNetWork, String type) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        DictBody mhomebean = new DictBody();
        mhomebean.appCode = "ZJ-PUB-D-AN";
        mhomebean.dictName = type;
        Map<String, Object> map = new HashMap<>();
        UserDoctorBean mUserDoctorBean = UserDoctorBean.getUserDoctorBean(mContext);
        String mareaCode = "";
        // A missing doctor or a blank area code sends ""; a code longer than six characters is cut
        // to its first six, e.g. "12345678" becomes "123456"; shorter codes pass unchanged.
        if (null != mUserDoctorBean && !StringUtils.isBlank(mUserDoctorBean.getAreaCode())) {
            mareaCode = mUserDoctorBean.getAreaCode();
            if (mareaCode.length() > 6) {
                mareaCode = mareaCode.substring(0, 6);
            }
        }
        // The request carries the header map and this map holding only areaCode.
        map.put("areaCode", "" + mareaCode);
        subscriptionfindByDictName = serviceAPI.getPersonType(headmap, map).map(new HttpResultFunc<List<DictBean>>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionfindByDictName);
        return subscriptionfindByDictName;
    }

    /**
     * 获取随访任务信息
     *
     * @param mSubscriberNetWork
     */
    @Override
    public Subscription getRemindList(String teamid, String doctorId, String timeStart, String timeEnd, String sortFlag, String memberTypeCodeList, String searchText, String pageIndex, String pageSize, final SubscriberNetWork<LvyueTiXingBean> mSubscriberNetWork) {

        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        getRemindListBody mgetRemindListBody = new getRemindListBody();
        // The token goes both in the header map and in the body.
        mgetRemindListBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetRemindListBody.doctorId = doctorId;
        mgetRemindListBody.teamId = teamid;
        // 随访时间排序  0:升序 其他:降序

        if (!StringUtils.isEmpty(sortFlag)) {
            if (sortFlag.equals("0")) {
                mgetRemindListBody.sort = "asc";
            } else {
                mgetRemindListBody.sort = "desc";
            }
        }
        // 下次随访时间范围查询 起始时间

        mgetRemindListBody.timeStart = timeStart;

        // 下次随访时间范围查询 结束时间

        mgetRemindListBody.timeEnd = timeEnd;
        // 被签约人姓名

        mgetRemindListBody.residentName = searchText;
        // Same parseInt rule as getSignResidentList: non-numeric page values throw before anything
        // is sent.
        mgetRemindListBody.pageIndex = Integer.parseInt(pageIndex);
        mgetRemindListBody.pageSize = Integer.parseInt(pageSize);
        // memberTypeCodeList is passed on as one string without splitting.
        mgetRemindListBody.memberTypeCodeListStr = memberTypeCodeList;

        subscriptionRemindList = serviceAPI.getRemindList(headmap, mgetRemindListBody).map(new HttpResultFunc<LvyueTiXingBean>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionRemindList);
        return subscriptionRemindList;


    }


    /**
     * 更新下次履约时间
     *
     * @param mSubscriberNetWork
     * @param signId
     */
    @Override
    public Subscription updateNextPerformeTime(final SubscriberNetWork<Object> mSubscriberNetWork, String signId) {

        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        Map<String, Object> map = new HashMap<>();
        // String concatenation turns a null signId into the text "null" rather than leaving the
        // key out.
        map.put("signId", "" + signId);
        // Stores into the same field as findByDictName, which then holds whichever of the two ran
        // last.
        subscriptionfindByDictName = serviceAPI.updateNextPerformeTime(headmap, map).map(new HttpResultFunc<>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionfindByDictName);
        return subscriptionfindByDictName;


    }

    /**
     * 获取随访信息
     */
    public Subscription getPerformeAuthList(String teamid, String doctorId, String callIsNo, String pageIndex, String pageSize, final SubscriberNetWork<GetPerformeAuthListBean> mSubscriberNetWork) {
        // Same token-in-header-and-body pattern as getRemindList; callIsNo is passed through
        // unchanged.
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetPerformeAuthListBody mGetPerformeAuthListBody = new GetPerformeAuthListBody();
        mGetPerformeAuthListBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mGetPerformeAuthListBody.doctorId = doctorId;
        mGetPerformeAuthListBody.teamId = teamid;
        mGetPerformeAuthListBody.callIsNo = callIsNo;
        mGetPerformeAuthListBody.pageIndex = Integer.parseInt(pageIndex);
        mGetPerformeAuthListBody.pageSize = Integer.parseInt(pageSize);
        // Shares subscriptionRemindList with getRemindList and getFerformeRemindPersonTypeList;
        // the field keeps only the latest.
        subscriptionRemindList = serviceAPI.getPerformeAuthList(headmap, mGetPerformeAuthListBody).map(new HttpResultFunc<GetPerformeAuthListBean>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionRemindList);
        return subscriptionRemindList;

    }

    /**
     * 获取所有的履约
     *
     * @param teamId
     */
    public Subscription getFerformeRemindPersonTypeList(String doctorId, String teamId, final SubscriberNetWork<Object> mSubscriberNetWork) {

        // Not declared in PatientContract, so callers need a PatientPresenter reference.
        getFerformeRemindPersonTypeListBody getFerformeRemindPersonTypeListbody = new getFerformeRemindPersonTypeListBody();

        // Concatenation with "" turns null ids into the text "null".
        getFerformeRemindPersonTypeListbody.doctorId = "" + doctorId;
        getFerformeRemindPersonTypeListbody.teamId = "" + teamId;

        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        // HttpResultFunc's type is inferred from the Object subscriber, so the unwrapped result
        // reaches the caller untyped.
        subscriptionRemindList = serviceAPI.getFerformeRemindPersonTypeList(headmap, getFerformeRemindPersonTypeListbody).map(new HttpResultFunc<>()).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriberNetWork);

        addSubscription(subscriptionRemindList);
        return subscriptionRemindList;
    }


}
