package com.ak.zanjiadoctor.view.home.playvideo;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.Pinglun;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.VideoinfoBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CourseIdBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CourseSaveAssessBody;
import com.ak.zanjiahealth.module.bean.doctorbean.GetCourseBody;
import com.ak.zanjiahealth.module.bean.doctorbean.SaveViewInfo;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Most methods cancel their own earlier request before starting, and results are delivered on the
 * main thread.
 */
@ActivityScoped
public class PlayPresenter extends CommonPresenter<PlayContract.View> implements PlayContract.Presenter {
    private IServiceAPI serviceAPI;
    /**
     * subscriptionGetData3 is shared by collect, like, comment and saveViewInfo. Starting any one
     * of them cancels another of them still in flight.
     */
    private Subscription subscriptionGetData;
    private Subscription subscriptionGetData2;
    private Subscription subscriptionGetData3;
    private Subscription subscriptionGetData4;
    @Inject
    public PlayPresenter(PlayActivity mContext, Retrofit retrofit) {
        this.mContext = mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public Subscription getCourseInfo(String id, SubscriberNetWork<VideoinfoBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        GetCourseBody mGetCourseBody=new GetCourseBody();
        mGetCourseBody.courseId=id;
        // The token and userId come from the stored login, not from the caller.
        mGetCourseBody.token=UserLoginBean.getUserLoginBean(mContext).getToken();
        mGetCourseBody.userId=UserLoginBean.getUserLoginBean(mContext).getUserId();
        if (subscriptionGetData != null && !subscriptionGetData.isUnsubscribed()) {
            subscriptionGetData.unsubscribe();
        }
        subscriptionGetData = (serviceAPI.getCourseInfo(headmap, mGetCourseBody))
                .map(new HttpResultFunc<VideoinfoBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData);
        return subscriptionGetData;

    }

    @Override
    public Subscription getpinglunList(String pageSize, String pageIndex, String courseId, SubscriberNetWork<Pinglun> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        CourseIdBody mCourseIdBody = new CourseIdBody();
        mCourseIdBody.courseId = courseId;
        // pageIndex and pageSize arrive as strings and are parsed here. A non-numeric value throws
        // NumberFormatException before any request is made.
        mCourseIdBody.pageIndex = Integer.parseInt(pageIndex);
        mCourseIdBody.pageSize = Integer.parseInt(pageSize);
        mCourseIdBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        // A new page request cancels the previous one, so only the last requested page reaches the
        // view.
        if (subscriptionGetData2 != null && !subscriptionGetData2.isUnsubscribed()) {
            subscriptionGetData2.unsubscribe();
        }
        subscriptionGetData2 = (serviceAPI.getAssessList(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Pinglun>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData2);
        return subscriptionGetData2;

    }


    @Override
    public Subscription Shoucangshipin(String id, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        CourseIdBody mCourseIdBody = new CourseIdBody();
        mCourseIdBody.courseId = id;
        // type is passed through unchanged. This method does not interpret it.
        mCourseIdBody.type = type;
        mCourseIdBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mCourseIdBody.userId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        // Shares its subscription with like, comment and saveViewInfo. Starting one of those
        // cancels a pending collect.
        if (subscriptionGetData3 != null && !subscriptionGetData3.isUnsubscribed()) {
            subscriptionGetData3.unsubscribe();
        }
        subscriptionGetData3 = (serviceAPI.collectshipin(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData3);
        return subscriptionGetData3;
    }

    @Override
    public Subscription Likeshipin(String id, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        CourseIdBody mCourseIdBody = new CourseIdBody();
        mCourseIdBody.courseId = id;
        mCourseIdBody.type = type;
        mCourseIdBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mCourseIdBody.userId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        // Cancels any pending collect, comment or save request, not only an earlier like.
        if (subscriptionGetData3 != null && !subscriptionGetData3.isUnsubscribed()) {
            subscriptionGetData3.unsubscribe();
        }
        subscriptionGetData3 = (serviceAPI.likeshipin(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData3);
        return subscriptionGetData3;
    }

    @Override
    public Subscription Gopinglunshipin(String id, String text, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        CourseSaveAssessBody mCourseSaveAssessBody=new CourseSaveAssessBody();
        // The anonymous flag is always sent as "0". Callers cannot choose another value.
        mCourseSaveAssessBody.anonymousFlag="0";
        mCourseSaveAssessBody.courseId=id;
        mCourseSaveAssessBody.assessContent=text;
        mCourseSaveAssessBody.token=UserLoginBean.getUserLoginBean(mContext).getToken();
        mCourseSaveAssessBody.userId=UserLoginBean.getUserLoginBean(mContext).getUserId();
        // A pending like, collect or save request is cancelled when a comment is posted.
        if (subscriptionGetData3 != null && !subscriptionGetData3.isUnsubscribed()) {
            subscriptionGetData3.unsubscribe();
        }
        subscriptionGetData3 = (serviceAPI.gopinglunshipin(headmap, mCourseSaveAssessBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData3);
        return subscriptionGetData3;
    }



    @Override
    public Subscription saveViewInfo(String id, String jiangjieid, String miao, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());



        SaveViewInfo mSaveViewInfo=new SaveViewInfo();
        // The chapter id and viewed time are forwarded as given, with no parsing.
        mSaveViewInfo.chapterId=jiangjieid;
        mSaveViewInfo.chapterViewedTime=miao;
        mSaveViewInfo.token=UserLoginBean.getUserLoginBean(mContext).getToken();
        mSaveViewInfo.userId=UserLoginBean.getUserLoginBean(mContext).getUserId();
        mSaveViewInfo.courseId=id;
        // Cancels a pending like, collect or comment request as well as an earlier save.
        if (subscriptionGetData3 != null && !subscriptionGetData3.isUnsubscribed()) {
            subscriptionGetData3.unsubscribe();
        }
        subscriptionGetData3 = (serviceAPI.saveViewInfo(headmap, mSaveViewInfo))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData3);
        return subscriptionGetData3;
    }

    @Override
    public Subscription readViewInfo(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        // This body carries only the course id; the token goes in the header map alone.
        CourseIdBody  mCourseIdBody=new CourseIdBody();
        mCourseIdBody.courseId=id;
        // Uses its own subscription, so reading view info never cancels the shared like, collect,
        // comment or save requests.
        if (subscriptionGetData4 != null && !subscriptionGetData4.isUnsubscribed()) {
            subscriptionGetData4.unsubscribe();
        }
        subscriptionGetData4 = (serviceAPI.readViewInfo(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetData4);
        return subscriptionGetData4;
    }
}
