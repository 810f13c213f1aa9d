/*
 * Loads the unsigned prescriptions into a list on start, after each successful signing, and on
 * each YWQ event. A row's sign button sends that row's id, and the sign-all button sends every
 * listed id. Both go through sign, which reads the device's openId, has the presenter confirm it
 * against the server's certificate record, checks the stamp, and only then picks the single or
 * batch call. The presenter is attached in init and detached in onDestroy.
 */
package com.ak.zanjiadoctor.view.home.medicalsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.module.bean.MedicalSignBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.utils.yiwangqianUtils.YwqUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Prescriptions awaiting the doctor's CA signature. Signing one or all goes ahead only when the
 * certificate on this device is the doctor's (checkCertificateIsValid) and its stamp is present.
 */
public class MedicalSignActivity extends BaseAppCompatActivity implements MedicalSignContract.View {

    @Inject
    MedicalSignPresenter presenter;

    /**
     * Its data list supplies the ids for both sign buttons, so it must hold the latest loaded
     * list.
     */
    private MedicalSignAdapter adapter;

    /**
     * Starts the screen with the given type stored under EXTRA_TYPE.
     */
    public static void toActivity(Context context, String type) {
        Intent intent = new Intent(context, MedicalSignActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalsign);
        // Runs after setContentView, so the findViewById calls in initView find
        // activity_medicalsign's views.
        initCreate();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's hold on this view before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
        // Needed for the YWQ handler at the bottom to receive events.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        TitleView titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("处方签名");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the adapter exists before load() returns.
        adapter = new MedicalSignAdapter(new ArrayList<MedicalSignBean.ListBean>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the row's sign button starts signing; other child clicks are consumed by
                // returning true and are ignored.
                if (view.getId() == R.id.bu_single_carecipe) {
                    List<String> one = new ArrayList<>();
                    // position indexes the adapter's current data, so the id is that row's
                    // prescription.
                    one.add(adapter.getData().get(position).getUniqueId());
                    sign(one);
                }
                return true;
            }
        });
        findViewById(R.id.bu_all_carecipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> all = new ArrayList<>();
                for (MedicalSignBean.ListBean item : adapter.getData()) {
                    all.add(item.getUniqueId());
                }
                // An empty list sends nothing, so the batch call is never made with zero ids.
                if (!all.isEmpty()) {
                    sign(all);
                }
            }
        });
    }

    private void load() {
        presenter.getUnCaRecipeList(new SubscriberNetWork<List<MedicalSignBean.ListBean>>() {
            @Override
            public void showNetResult(List<MedicalSignBean.ListBean> list) {
                // A null reply clears the list instead of leaving old rows.
                adapter.setNewData(list != null ? list : new ArrayList<MedicalSignBean.ListBean>());
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(MedicalSignActivity.this, errorInfo);
            }
        });
    }

    /** One id signs that prescription alone; several sign them all at once. */
    private void sign(final List<String> ids) {
        // With no openId, certDown is called instead and nothing is signed.
        final String openId = YwqUtils.getywqopenId(this);
        if (openId == null) {
            YwqUtils.certDown(this);
            return;
        }
        presenter.checkCertificateIsValid(openId, new SubscriberNetWork<CafindByUidBean>() {
            @Override
            public void showNetResult(CafindByUidBean bean) {
                // A missing record or a different openId rejects the signing and calls certDown.
                if (bean == null || !openId.equals(bean.getOpenId())) {
                    ToastCenterUtils.toastCentershow(MedicalSignActivity.this, "当前证书信息与登录人信息不符");
                    YwqUtils.certDown(MedicalSignActivity.this);
                    return;
                }
                // When existsStampWithDown returns false, nothing is sent.
                if (!YwqUtils.existsStampWithDown(MedicalSignActivity.this)) {
                    return;
                }
                // Shared by both signing paths; on success it toasts and reloads, so the list
                // shows the server's current state.
                SubscriberNetWork<String> done = new SubscriberNetWork<String>() {
                    @Override
                    public void showNetResult(String s) {
                        ToastCenterUtils.toastCentershow(MedicalSignActivity.this, "签名成功");
                        load();
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(MedicalSignActivity.this, errorInfo);
                    }
                };
                // Example: tapping one row gives a one-item list and uses singleCaRecipe; sign-all
                // over three rows gives three ids and uses oneKeyCaRecipe. Sign-all with exactly
                // one row also takes the single route.
                if (ids.size() == 1) {
                    presenter.singleCaRecipe(ids.get(0), done);
                } else {
                    presenter.oneKeyCaRecipe(ids, done);
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(MedicalSignActivity.this, errorInfo);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void YWQ(Event.YWQ event) {
        load();
    }
}
