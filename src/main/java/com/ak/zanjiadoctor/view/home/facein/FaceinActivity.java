/*
 * Lists the signed residents of one doctor by face-collection state, using two tabs, a name search
 * and a single first-page request. selectTab stores the state in type, moves the underline and
 * calls getSignFaceList, which sends doctorId, type and the search text and replaces the adapter's
 * rows. The row button calls notifyFaceCollect for that row's id, and on success reloads the list.
 * A Doctorsetuserface event from EventBus also reloads it, so changes made elsewhere show up.
 * Network work runs on the io scheduler, and results come back on the main thread before they
 * touch the adapter.
 */
package com.ak.zanjiadoctor.view.home.facein;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.ESRefreshLayout;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.http.HttpUtil;
import com.ak.zanjiahealth.http.IServiceAPI;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.face.GetSignFaceListBean;
import com.ak.zanjiahealth.module.bean.doctorbean.face.GetSignFaceListBody;
import com.ak.zanjiahealth.module.bean.doctorbean.face.NotifyFaceCollectBody;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.CommonSearchViewWhtie;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Face collection of the doctor's signed residents: those still to collect (type "0"), where a
 * row's button asks the resident to collect, and the collected ones (type "1").
 */
public class FaceinActivity extends CommonAppCompatActivity {
    /**
     * Intent extra key: toActivity writes the doctor's id under it, and init reads it back into
     * doctorId.
     */
    public static final String USER_ID = "userId";

    View viewMask;
    CommonSearchViewWhtie searchView;
    TextView tvPlan;
    TextView tvLinePlan;
    TextView tvNot;
    TextView tvLineNot;
    TextView tvRemind;
    TextView tvLineRemind;
    TextView idOrder;
    /**
     * Of the view fields, this code itself uses mTitleView, searchView, recyclerView, tvLinePlan
     * and tvLineNot.
     */
    RecyclerView recyclerView;
    ESRefreshLayout easyRefreshLayout;
    AutoRelativeLayout arlList;
    TextView tvSequence;
    ImageView IvSequence;
    AutoRelativeLayout arlOrder;
    TitleView mTitleView;
    AutoLinearLayout mall_taem;
    AutoLinearLayout mall_order;
    TextView tvTeam;
    ImageView ivTeam;
    TextView tvMember;
    ImageView ivMember;
    AutoLinearLayout allTaemold;
    TextView tuanduiname;
    AutoLinearLayout sel_tuandui;
    TextView yishengname;
    AutoLinearLayout sel_yisheng;
    View view;
    View view2;

    /** "0" not yet collected (rows offer 去采集 / 去通知), "1" collected; FaceinAdapter reads it. */
    public String type = "0";
    /**
     * Sent as the doctorId filter in every list request; it is null if the activity was started
     * without the extra.
     */
    private String doctorId;
    /**
     * Built in init against the microservices base URL; both requests in this class go through it.
     */
    private IServiceAPI serviceAPI;
    private FaceinAdapter adapter;

    public static void toActivity(Activity activity, String userId) {
        Intent intent = new Intent(activity, FaceinActivity.class);
        intent.putExtra(USER_ID, userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facein);
        // Bind before initCreate, whose hooks fill in and read the views.
        ButterKnife.bind(this);
        initCreate();
    }

    @Override
    protected void init() {
        doctorId = getIntent().getStringExtra(USER_ID);
        // Must be set before initData's first selectTab, because getSignFaceList calls it
        // directly.
        serviceAPI = RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl()).create(IServiceAPI.class);
        // Registers for EventBus so that Doctorsetuserface receives the face-collected events.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        mTitleView.getTvTitle().setText("人脸录入");
        // Starts empty; the activity is handed in so rows can read the current type while they are
        // bound.
        adapter = new FaceinAdapter(new ArrayList<GetSignFaceListBean.ListBean>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Opening on tab "0" also fires the first list request through selectTab.
        selectTab("0");
    }

    @Override
    protected void initListener() {
        // Only the gocaiji child button acts: it sends the id of the row at that adapter position.
        // Every child click returns true, whichever view was tapped.
        adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View v, int position) {
                if (v.getId() == R.id.gocaiji) {
                    notifyFaceCollect(adapter.getData().get(position).getId());
                }
                return true;
            }
        });
    }

    private void selectTab(String t) {
        // type must change before the request, since getSignFaceList sends it as faceType and the
        // adapter reads it for the new rows.
        type = t;
        // Any value other than "0" or "1" would hide both underlines; the callers here pass only
        // those two.
        tvLinePlan.setVisibility("0".equals(t) ? View.VISIBLE : View.INVISIBLE);
        tvLineNot.setVisibility("1".equals(t) ? View.VISIBLE : View.INVISIBLE);
        getSignFaceList();
    }

    private void getSignFaceList() {
        // The token goes both into the header map and into the body.
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
        GetSignFaceListBody body = new GetSignFaceListBody();
        body.token = UserLoginBean.getUserLoginBean(this).getToken();
        body.doctorId = doctorId;
        body.faceType = type;
        body.residentName = searchView.getEtSearch().getText().toString();
        // Always page 1 of PAGE_SIZE: there is no load-more, so a doctor with more residents than
        // that sees only the first page.
        body.pageIndex = 1;
        body.pageSize = PAGE_SIZE;
        // HttpResultFunc unwraps the server's envelope. Work runs on io and results are observed
        // on the main thread, so the adapter is updated on the UI thread.
        serviceAPI.getSignFaceList(headmap, body).map(new HttpResultFunc<GetSignFaceListBean>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<GetSignFaceListBean>() {
                    @Override
                    public void showNetResult(GetSignFaceListBean bean) {
                        // A null answer or list becomes empty, so switching to a tab with no
                        // residents clears the previous tab's rows.
                        adapter.setNewData(bean != null && bean.getList() != null
                                ? bean.getList() : new ArrayList<GetSignFaceListBean.ListBean>());
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(FaceinActivity.this, errorInfo);
                    }
                });
    }

    /**
     * Sends one resident's row id so the server can notify that resident. This request does not
     * change any list state itself.
     */
    private void notifyFaceCollect(String id) {
        Map<String, Object> headmap = HttpUtil.getNewParamMap(UserLoginBean.getUserLoginBean(this).getToken());
        NotifyFaceCollectBody body = new NotifyFaceCollectBody();
        body.token = UserLoginBean.getUserLoginBean(this).getToken();
        body.id = id;
        serviceAPI.notifyFaceCollect(headmap, body).map(new HttpResultFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) {
                        ToastCenterUtils.toastCentershow(FaceinActivity.this, "已通知居民采集");
                        // Reloads after a successful notice so the row shows the server's new
                        // state; on failure the list stays as it was.
                        getSignFaceList();
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(FaceinActivity.this, errorInfo);
                    }
                });
    }

    /**
     * tv_plan selects tab "0" and tv_not selects "1". Any other id reloads the current tab, for
     * example with new search text, without changing type.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_plan:
                selectTab("0");
                break;
            case R.id.tv_not:
                selectTab("1");
                break;
            default:
                getSignFaceList();
                break;
        }
    }

    /**
     * Delivered on the main thread, so reloading and updating the adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Doctorsetuserface(Event.Doctorsetuserface event) {
        getSignFaceList();
    }
}
