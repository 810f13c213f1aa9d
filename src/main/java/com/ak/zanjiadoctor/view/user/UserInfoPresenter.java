/*
 * Issues the profile screen's network requests through an IServiceAPI built from the injected
 * Retrofit, and also supplies a fixed local menu. Each request builds its header map from the
 * login token in UserLoginBean and takes its ids from the stored beans. It maps the response
 * through HttpResultFunc, runs on the io scheduler and delivers to the caller's SubscriberNetWork
 * on the Android main thread. Four of the five request methods keep their last Subscription in a
 * field and unsubscribe it before starting again, so a repeated call replaces the earlier
 * in-flight request. Every subscription is also passed to addSubscription and returned to the
 * caller.
 */
package com.ak.zanjiadoctor.view.user;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.CommonPresenter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.di.ActivityScoped;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.ZJMenu;
import com.ak.zanjiahealth.module.bean.doctorbean.modifyDoctorExtendInfoBody;
import com.ak.zanjiahealth.module.bean.familysignbean.GetFdsDoctorRecByIdBody;
import com.ak.zanjiahealth.module.bean.healthbean.GetParameterBody;
import com.ak.zanjiahealth.module.bean.pharmacybean.HomeMenuBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScoped
public class UserInfoPresenter extends CommonPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    private IServiceAPI serviceAPI;
    /**
     * One field per request type holds its latest Subscription, so a new call of that type can
     * cancel the previous one.
     */
    private Subscription subscriptionModify;
    private Subscription subscriptionGetJuese;
    private Subscription subscriptionMenu;
    private Subscription subsysParameterDictgetParameter;
    private Subscription subscriptionfindByDoctorId;

    @Inject
    public UserInfoPresenter(Context mContext, Retrofit retrofit) {
        this.mContext = mContext;
        // The service interface is created once, in the constructor, and shared by every request
        // method.
        serviceAPI = retrofit.create(IServiceAPI.class);
    }

    @Override
    public List<ZJMenu> getUserMenu() {
        // Builds a new list on each call with four entries, each made of an icon, a title and a
        // menu key string.
        List<ZJMenu> menus = new ArrayList<>();
        menus.add(new ZJMenu(R.drawable.icon_notice_drugs, "药品处方",
                "MENU_FRAGMENT_USER_PRESCRIPTION"));
        menus.add(new ZJMenu(R.drawable.icon_notice_healthy_orange, "健康档案", "MENU_FRAGMENT_USER_HEALTH_RECORD"));
        menus.add(new ZJMenu(R.drawable.icon_notice_voucher, "我的优惠券", "MENU_FRAGMENT_USER_COUPON"));
        menus.add(new ZJMenu(R.drawable.icon_notice_dialogue,
                "消息中心", "MENU_FRAGMENT_USER_MESSAGE"));
        return menus;
    }

    /**
     * Keys for the map given to modifyDoctorExtendInfo; that method reads only introduce and
     * speciality.
     */
    public static final String headIcon = "headIcon";   //头像
    public static final String username = "userName";   //昵称
    public static final String telephone = "telephone";   //电话
    public static final String introduce = "introduce";   //个人简介
    public static final String speciality = "speciality";   //擅长
    public static final String address = "address";   //地址
    public static final String qrCode = "qrCode";   //个人二维码

    //修改医生的信息
    @Override
    public Subscription modifyDoctorExtendInfo(final Map<String, Object> updateMap, SubscriberNetWork<String> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        modifyDoctorExtendInfoBody mmodifyDoctorExtendInfoBody = new modifyDoctorExtendInfoBody();
        // Only keys holding a non-null value are copied, and those values must be Strings or the
        // cast throws. For example, a map holding just introduce "x" sets introduce and leaves the
        // body's speciality field untouched.
        if (updateMap.get(introduce) != null) {
            mmodifyDoctorExtendInfoBody.introduce = (String) updateMap.get(introduce);
        }
        if (updateMap.get(speciality) != null) {
            mmodifyDoctorExtendInfoBody.speciality = (String) updateMap.get(speciality);
        }
        // The token goes both into the header map and into the body. The body id is the doctor id
        // from UserDoctorBean, not the login user id.
        mmodifyDoctorExtendInfoBody.token = UserLoginBean.getUserLoginBean(mContext).getToken();
        mmodifyDoctorExtendInfoBody.id = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();
        // Cancelling the previous modification first means only the newest request's result
        // reaches its subscriber.
        if (subscriptionModify != null && !subscriptionModify.isUnsubscribed()) {
            subscriptionModify.unsubscribe();
        }
        subscriptionModify = serviceAPI.modifyDoctorExtendInfo(mmodifyDoctorExtendInfoBody, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionModify);
        return subscriptionModify;
    }

    @Override
    public Subscription getDoctorExtendInfoWithDrugStore(SubscriberNetWork<UserDoctorBean> subscriberNetWork) {
        GetFdsDoctorRecByIdBody mGetFdsDoctorRecByIdBody = new GetFdsDoctorRecByIdBody();
        // This lookup is keyed by the login user id, unlike the other requests, which send the
        // doctor id.
        mGetFdsDoctorRecByIdBody.id = UserLoginBean.getUserLoginBean(mContext).getUserId();
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());

        if (subscriptionGetJuese != null && !subscriptionGetJuese.isUnsubscribed()) {
            subscriptionGetJuese.unsubscribe();
        }
        subscriptionGetJuese = serviceAPI.getFdsDoctorRecById(mGetFdsDoctorRecByIdBody, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionGetJuese);
        return subscriptionGetJuese;
    }


    public Subscription getParameter(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        GetParameterBody mGetSignNeedImgBody = new GetParameterBody();

        mGetSignNeedImgBody.owner = "ZJ-PUB-D";
        mGetSignNeedImgBody.parameterName = "exclude_menu_code";
        mGetSignNeedImgBody.allotType = "1";
        // allotCode is the area code cut to its first six characters when it has at least six. For
        // example, "3301060001" becomes "330106", "3301" stays "3301", and a blank area code is
        // sent as an empty string.
        if (StringUtils.isBlank(UserDoctorBean.getUserDoctorBean(mContext).getAreaCode())) {
            mGetSignNeedImgBody.allotCode = "";
        } else {
            mGetSignNeedImgBody.allotCode = UserDoctorBean.getUserDoctorBean(mContext).getAreaCode();
            if (UserDoctorBean.getUserDoctorBean(mContext).getAreaCode().length() >= 6) {
                String code = UserDoctorBean.getUserDoctorBean(mContext).getAreaCode().substring(0, 6);
                mGetSignNeedImgBody.allotCode = code;
            }
        }
        // No earlier parameter request is cancelled here, so each call runs on its own alongside
        // any that are still pending.
        subsysParameterDictgetParameter = serviceAPI.sysParameterDictgetParameter(mGetSignNeedImgBody, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subsysParameterDictgetParameter);
        return subsysParameterDictgetParameter;
    }

    @Override
    public Subscription getMenuByRole(SubscriberNetWork<List<MenuByRoleBean>> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        HomeMenuBean mhomebean = new HomeMenuBean();
        // The app code and version are fixed strings sent together with the doctor id.
        mhomebean.appCode = "ZJ-PUB-D-AN";
        mhomebean.appVersion = "3.5.5";
        mhomebean.userId = UserDoctorBean.getUserDoctorBean(mContext).getDoctorId();
        if (subscriptionMenu != null && !subscriptionMenu.isUnsubscribed()) {
            subscriptionMenu.unsubscribe();
        }
        subscriptionMenu = serviceAPI.getMenuByRole(mhomebean, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionMenu);
        return subscriptionMenu;
    }

    // 根据医生id查询
    public Subscription findByDoctorId(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        // The body map starts from the same token-based helper as the header and then gains
        // doctorId from UserDoctorBean.
        Map<String, Object> map = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(mContext).getToken());
        map.put("doctorId", UserDoctorBean.getUserDoctorBean(mContext).getDoctorId());

        // As with the other requests, a pending lookup is cancelled so only the latest result is
        // delivered.
        if (subscriptionfindByDoctorId != null && !subscriptionfindByDoctorId.isUnsubscribed()) {
            subscriptionfindByDoctorId.unsubscribe();
        }
        subscriptionfindByDoctorId = serviceAPI.findByDoctorId(map, headmap)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberNetWork);
        addSubscription(subscriptionfindByDoctorId);
        return subscriptionfindByDoctorId;
    }
}
