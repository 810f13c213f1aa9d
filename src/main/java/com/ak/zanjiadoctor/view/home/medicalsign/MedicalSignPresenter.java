/*
 * Presenter that sends four requests for MedicalSignActivity: getUnCaRecipeList, singleCaRecipe,
 * oneKeyCaRecipe and checkCertificateIsValid. Each builds a header map from the stored login token
 * and a request body, then unsubscribes that request's earlier subscription if it is still active.
 * It then maps the Retrofit observable through HttpResultFunc, runs it on the io scheduler and
 * delivers the result on the Android main thread to the caller's SubscriberNetWork. The resulting
 * Subscription is kept in that request's own field, passed to addSubscription and returned.
 */
package com.ak.zanjiadoctor.view.home.medicalsign;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.MedicalSignBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.allbasebean.BatchSignBody;
import com.ak.zanjiahealth.module.bean.allbasebean.SingleSignBody;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBody;
import com.ak.zanjiahealth.module.bean.doctorbean.getUnCaListBody;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScoped
public class MedicalSignPresenter extends CommonPresenter<MedicalSignContract.View>
        implements MedicalSignContract.Presenter {
    /**
     * Retrofit-generated IServiceAPI implementation, created once in the constructor and used by
     * every request method.
     */
    private IServiceAPI serviceAPI;
    /**
     * Each request kind has its own field, so a repeated call cancels only the earlier call of the
     * same kind.
     */
    private Subscription subscriptionUnCaRecipeList;
    private Subscription subscriptionsingleCaRecipe;
    private Subscription subscriptiononeKeyCaRecipe;

    private Subscription subscriptiCheckRecipeNew;
    private Subscription subscriptionHistory;
    private Subscription subscriptionCheckRecipe;
    private Subscription checkCertificateIsValid;
    @Inject
    public MedicalSignPresenter(MedicalSignActivity mContext,Retrofit retrofit) {
        this.mContext =  mContext;
        this.serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public Subscription getUnCaRecipeList(SubscriberNetWork<List<MedicalSignBean.ListBean>> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        getUnCaListBody mgetUnCaListBody = new getUnCaListBody();
        mgetUnCaListBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mgetUnCaListBody.doctorId = UserLoginBean.getUserLoginBean(mContext).getUserId();

        // Calling again while an earlier list request is still active unsubscribes it, so the
        // older response no longer reaches its subscriber.
        if (subscriptionUnCaRecipeList != null && !subscriptionUnCaRecipeList.isUnsubscribed()) {
            subscriptionUnCaRecipeList.unsubscribe();
        }
        // The map step turns the server response into the list type, and unsubscribeOn(io) keeps
        // teardown work off the main thread.
        subscriptionUnCaRecipeList = (serviceAPI.getUnCaRecipeList(headmap, mgetUnCaListBody))
                .map(new HttpResultFunc<List<MedicalSignBean.ListBean>>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionUnCaRecipeList);
        return subscriptionUnCaRecipeList;
    }

    @Override
    public Subscription singleCaRecipe(String recipeNo, SubscriberNetWork<String> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());


        SingleSignBody mSingleSignBody = new SingleSignBody();
        // The recipe number is sent as uniqueId, and the token goes in both the header map and the
        // body.
        mSingleSignBody.uniqueId = recipeNo;
        mSingleSignBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();

        if (subscriptionsingleCaRecipe != null && !subscriptionsingleCaRecipe.isUnsubscribed()) {
            subscriptionsingleCaRecipe.unsubscribe();
        }
        subscriptionsingleCaRecipe = (serviceAPI.singleCaRecipe(headmap, mSingleSignBody))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionsingleCaRecipe);
        return subscriptionsingleCaRecipe;
    }

    @Override
    public Subscription oneKeyCaRecipe(List<String> list, SubscriberNetWork<String> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        BatchSignBody mBatchSignBody = new BatchSignBody();
        mBatchSignBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        // Appends the ids to uniqueIds separated by commas with no leading comma: for
        // ["a","b","c"] it appends "a", then ",b", then ",c". An empty list appends nothing.
        for (int i = 0; i <list.size() ; i++) {
            if(i==0){
                mBatchSignBody.uniqueIds+=list.get(i);
            }else{
                mBatchSignBody.uniqueIds+=","+list.get(i);
            }
        }


        if (subscriptiononeKeyCaRecipe != null && !subscriptiononeKeyCaRecipe.isUnsubscribed()) {
            subscriptiononeKeyCaRecipe.unsubscribe();
        }
        subscriptiononeKeyCaRecipe = (serviceAPI.oneKeyCaRecipe(headmap, mBatchSignBody))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptiononeKeyCaRecipe);
        return subscriptiononeKeyCaRecipe;
    }

    @Override
    public Subscription checkCertificateIsValid(String openId, SubscriberNetWork<CafindByUidBean> subscriberNetWork) {
        CafindByUidBody cafindByUidBody=new CafindByUidBody();
        // The uid sent is the id card number taken from the stored doctor profile.
        cafindByUidBody.uid=UserDoctorBean.getUserDoctorBean(mContext).getIdCardNo();
        Map<String, Object> headmap = HttpUtil
                .getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        if (checkCertificateIsValid != null && !checkCertificateIsValid.isUnsubscribed()) {
            checkCertificateIsValid.unsubscribe();
        }
        // The mapped CafindByUidBean is delivered on the main thread to the caller's subscriber.
        checkCertificateIsValid = (serviceAPI.checkCertificateIsValid(headmap, cafindByUidBody))
                .map(new HttpResultFunc<CafindByUidBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(checkCertificateIsValid);
        return checkCertificateIsValid;
    }
}
