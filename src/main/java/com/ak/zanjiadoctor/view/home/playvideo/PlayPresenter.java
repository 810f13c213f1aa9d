/*
 * Presenter for PlayActivity that sends course requests: loading course info and its paged comment
 * list, collecting, liking and commenting on a course, and saving and reading view info. Each
 * method builds a header map from the stored login token and a request body, then unsubscribes the
 * still-active subscription in the field it uses. It then runs the Retrofit call through
 * HttpResultFunc on the io scheduler and delivers the result on the main thread to the caller's
 * SubscriberNetWork. Each Subscription is also passed to addSubscription and returned, so the
 * caller and the base presenter can both release it.
 */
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

@ActivityScoped
public class PlayPresenter extends CommonPresenter<PlayContract.View> implements PlayContract.Presenter {
    /**
     * Retrofit proxy for IServiceAPI, created in the constructor and used by every request below.
     */
    private IServiceAPI serviceAPI;
    /**
     * subscriptionCourseAction is shared by collect, like, comment and saveViewInfo. Starting any one
     * of them cancels another of them still in flight.
     */
    private Subscription subscriptionCourseInfo;
    /**
     * Holds the latest comment-page request, so asking for a new page cancels an unfinished
     * earlier one and only the most recent page reaches its subscriber.
     */
    private Subscription subscriptionCommentList;
    private Subscription subscriptionCourseAction;
    /**
     * Kept apart from the action field, so readViewInfo is not cancelled by collect, like, comment
     * or saveViewInfo calls.
     */
    private Subscription subscriptionReadViewInfo;
    @Inject
    public PlayPresenter(PlayActivity mContext, Retrofit retrofit) {
        this.mContext = mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public Subscription getCourseInfo(String id, SubscriberNetWork<VideoinfoBean> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        // Besides the token in the header map, the body repeats the token and adds the user id
        // alongside the course id.
        GetCourseBody mGetCourseBody=new GetCourseBody();
        mGetCourseBody.courseId=id;
        mGetCourseBody.token=UserLoginBean.getUserLoginBean(mContext).getToken();
        mGetCourseBody.userId=UserLoginBean.getUserLoginBean(mContext).getUserId();
        // A second getCourseInfo call before the first finishes cancels the first, so only the
        // latest course info is delivered.
        if (subscriptionCourseInfo != null && !subscriptionCourseInfo.isUnsubscribed()) {
            subscriptionCourseInfo.unsubscribe();
        }
        subscriptionCourseInfo = (serviceAPI.getCourseInfo(headmap, mGetCourseBody))
                .map(new HttpResultFunc<VideoinfoBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionCourseInfo);
        return subscriptionCourseInfo;

    }

    @Override
    public Subscription getpinglunList(String pageSize, String pageIndex, String courseId, SubscriberNetWork<Pinglun> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        CourseIdBody mCourseIdBody = new CourseIdBody();
        mCourseIdBody.courseId = courseId;
        // Page values arrive as strings and are parsed here: "10" becomes 10, while a null or
        // non-numeric string makes Integer.parseInt throw NumberFormatException before any request
        // is sent.
        mCourseIdBody.pageIndex = Integer.parseInt(pageIndex);
        mCourseIdBody.pageSize = Integer.parseInt(pageSize);
        mCourseIdBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        if (subscriptionCommentList != null && !subscriptionCommentList.isUnsubscribed()) {
            subscriptionCommentList.unsubscribe();
        }
        subscriptionCommentList = (serviceAPI.getAssessList(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Pinglun>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionCommentList);
        return subscriptionCommentList;

    }


    @Override
    public Subscription Shoucangshipin(String id, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        // type is passed through unchanged; Likeshipin builds the same body and differs only in
        // the endpoint it calls.
        CourseIdBody mCourseIdBody = new CourseIdBody();
        mCourseIdBody.courseId = id;
        mCourseIdBody.type = type;
        mCourseIdBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mCourseIdBody.userId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        // Cancelling here also drops a like, comment or view-info request still pending, and that
        // request's subscriber then receives no result.
        if (subscriptionCourseAction != null && !subscriptionCourseAction.isUnsubscribed()) {
            subscriptionCourseAction.unsubscribe();
        }
        subscriptionCourseAction = (serviceAPI.collectshipin(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionCourseAction);
        return subscriptionCourseAction;
    }

    @Override
    public Subscription Likeshipin(String id, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        // Same body as Shoucangshipin: course id, type, token and user id.
        CourseIdBody mCourseIdBody = new CourseIdBody();
        mCourseIdBody.courseId = id;
        mCourseIdBody.type = type;
        mCourseIdBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mCourseIdBody.userId = UserLoginBean.getUserLoginBean(mContext).getUserId();
        if (subscriptionCourseAction != null && !subscriptionCourseAction.isUnsubscribed()) {
            subscriptionCourseAction.unsubscribe();
        }
        subscriptionCourseAction = (serviceAPI.likeshipin(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionCourseAction);
        return subscriptionCourseAction;
    }

    @Override
    public Subscription Gopinglunshipin(String id, String text, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        CourseSaveAssessBody mCourseSaveAssessBody=new CourseSaveAssessBody();
        // Every comment is sent with anonymousFlag fixed to "0", and the text goes into
        // assessContent unchanged.
        mCourseSaveAssessBody.anonymousFlag="0";
        mCourseSaveAssessBody.courseId=id;
        mCourseSaveAssessBody.assessContent=text;
        mCourseSaveAssessBody.token=UserLoginBean.getUserLoginBean(mContext).getToken();
        mCourseSaveAssessBody.userId=UserLoginBean.getUserLoginBean(mContext).getUserId();
        if (subscriptionCourseAction != null && !subscriptionCourseAction.isUnsubscribed()) {
            subscriptionCourseAction.unsubscribe();
        }
        subscriptionCourseAction = (serviceAPI.gopinglunshipin(headmap, mCourseSaveAssessBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionCourseAction);
        return subscriptionCourseAction;
    }



    @Override
    public Subscription saveViewInfo(String id, String jiangjieid, String miao, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());



        // jiangjieid becomes chapterId and miao becomes chapterViewedTime, both sent as the given
        // strings.
        SaveViewInfo mSaveViewInfo=new SaveViewInfo();
        mSaveViewInfo.chapterId=jiangjieid;
        mSaveViewInfo.chapterViewedTime=miao;
        mSaveViewInfo.token=UserLoginBean.getUserLoginBean(mContext).getToken();
        mSaveViewInfo.userId=UserLoginBean.getUserLoginBean(mContext).getUserId();
        mSaveViewInfo.courseId=id;
        // Because this field is shared, rapid saveViewInfo calls each cancel the previous
        // unfinished one, so only the last reports back.
        if (subscriptionCourseAction != null && !subscriptionCourseAction.isUnsubscribed()) {
            subscriptionCourseAction.unsubscribe();
        }
        subscriptionCourseAction = (serviceAPI.saveViewInfo(headmap, mSaveViewInfo))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionCourseAction);
        return subscriptionCourseAction;
    }

    @Override
    public Subscription readViewInfo(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        // Only the course id goes in the body; unlike the other methods, no token or user id is
        // added to it, so the header map alone carries the token.
        CourseIdBody  mCourseIdBody=new CourseIdBody();
        mCourseIdBody.courseId=id;
        if (subscriptionReadViewInfo != null && !subscriptionReadViewInfo.isUnsubscribed()) {
            subscriptionReadViewInfo.unsubscribe();
        }
        subscriptionReadViewInfo = (serviceAPI.readViewInfo(headmap, mCourseIdBody))
                .map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionReadViewInfo);
        return subscriptionReadViewInfo;
    }
}
