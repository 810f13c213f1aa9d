/*
 * Shows the messages of one message box, chosen by the boxcode extra, in a RecyclerView that reads
 * from the local message store through ImSingleBean. The first page is read into alllists in
 * onCreate, and the adapter is built on that list. When the list is scrolled to its end, a delayed
 * handler appends further pages, using the current list size as the offset. Opening the screen
 * marks the whole box read, and a title button marks every stored message read. Tapping a message
 * marks it read and routes it, by its paramJo and styleJo fields, to a browser page, an EventBus
 * event, an SDK action page or the map screen. The Sos event later writes the handling result back
 * into the tapped row.
 */
package com.ak.zanjiahealth.view.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.GozhenqianxinxiBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.ImmersionBarUtil;
import com.ak.zanjiahealth.view.map.MapActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.google.gson.Gson;
import com.telvetro.ImSdkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageinfoActivity extends BaseAppCompatActivity implements MessageinfoContract.View {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.easy_refresh_layout)
    EasyRefreshLayout easyRefreshLayout;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Message box code from the intent; every store query and the read call in initData are scoped
     * to it.
     */
    String boxcode = "";
    /**
     * Rows handed to the adapter's constructor; new pages and read flags are applied to this same
     * list object and then announced with notifyDataSetChanged.
     */
    List<MSGpullPushListBean> alllists = new ArrayList<>();
    LinearLayoutManagerWrapper manager;
    MessageinfoAdapter adapter;
    /**
     * Page size for every paged query; moffect is only the offset of the first page, later pages
     * take alllists.size() instead.
     */
    int mlimit = 10;
    int moffect = 0;
    int lastVisiblePosition;
    /**
     * "1" selects the alternate title styling and the FjhtoBrowser route for web messages; any
     * other value, or a missing extra, keeps the default.
     */
    private String gopageType = "0";

    /**
     * Adapter position of the last tapped message, read back by the Sos subscriber to find which
     * row to update.
     */
    int Curpostion = 0;
    @BindView(R.id.hasmsg)
    TextView hasmsg;
    /**
     * Runs on the main thread after the load-more delay and asks for the next page at offset
     * alllists.size(): with 10 rows loaded it asks for rows 10 to 19. An empty page switches
     * load-more off, and nothing in this screen turns it back on.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The empty-state image reflects the list as it stood before this page is appended.
            if (alllists == null || alllists.size() == 0) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            // 加载下一页，偏移量为已加载的条数
            List<MSGpullPushListBean> ll = ImSingleBean.getInstance().getdballMSGList(boxcode, mlimit, alllists.size());
            List<MSGpullPushListBean> lldao = new ArrayList<>();
            for (int i = 0; i < ll.size(); i++) {
                lldao.add(ll.get(i));
            }
            alllists.addAll(lldao);
            adapter.notifyDataSetChanged();
            // Both completion calls are made so the footer stops whichever state the layout is in.
            easyRefreshLayout.loadMoreComplete();
            easyRefreshLayout.refreshComplete();
            if (lldao.size() == 0) {
                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
            }
            // Returning false lets the Handler's own handleMessage run afterwards; all the work is
            // done in this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messageinfo);
        ButterKnife.bind(this);
        if ("SD_HB_ADR".equals("SD_HB_ADR")) {
            ImmersionBarUtil.WhitestatusBarfitsSystemWindows(this);
        }
        gopageType = "0";
        if (getIntent().hasExtra("gopageType")) {
            gopageType = getIntent().getStringExtra("gopageType");
        }
        // Alternate styling: main-colour title bar with white title, right text and back arrow, no
        // divider line, and a second status-bar setup after the white one applied above.
        if (gopageType.equals("1")) {
            titleView.gettitlebgly().setBackgroundColor(getResources().getColor(R.color.fjh_main));
            titleView.getTvTitle().setTextColor(getResources().getColor(R.color.white));
            titleView.getRightTv().setTextColor(getResources().getColor(R.color.white));
            try {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_return_white);
                ((TextView) titleView.getBackTv()).setCompoundDrawablesWithIntrinsicBounds(drawable,
                        null, null, null);
            } catch (Exception e) {

            }
            titleView.title_view_line.setVisibility(View.GONE);
            ImmersionBarUtil.statusBarfitsSystemWindows(this);
        }
        eventBusRegister();
        boxcode = getIntent().getStringExtra("boxcode");
        if (getIntent().hasExtra("boxname")) {
            titleView.getTvTitle().setText(getIntent().getStringExtra("boxname"));
        }
        // First page, rows 0 to mlimit-1, copied item by item into alllists so the list object
        // stays the one the adapter is later built on.
        List<MSGpullPushListBean> chalist = ImSingleBean.getInstance().getdballMSGList(boxcode, mlimit, moffect);
        for (int i = 0; i < chalist.size(); i++) {
            alllists.add(chalist.get(i));
        }
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        // Shows the empty-state image when the first page came back empty.
        if (alllists == null || alllists.size() == 0) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        titleView.getTvTitle().setText(getIntent().getStringExtra("boxname"));
        manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // Later pages are appended to this same list object rather than handed to the adapter
        // again.
        adapter = new MessageinfoAdapter(alllists);
        rvContent.setAdapter(adapter);
    }


    @Override
    protected void initData() {

        // Marks the whole box read on the IM side for this user and product as soon as the screen
        // opens; both callbacks ignore the outcome, so a failure leaves no trace here.
        ImSingleBean.getInstance().MSGsetRead(UserLoginBean.getUserLoginBean(MessageinfoActivity.this).getServiceId(), AppConfig.prodCode,
                new String[]{boxcode}, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {

                    }

                    @Override
                    public void fail(String params) {

                    }
                });

    }

    /**
     * Marks one message read in memory, writes it back to the local store and redraws the whole
     * list; used by item taps and by the mark-all button, which calls it once per stored message.
     */
    public void setonmsgread(MSGpullPushListBean itemList) {
        itemList.setReadFlag(1);
        ImSingleBean.getInstance().saveOneXTMSGList(itemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

        titleView.getRightViewGroup().setVisibility(View.VISIBLE);
        titleView.getRightTv().setVisibility(View.VISIBLE);
        titleView.getRightTv().setText("全部已读");
        titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads every stored message of the box without paging, not only the loaded pages,
                // so messages not yet scrolled into view are also saved as read.
                List<MSGpullPushListBean> lists = ImSingleBean.getInstance().getdballMSGList(boxcode);
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setReadFlag(1);
                }
                // Each save is wrapped on its own so one failing message does not stop the rest;
                // each call also triggers a full redraw.
                for (MSGpullPushListBean bean_item : lists) {
                    try {
                        setonmsgread(bean_item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The loaded rows are flagged separately so the visible list shows them read
                // whether or not the store hands back the same objects.
                for (int i = 0; i < alllists.size(); i++) {
                    alllists.get(i).setReadFlag(1);
                }
                adapter.notifyDataSetChanged();
                // Tells other subscribers that read state changed, with an empty payload.
                EventBus.getDefault().post(new Event.ReadNEWMSGPUSH(""));
            }
        });

        // Only load-more is used; if a refresh starts anyway, it is ended at once.
        easyRefreshLayout.setEnablePullToRefresh(false);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The next page is fetched 600 ms later by the handler on the main thread.
                handler.sendEmptyMessageDelayed(0, 600);
            }

            @Override
            public void onRefreshing() {
                easyRefreshLayout.loadMoreComplete();
                easyRefreshLayout.refreshComplete();
            }
        });

        adapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Remembered before routing so a later Sos event can find this row.
                    Curpostion = position;
                    MSGpullPushListBean bean_itemList = (MSGpullPushListBean) adapter.getData().get(position);
                    // First rule: a paramJo with non-empty customData goes to the SDK action page,
                    // which receives paramJo serialised to JSON, and styleJo is not checked.
                    if (bean_itemList != null && (bean_itemList.getParamJo() != null && !TextUtils.isEmpty(bean_itemList.getParamJo().customData))) {
                        setonmsgread(bean_itemList);
                        String smjson = new Gson().toJson(bean_itemList.getParamJo());
                        ImSdkUtils.goCommomNotifyActionPage(smjson);
                    } else if (bean_itemList != null && (bean_itemList.getStyleJo() != null && bean_itemList.getStyleJo().getStyleCode() != null && "8".equals(bean_itemList.getStyleJo().getStyleCode()))) {
                        // Reached only when the first rule did not match and styleCode is "8"; any
                        // other message is ignored apart from remembering its position.
                        setonmsgread(bean_itemList);
                        try {
                            MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                            // Every non-empty roleCode ends up in the global
                            // AppConfig.GARRIDOR_TYPE. The two named codes take the same path as
                            // any other value. A null paramJo throws here, is logged, and routing
                            // still continues.
                            if (!StringUtils.isEmpty(mparamJoBean.roleCode)) {
                                // 给角色码赋值
                                if (mparamJoBean.roleCode.equals("PTB_9001")) {
                                    AppConfig.GARRIDOR_TYPE = "PTB_9001";
                                } else if (mparamJoBean.roleCode.equals("PTB_9008")) {
                                    AppConfig.GARRIDOR_TYPE = "PTB_9008";
                                } else {
                                    AppConfig.GARRIDOR_TYPE = mparamJoBean.roleCode;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // For "web", the url is resolved with FileUrlUtil.getH5Url and wrapped by
                        // getBrowserUrl. gopageType "1" opens it through FjhtoBrowser, any other
                        // value through toBrowser. A url that is blank after trimming opens
                        // nothing.
                        if (bean_itemList.getStyleJo().getType() != null && "web".equals(bean_itemList.getStyleJo().getType())) {
                            if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getUrl().trim())) {
                                if (gopageType.equals("1")) {
                                    UrlH5Config.FjhtoBrowser(MessageinfoActivity.this,
                                            UrlH5Config.getBrowserUrl(MessageinfoActivity.this,
                                                    FileUrlUtil.getH5Url(bean_itemList.getStyleJo().getUrl()), null), null);
                                } else {
                                    UrlH5Config.toBrowser(MessageinfoActivity.this, UrlH5Config.getBrowserUrl(MessageinfoActivity.this, FileUrlUtil.getH5Url(bean_itemList.getStyleJo().getUrl()), null));
                                }
                            }
                        } else if (bean_itemList.getStyleJo().getType() != null && "native".equals(bean_itemList.getStyleJo().getType())) {
                            // Native views are matched in order: two exact names, then substring
                            // checks, so a view containing several keywords takes the first
                            // matching branch. A null view throws, and the outer catch ends the
                            // tap quietly.
                            if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().equals("godoctorinfo")) {
                                // 打开某个医生的详情页面
                                if (bean_itemList.getParamJo() != null && !TextUtils.isEmpty(bean_itemList.getParamJo().doctorId)) {
                                    // Opens a doctor's page through an event; the id is empty when
                                    // paramJo or doctorId is missing.
                                    EventBus.getDefault().post(new Event.MsgOpendoctor("" + bean_itemList.getParamJo().doctorId));
                                } else {
                                    EventBus.getDefault().post(new Event.MsgOpendoctor(""));
                                }
                            } else if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().equals("UnSignListView")) {
                                // 去签约页面
                                EventBus.getDefault().post(new Event.Gosign(""));
                            } else if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().contains("chatView")) {
                                // 聊天页面
                                String curpid = bean_itemList.getStyleJo().getView().split("chatView,")[1].replace(", ", ",");
                                // The payload is the text after "chatView," with ", " collapsed to
                                // ",": chatView,{"a":1, "b":2} gives {"a":1,"b":2}. The parsed
                                // bean is not used, but a payload Gson cannot parse throws here
                                // and the event below is not posted. A view without "chatView,"
                                // fails on the [1] index in the same way.
                                GozhenqianxinxiBean bean = new Gson().fromJson(curpid.trim(), GozhenqianxinxiBean.class);
                                EventBus.getDefault().post(new Event.zjGochat("" + curpid.trim()));
                            } else if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().contains("referralView")) {
                                // 分诊订单推送
                                EventBus.getDefault().post(new Event.referralView("" + new Gson().toJson(bean_itemList)));
                            } else if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().contains("coopView")) {
                                // 合作申请
                                EventBus.getDefault().post(new Event.coopView("" + new Gson().toJson(bean_itemList)));
                            } else if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().contains("medicalView")) {
                                // 看病订单推送
                                EventBus.getDefault().post(new Event.medicalView("" + new Gson().toJson(bean_itemList)));
                            } else if (!TextUtils.isEmpty(bean_itemList.getStyleJo().getView().trim()) && bean_itemList.getStyleJo().getView().contains("SOS")) {
                                // 求救信息
                                MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                                // SOS opens the map screen with the whole paramJo and the message
                                // id; its result comes back later through the Sos event.
                                Intent intent = new Intent(MessageinfoActivity.this, MapActivity.class);
                                intent.putExtra("paramJoBean", mparamJoBean);
                                intent.putExtra("IdNum", bean_itemList.getId());
                                startActivity(intent);
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        });

        adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps dial paramJo.relativesPhone; ACTION_DIAL only fills in the dialer and
                // does not place the call.
                MSGpullPushListBean bean_itemList = (MSGpullPushListBean) adapter.getData().get(position);
                MSGparamJoBean mparamJoBean = bean_itemList.getParamJo();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mparamJoBean.relativesPhone));
                startActivity(intent);
                return false;
            }
        });


        rvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 求救信息处理结果回传，更新当前点击的消息
     *
     * @param mSos
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Sos(@NonNull Event.Sos mSos) {
        // Relies on Curpostion still pointing at the tapped SOS row; pages are only appended, so
        // earlier positions stay valid. The result text and processed "1" are written into the
        // row's paramJo and saved to the store, and only that row is redrawn.
        MSGpullPushListBean bean_itemList = adapter.getData().get(Curpostion);
        bean_itemList.getParamJo().result = mSos.getMsg();
        bean_itemList.getParamJo().processed = "1";
        ImSingleBean.getInstance().saveOneXTMSGList(bean_itemList);
        adapter.notifyItemChanged(Curpostion);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
