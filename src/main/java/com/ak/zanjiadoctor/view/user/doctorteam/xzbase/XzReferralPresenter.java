/*
 * Issues the network requests behind the referral screens: the doctor's own teams, a team's
 * members, referral organisations, an organisation's team list, and a lookup by doctor id. Each
 * method builds a request body, builds a header map from the stored login token, and cancels any
 * still-pending request of the same kind. It then sends the call on an IO thread, passes the
 * response through HttpResultFunc, and delivers it to the caller's subscriber on the main thread.
 * Each request's subscription is kept in a dedicated field and also registered with the base
 * presenter through addSubscription. Every method reads the logged-in user and doctor data from
 * mContext, so a login must have been stored first.
 */
package com.ak.zanjiadoctor.view.user.doctorteam.xzbase;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.DoctorTeamBean;
import com.ak.zanjiahealth.module.bean.DoctorTeamItemBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.familysignbean.GetReferralOrgBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryMemberInfoRecByTeamIdBody;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorId;
import com.ak.zanjiahealth.module.bean.familysignbean.QueryTeamInfoByDoctorIdBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetDoctorTeamsBean;
import com.ak.zanjiahealth.module.bean.healthbean.GetOrgReferralsBody;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scoped to one activity, so the subscription fields below are shared by all calls made from that
 * screen.
 */
@ActivityScoped
public class XzReferralPresenter extends CommonPresenter <XzReferralContract.View> implements XzReferralContract.Presenter{

    /**
     * Each request kind has its own subscription, so cancelling one kind never affects another.
     */
    private Subscription subscriptionGetMyTeams;

    private Subscription subscriptionGetData;

    private Subscription subscriptionGetReferralsOrg;

    private Subscription subscriptionTeamMembers;
    private Subscription subscriptiongetReferralOrg;
    /**
     * mContext is inherited from CommonPresenter; the serviceAPI field is declared below but
     * assigned here from Retrofit's implementation of IServiceAPI.
     */
    @Inject
    public XzReferralPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        serviceAPI = retrofit.create(IServiceAPI.class);
    }
    private  IServiceAPI serviceAPI;


    private Subscription subscriptionfindByDoctorId;
    @Override
    public void getMyTeams(SubscriberNetWork<QueryTeamInfoByDoctorIdBean> subscriberNetWork) {
        QueryTeamInfoByDoctorId mQueryTeamInfoByDoctorId = new QueryTeamInfoByDoctorId();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        mQueryTeamInfoByDoctorId.doctorId = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();
        // Cancelling the pending call means repeated calls, such as refreshes, deliver only the
        // latest result to a subscriber.
        if ((null != subscriptionGetMyTeams) && !subscriptionGetMyTeams.isUnsubscribed()) {
            subscriptionGetMyTeams.unsubscribe();
        }
        // unsubscribeOn moves the cancellation work onto the IO scheduler as well, keeping it off
        // the main thread.
        subscriptionGetMyTeams = serviceAPI.getDoctorTeams(mQueryTeamInfoByDoctorId, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionGetMyTeams);
    }

    @Override
    public Subscription getDoctorTeamMemberListWithSignCount(String teamCode, String pageIndex, String pageSize, SubscriberNetWork<DoctorTeamItemBean> subscriberNetWork) {
        QueryMemberInfoRecByTeamIdBody mqueryMemberInfoRecByTeamId = new QueryMemberInfoRecByTeamIdBody();
        mqueryMemberInfoRecByTeamId.teamId=teamCode;
        mqueryMemberInfoRecByTeamId.pageIndex=Integer.parseInt(pageIndex);
        mqueryMemberInfoRecByTeamId.pageSize=Integer.parseInt(pageSize);
        
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if ((null != subscriptionTeamMembers) && !subscriptionTeamMembers.isUnsubscribed()) {
            subscriptionTeamMembers.unsubscribe();
        }
        subscriptionTeamMembers = serviceAPI.queryMemberInfoRecByTeamId(headmap,mqueryMemberInfoRecByTeamId)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionTeamMembers);
        // The returned subscription lets the caller cancel; it stays stored, so the next call of
        // this kind also cancels it.
        return subscriptionTeamMembers;
    }

    @Override
    public Subscription getReferralOrg(SubscriberNetWork<Object> subscriberNetWork) {
        GetReferralOrgBody mReferralOrgBody = new GetReferralOrgBody();
        // The org code is turned into text by concatenation with the empty string.
        mReferralOrgBody.orgCode = ""+UserDoctorBean.getUserDoctorBean(mContext).getOrgCode();
        // The token travels twice, in the body and in the header map built next.
        mReferralOrgBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        if ((null != subscriptiongetReferralOrg) && !subscriptiongetReferralOrg.isUnsubscribed()) {
            subscriptiongetReferralOrg.unsubscribe();
        }
        subscriptiongetReferralOrg = serviceAPI.getReferralOrg(headmap,mReferralOrgBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptiongetReferralOrg);
        return subscriptiongetReferralOrg;
    }

    @Override
    public Subscription getData(String orgCode,int pageIndex,int pageSize, SubscriberNetWork<DoctorTeamBean> subscriberNetWork) {
        // orgCode is the organisation whose teams are listed, while loginOrgCode is always the
        // logged-in doctor's own organisation.
        GetDoctorTeamsBean getDoctorTeamsBean = new GetDoctorTeamsBean();
        getDoctorTeamsBean.setOrgCode(orgCode);
        getDoctorTeamsBean.setLoginOrgCode(UserDoctorBean.getUserDoctorBean(mContext).getOrgCode());
        // The app code and enabledFlag are fixed values sent with every request of this kind.
        getDoctorTeamsBean.setAppCode("ZJ-PUB-D-AN");
        getDoctorTeamsBean.setToken(UserLoginBean.getUserLoginBean(mContext).getToken());
        getDoctorTeamsBean.setPageSize(pageSize);
        getDoctorTeamsBean.setPageIndex(pageIndex);
        getDoctorTeamsBean.enabledFlag="1";
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        if ((null != subscriptionGetData) && !subscriptionGetData.isUnsubscribed()) {
            subscriptionGetData.unsubscribe();
        }
        subscriptionGetData = serviceAPI.getOrgTeamList(headmap, getDoctorTeamsBean)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionGetData);
        return subscriptionGetData;
    }

    @Override
    public Subscription getReferralsOrg(String orgCode, SubscriberNetWork<Object> subscriberNetWork) {
        GetOrgReferralsBody getOrgReferralsBody = new GetOrgReferralsBody();
         getOrgReferralsBody.orgCode=orgCode;
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        // Keeps its own subscription, so only a pending call of this kind is cancelled.
        if ((null != subscriptionGetReferralsOrg) && !subscriptionGetReferralsOrg.isUnsubscribed()) {
            subscriptionGetReferralsOrg.unsubscribe();
        }
        subscriptionGetReferralsOrg = serviceAPI.getReferralsOrg(headmap, getOrgReferralsBody)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionGetReferralsOrg);
        return subscriptionGetReferralsOrg;
    }

    /**
     * Unlike the other methods, this body is a parameter map rather than a bean.
     */
    public Subscription findByDoctorId(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // A second, separate map from getNewParamMap is used so that adding doctorId does not
        // change the headers.
        Map<String, Object> map = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        map.put("doctorId", id);


        if ((null != subscriptionfindByDoctorId) && !subscriptionfindByDoctorId.isUnsubscribed()) {

            subscriptionfindByDoctorId.unsubscribe();
        }
        subscriptionfindByDoctorId = serviceAPI.findByDoctorId( map, headmap).map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);

        addSubscription(subscriptionfindByDoctorId);
        return subscriptionfindByDoctorId;
    }


}
