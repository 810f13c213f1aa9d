/*
 * Issues the remote requests behind the service-reminder screen: the reminder list, the doctor's
 * teams, a team's members and a dictionary lookup. Each method reads the stored login token into a
 * header map and fills a request body or map. It then subscribes the caller's SubscriberNetWork to
 * an RxJava chain that maps the response through HttpResultFunc, runs on the io scheduler and
 * delivers on the Android main thread. The returned Subscription is also passed to the base
 * presenter's addSubscription. Three of the four methods cancel their own earlier request before
 * starting a new one.
 */
package com.ak.zanjiadoctor.view.home.fuwutixing;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.FuWuTiXingBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBean;
import com.ak.zanjiahealth.module.bean.allbasebean.DictBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getRemindListBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryMemberInfoRecByTeamIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorId;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One instance per activity scope; constructor injection supplies the activity and Retrofit, and
 * the service proxy is created once here.
 */
@ActivityScoped
public class FuwutixingPresenter extends CommonPresenter<FuwutixingContract.View> implements FuwutixingContract.Presenter  {
    private IServiceAPI serviceAPI;
    /**
     * Each field holds the latest request of one kind. The remind, team and team-member fields are
     * checked before a new call of the same kind, so an older response cannot arrive after a newer
     * one.
     */
    private Subscription subscriptionRemindList;
    private Subscription subscriptionfindByDictName;
    private Subscription subscriptionTeamMembers;
    private Subscription subscriptionGetMyTeams;
    @Inject
    public FuwutixingPresenter(FuwutixingActivity context, Retrofit retrofit) {
        this.mContext = context;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public Subscription findByDictName(SubscriberNetWork<List<DictBean>> subscriberNetWork,
                                       String type) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        DictBody mhomebean = new DictBody();
        mhomebean.appCode = "ZJ-PUB-D-AN";
        mhomebean.dictName = type;
        Map<String, Object> map = new HashMap<>();
        UserDoctorBean mUserDoctorBean =
                UserDoctorBean.getUserDoctorBean(mContext);
        // The area code defaults to "" when there is no doctor record or the code is blank, and
        // longer codes are cut to their first six characters, e.g. "110101001" becomes "110101".
        String mareaCode = "";
        if (mUserDoctorBean != null && !StringUtils.isBlank(mUserDoctorBean.getAreaCode())) {
            mareaCode = (mUserDoctorBean.getAreaCode());
            if (mareaCode.length() > 6) {
                mareaCode = mareaCode.substring(0, 6);
            }
        }
        map.put("areaCode", "" + mareaCode);
        // No earlier dictionary request is cancelled here, so overlapping calls each deliver to
        // their own subscriber.
        subscriptionfindByDictName = serviceAPI.getPersonType(headmap, map)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptionfindByDictName);
        return subscriptionfindByDictName;
    }

    @Override
    public Subscription getRemindList(String teamid, String doctorId, String type, String sortFlag, String searchText, String pageIndex, String pageSize, SubscriberNetWork<FuWuTiXingBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        getRemindListBody body = new getRemindListBody();
        body.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        body.teamId = teamid;
        body.doctorId = doctorId;
        body.memberTypeCodeListStr = type;
        // sortFlag "0" sorts ascending; any other value, null included, sorts descending.
        body.sort = "0".equals(sortFlag) ? "asc" : "desc";
        body.residentName = searchText;
        // pageIndex and pageSize must be decimal integer strings; anything else throws
        // NumberFormatException before any request starts.
        body.pageIndex = Integer.parseInt(pageIndex);
        body.pageSize = Integer.parseInt(pageSize);
        // Cancelling an unfinished earlier remind request keeps a slow response for an old page or
        // search text from reaching the subscriber after the current one.
        if (subscriptionRemindList != null && !subscriptionRemindList.isUnsubscribed()) {
            subscriptionRemindList.unsubscribe();
        }
        subscriptionRemindList = serviceAPI.getContractList(headmap, body)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptionRemindList);
        return subscriptionRemindList;
    }

    @Override
    public Subscription getMyTeams(SubscriberNetWork<QueryTeamInfoByDoctorIdBean> subscriberNetWork) {
        QueryTeamInfoByDoctorId mQueryTeamInfoByDoctorId = new QueryTeamInfoByDoctorId();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // The doctorId comes from the stored doctor record, which must exist when this runs.
        mQueryTeamInfoByDoctorId.doctorId =  UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();

        if (subscriptionGetMyTeams != null && !subscriptionGetMyTeams.isUnsubscribed()) {
            subscriptionGetMyTeams.unsubscribe();
        }
        // getDoctorTeams takes the body before the header map, the reverse of the other service
        // calls here.
        subscriptionGetMyTeams = serviceAPI.getDoctorTeams(mQueryTeamInfoByDoctorId, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptionGetMyTeams);
        return subscriptionGetMyTeams;
    }

    @Override
    public Subscription getDoctorTeamMemberList(String teamCode, String pageIndex, String pageSize, SubscriberNetWork<DoctorTeamItemBean> subscriberNetWork) {
        QueryMemberInfoRecByTeamIdBody mQueryMemberInfoRecByTeamIdBody=new QueryMemberInfoRecByTeamIdBody();
        mQueryMemberInfoRecByTeamIdBody.teamId = teamCode;
        // Paging follows the same integer-string rule as getRemindList, and countFlag is sent as
        // false on every call.
        mQueryMemberInfoRecByTeamIdBody.pageIndex = Integer.parseInt(pageIndex);
        mQueryMemberInfoRecByTeamIdBody.pageSize = Integer.parseInt(pageSize);
        mQueryMemberInfoRecByTeamIdBody.countFlag=false;
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // Only one team-member request stays live, so a new team or page cancels the pending one.
        if (subscriptionTeamMembers != null && !subscriptionTeamMembers.isUnsubscribed()) {
            subscriptionTeamMembers.unsubscribe();
        }
        subscriptionTeamMembers = serviceAPI.queryMemberInfoRecByTeamId(headmap,mQueryMemberInfoRecByTeamIdBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberNetWork);
        addSubscription(subscriptionTeamMembers);
        return subscriptionTeamMembers;
    }


}
