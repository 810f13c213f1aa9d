/*
 * Runs one chat dialogue on top of the ImSingleBean IM layer. Cached messages for dialoguleId are
 * filtered by the presenter into ChatAdapter, newer ones are appended on a
 * ReceivedYuntxMsgEventChatPage event, and older ones are prepended on pull-down, with a network
 * page as fallback. Outgoing text, images, voice clips and card messages are added to the adapter
 * list and sent through ImSingleBean.imsend or presenter.sendChatImg, whose callbacks update each
 * item's sending and success flags. onCreate must run init, initView, initData and initListener in
 * that order, since each uses extras, adapters or views set up before it. Unsent input is saved as
 * a draft on pause and on back.
 */
package com.ak.zanjiahealth.view.main.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.LogUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.commonlibrary.widget.multiImageselector.ImageCompressUtil;
import com.ak.commonlibrary.widget.multiImageselector.ImageResultAdapter;
import com.ak.commonlibrary.widget.multiImageselector.MultiImageSelector;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.CanchatBean;
import com.ak.zanjiahealth.module.bean.ChatParamjoBean;
import com.ak.zanjiahealth.module.bean.GozhenqianxinxiBean;
import com.ak.zanjiahealth.module.bean.MenuItemBean;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserInfoBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.ak.zanjiahealth.module.greendao.DaoSession;
import com.ak.zanjiahealth.utils.FileUrlUtil;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.utils.yiwangqianUtils.YwqUtils;
import com.ak.zanjiahealth.view.main.chat.emojiutils.EmojiWidget;
import com.ak.zanjiahealth.view.main.chat.seedoctordialog.SeeDoctorDialog;
import com.ak.zanjiahealth.view.main.chat.selhostial.SelHostialActivity;
import com.ak.zanjiahealth.view.main.chat.selhostial.SelHostialBean;
import com.ak.zanjiahealth.view.registrationservice.RegistractionServiceActivity;
import com.ak.zanjiahealth.widget.PreviewImageActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.ak.zanjiahealth.wxapi.WinXinPay;
import com.baidu.ocr.ui.util.DimensionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.MessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class ChatActivity extends BaseAppCompatActivity implements ChatContract.View {

    /**
     * Item type keys for the function grid; the menu click listener switches on
     * MenuItemBean.getItemType() against these strings. initView adds entries typed PHOTOGRAPH,
     * PHOTO and WXAPP; the other cases in that switch run only if an entry with their key is put
     * in menuItemBeans.
     */
    private static final String INFORMATION = "information";

    private static final String COOPERATION = "cooperation";

    private static final String TWOWAYREFERRAL = "twowayreferral";

    private static final String PHOTO = "photo";

    private static final String PHONE = "phone";

    private static final String SERVICE = "service";

    private static final String MEDICAL = "medical";

    private static final String FOLLOWUP = "followup";

    private static final String DIAGNOSIS = "diagnosis";

    private static final String PHOTOGRAPH = "photograph";

    private static final String JIANKANGDANGAN = "jiankangdangan";

    private static final String NEWXZ = "newxz";

    private static final String SFPLAN = "sfplan";

    private static final String LOOKSF = "sfLook";

    /**
     * Key of the grid entry that starts SelHostialActivity with request code 201, whose result is
     * turned into a style "24" message by sendXCX.
     */
    private static final String WXAPP = "WXAPP";

    /**
     * Intent extra holding the dialogue id; init reads it and both static launcher methods write
     * it. Without it dialoguleId stays "" and every IM lookup uses the empty id.
     */
    public static final String INTENT_DIALOGULEID = "INTENT_DIALOGULEID";

    /**
     * Intent extra with content that onCreate sends once through sendTextXFXX as a style "22"
     * message, and only when it is not blank.
     */
    public static final String TOSENDJSON = "TOSENDJSON";

    /**
     * Injected before onCreate's init attaches it; it filters message pages, uploads files and
     * checks the certificate, and is detached in onDestroy.
     */
    @Inject
    protected ChatPresenter presenter;

    @BindView(R.id.title_view)
    protected TitleView titleView;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.et_input)
    protected EditText etInput;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_voices)
    ImageView ivVoices;
    @BindView(R.id.bu_voice)
    Button buVoice;
    @BindView(R.id.bunengliaotianly)
    AutoLinearLayout bunengliaotianly;

    @BindView(R.id.iv_function)
    protected ImageView ivFunction;

    @BindView(R.id.layout_function)
    protected AutoRelativeLayout layoutFunction;

    @BindView(R.id.rl_input)
    protected AutoRelativeLayout rlInput;
    @BindView(R.id.rl_input_content)
    protected AutoRelativeLayout rl_input_content;

    @BindView(R.id.easy_refresh_layout)
    protected SmartRefreshLayout esRefreshLayout;

    /**
     * Its data list is shared state for the whole screen: send, resend, recall and playback code
     * all find messages by index or by identity in this list.
     */
    protected ChatAdapter chatAdapter;

    /**
     * True while the input holds non-blank text; onViewClicked reads it to decide whether
     * iv_function sends the text or toggles the function grid.
     */
    protected boolean isIconSend = false;
    /**
     * Set from the dialogue's other user id in setDialogueChatData and used as that user's id in
     * H5 page parameters and the registration service screen.
     */
    protected String receiveId = "";
    /**
     * Dialogue being shown, taken from INTENT_DIALOGULEID; every ImSingleBean query, send and
     * draft save is keyed by it.
     */
    protected String dialoguleId = "";
    /**
     * 语音路径
     */
    protected String mAmrPathName;
    Object mLock = new Object();
    public int mRecordState = RECORD_IDLE;
    public static final int RECORD_IDLE = 0;
    /**
     * Duration measured by StrUtil.getAmrDuration; clips under 0.5 are rejected and the value is
     * also sent as the message's extendData text.
     */
    private double mVoiceRecodeTime = 0;

    private CanchatBean canchatBean = new CanchatBean();

    /**
     * Backing list for the function grid, filled in initView; the grid click handler checks its
     * size before looking up the tapped position.
     */
    private List<MenuItemBean> menuItemBeans = new ArrayList<>();
    private MenuAdapter menuAdapter;
    @BindView(R.id.rv_item_menu)
    RecyclerView rvItemMenu;
    @BindView(R.id.ll_information)
    AutoLinearLayout llInformation;
    @BindView(R.id.ll_cooperation)
    AutoLinearLayout llCooperation;
    @BindView(R.id.ll_twowayreferral)
    AutoLinearLayout llTwowayreferral;
    @BindView(R.id.ll_phone)
    AutoLinearLayout llPhone;
    @BindView(R.id.ll_service)
    AutoLinearLayout llService;
    @BindView(R.id.ll_diagnosis)
    AutoLinearLayout llDiagnosis;
    @BindView(R.id.ll_followup)
    AutoLinearLayout llFollowup;
    @BindView(R.id.ll_jiankangdangan3)
    AutoLinearLayout llJiankangdangan3;
    @BindView(R.id.jiankangdangan4)
    AutoLinearLayout jiankangdangan4;
    @BindView(R.id.gojiezhenly)
    AutoLinearLayout llgojiezhenly;
    @BindView(R.id.gojiezhenlytwo)
    AutoLinearLayout gojiezhenlytwo;
    @Inject
    DaoSession mDaoSession;

    private String patientId = "";
    private String patientName = "";
    private String streetCode = "";
    private String userId = "";
    private String OtheruserId = "";
    /**
     * Dialogue display name, filled with userId and OtheruserId in setDialogueChatData and passed
     * on as the patient name to the follow-up page and the registration service screen.
     */
    private String ReceiveUserName;


    /**
     * Built in initView with mUIHandler and ON_EMOJI_CHANGE; the widget posts messages with that
     * code, and the handler passes them back to refreshWidgetUI on the main thread.
     */
    private EmojiWidget emojiWidget; //表情插件
    private LinearLayout llEmoji;
    /**
     * Message code shared by EmojiWidget and mUIHandler; it must match in both places for emoji
     * refreshes to be delivered.
     */
    private static final int ON_EMOJI_CHANGE = 0xc1;   //点击表情变化
    private static final String GOUYAO = "GOUYAO"; //购药
    private static final String JIANKANGWENJUAN = "JIANKANGWENJUAN"; //健康问卷
    private static final String KUAIJIE = "KUAIJIE"; //快捷
    private static final String RECORDINFO = "recordInfo"; //服务记录


    @BindView(R.id.fugaineirong)
    TextView fugaineirong;
    @BindView(R.id.view2)
    View view2;

    /**
     * Public fields, empty by default, copied as businessId and userId into the
     * GozhenqianxinxiBean that is posted as JSON in an Event.zjGochat from the info menu item, the
     * info button and the message detail link.
     */
    public String zhuanjiarecServiceDispatchId = "";
    public String zhuanjiarecuserid = "";

    /**
     * The order of the four setup calls matters: init reads the dialogue id, initView creates both
     * adapters, initData fills them and restores the draft, and initListener attaches handlers
     * that use both adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initListener();
        // The title bar back button goes through the same draft-saving exit as the hardware back
        // key in onKeyDown.
        titleView.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackBiz2();
            }
        });

        bunengliaotianly.setVisibility(View.VISIBLE);
        rl_input_content.setVisibility(View.VISIBLE);


        // This runs after init, so dialoguleId is already set when the extra is sent.
        if (getIntent().hasExtra(TOSENDJSON)) {
            String stringExtra = getIntent().getStringExtra(TOSENDJSON);
            if (!StringUtils.isBlank(stringExtra)) {
                sendTextXFXX(stringExtra);
            }
        }

    }

    /**
     * The presenter is detached before super.onDestroy, and any voice player still held is
     * released so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Reads the dialogue id before attaching the presenter, so everything in initView and initData
     * sees the final dialoguleId.
     */
    @Override
    protected void init() {
        if (getIntent().hasExtra(INTENT_DIALOGULEID)) {
            dialoguleId = getIntent().getStringExtra(INTENT_DIALOGULEID);
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        eventBusRegister();
        initProgressDialog();
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        chatAdapter = new ChatAdapter(null);
        recyclerView.setAdapter(chatAdapter);

        //顶部刷新界面
        View refreshView = LayoutInflater.from(this).inflate(R.layout.activity_chat_top_refresh, null, false);
        AutoUtils.auto(refreshView);
        ImageLoaderUtil.getInstance().loadImage(this, ImageLoaderUtil.getBuilder(R.drawable.icon_loading, (ImageView) refreshView.findViewById(R.id.iv_loading)));

        // Safe on the still empty adapter, because recyclerScrollToBottom checks the size first.
        recyclerScrollToBottom();

        //功能菜单
        GridLayoutManager managerMenu = new GridLayoutManager(this, 5);
        managerMenu.setOrientation(LinearLayoutManager.VERTICAL);
        rvItemMenu.setLayoutManager(managerMenu);
        menuAdapter = new MenuAdapter(null);
        // Clearing first keeps the list free of duplicates if initView runs more than once.
        menuItemBeans.clear();
        rvItemMenu.setAdapter(menuAdapter);

        // As written the comparison holds, so the grid receives camera, album and WXAPP entries
        // with the icon_im_* images.
        if ("SD_HB_ADR".equals("SD_HB_ADR")) {
            menuItemBeans.add(new MenuItemBean(R.mipmap.icon_im_camera, "拍照", PHOTOGRAPH));
            menuItemBeans.add(new MenuItemBean(R.mipmap.icon_im_pic, "相册", PHOTO));
            menuItemBeans.add(new MenuItemBean(R.mipmap.icon_im_hospital, "互联网医院", WXAPP));
        } else {
            menuItemBeans.add(new MenuItemBean(R.drawable.icon_dialog_photograph, "拍照", PHOTOGRAPH));
            menuItemBeans.add(new MenuItemBean(R.drawable.icon_dialog_photo, "相册", PHOTO));
        }

        menuAdapter.setNewData(menuItemBeans);

        ivEmoji = (ImageView) findViewById(R.id.iv_emoji);
        llEmoji = (LinearLayout) findViewById(R.id.ll_emoji);
        // Toggles the emoji panel and swaps its icon between facetwo (panel open) and face (panel
        // closed); the keyboard and the function grid are hidden so only one input panel shows at
        // a time.
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardAndEmoji();
                if (llEmoji.getVisibility() == View.GONE) {
                    llEmoji.setVisibility(View.VISIBLE);

                    ivEmoji.setImageDrawable(getResources().getDrawable(R.drawable.facetwo));
                } else {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.drawable.face));
                }
                if (rvItemMenu.getVisibility() != View.GONE) {
                    rvItemMenu.setVisibility(View.GONE);
                }
            }
        });


        // Must run after etInput is bound and mUIHandler is created, because the widget writes
        // chosen emoji into etInput and reports changes through that handler.
        emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, etInput);

        // Tapping the input closes the emoji panel so it does not sit under the soft keyboard.
        etInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (llEmoji.getVisibility() != View.GONE) {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.drawable.face));
                }

            }
        });

    }

    /**
     * Only hides the soft keyboard, using the decor view's window token; HIDE_NOT_ALWAYS lets the
     * system keep a keyboard the user opened explicitly. The emoji panel is handled by the
     * callers.
     */
    private void hideKeyboardAndEmoji() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
            Context.INPUT_METHOD_SERVICE
        );

        inputMethodManager.hideSoftInputFromWindow(
            getWindow().getDecorView().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS
        );
    }


    /**
     * setDialogueChatData runs first so user ids and head icons are set before getChatData renders
     * messages; the read mark is set before the cached messages are shown.
     */
    @Override
    protected void initData() {
        setDialogueChatData();
        getMemberListByOffset(dialoguleId);
        setMsgReadByUserId();
        getChatData();
    }

    /**
     * Wraps the single dialogue id in the list the IM call expects and passes a null callback, so
     * the result is not checked. It runs again for each incoming message event so new messages are
     * marked read while the screen is open.
     */
    private void setMsgReadByUserId() {
        ArrayList<String> listdialodid = new ArrayList<>();
        listdialodid.add(dialoguleId);
        ImSingleBean.getInstance().setMsgReadByUserId(AppConfig.prodCode, listdialodid, null);
    }

    /**
     * Replaces the adapter contents with the filtered newest cached messages and then jumps to the
     * last row.
     */
    private void getChatData() {
        List<MessageListBean> messageListBeans = ImSingleBean.getInstance().getNewMsg(dialoguleId);
        chatAdapter.setNewData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
    }

    /**
     * Copies dialogue metadata into fields and the adapter. If the dialogue is not found nothing
     * is set, and userId, receiveId and the head icons keep their defaults.
     */
    private void setDialogueChatData() {
        DialogueListBean oneDialogue = ImSingleBean.getInstance().getOneDialogue(dialoguleId);
        if (oneDialogue != null) {
            userId = oneDialogue.getUserId();
            OtheruserId = oneDialogue.getOtheruserId();
            receiveId = OtheruserId;
            ReceiveUserName = oneDialogue.getName();
            titleView.getTvTitle().setText(oneDialogue.getName());
            String myurl = "";
            // The doctor profile icon, when present, overrides the user profile icon, so a doctor
            // login shows the doctor image on sent messages.
            if (UserInfoBean.getUserInfoBean(this) != null && !StringUtils.isEmpty(UserInfoBean.getUserInfoBean(this).getHeadIcon())) {
                myurl = UserInfoBean.getUserInfoBean(this).getHeadIcon();
            }
            if (UserDoctorBean.getUserDoctorBean(this) != null && !StringUtils.isEmpty(UserDoctorBean.getUserDoctorBean(this).getHeadIcon())) {
                myurl = UserDoctorBean.getUserDoctorBean(this).getHeadIcon();
            }
            chatAdapter.setSendHeadIcon(FileUrlUtil.getUrl(myurl));
            chatAdapter.setReceiveHeadIcon(FileUrlUtil.getUrl(oneDialogue.getIcon()));

            // Restores the draft saved by onPause. The text watcher is only added later in
            // initListener, so isIconSend and the send icon are set here by hand to match the
            // restored text.
            if (!StringUtils.isEmpty(oneDialogue.getNeedSendMsg())) {
                etInput.setText(oneDialogue.getNeedSendMsg());
                etInput.setSelection(oneDialogue.getNeedSendMsg().length());
                isIconSend = true;
                ivFunction.setImageResource(R.drawable.online_sendout);
            }

            if (!StringUtils.isBlank(oneDialogue.getScene()) && oneDialogue.getScene().equals("ChronicAndPublic")) {
                menuAdapter.setNewData(menuItemBeans);
            }

        }
    }

    /**
     * Asks the IM layer to load the dialogue's member list; both callbacks are empty, so the
     * screen does not react to the result.
     */
    private void getMemberListByOffset(String dialogid) {
        ImSingleBean.getInstance().getMemberListByOffset(dialogid, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
            }

            @Override
            public void fail(String params) {
            }
        });
    }

    /**
     * Appends cached messages newer than offset. Then every type 8 message in the batch is read as
     * JSON, and any adapter item whose id equals its messageId gets dStatus 1 and is redrawn, the
     * recall mark in this screen. If the JSON cannot be parsed, messageId stays an empty string.
     */
    private void getnewChatData(String offset) {
        List<MessageListBean> messageListBeans = ImSingleBean.getInstance().getNewMsg(dialoguleId, offset);
        chatAdapter.addData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
        for (int i = 0; i < messageListBeans.size(); i++) {
            if (messageListBeans.get(i).getType() == 8) {
                String messageIdcontent = messageListBeans.get(i).getContent();
                String messageId = "";
                try {
                    JSONObject json = new JSONObject(messageIdcontent);
                    messageId = json.getString("messageId");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 撤回消息：标记对应的本地消息
                for (int j = 0; j < chatAdapter.getData().size(); j++) {
                    if (messageId.equals(chatAdapter.getData().get(j).getId())) {
                        chatAdapter.getData().get(j).dStatus = 1;
                        chatAdapter.notifyItemChanged(j);
                    }
                }

            }
        }
    }

    /**
     * Prepends older cached messages. When the cache has none before offset, page 1 is fetched
     * from the network and the cache is read again in the success callback.
     */
    private void getoldChatData(String offset) {
        List<MessageListBean> messageListBeans = ImSingleBean.getInstance().getOldMsg(dialoguleId, offset);
        if (messageListBeans != null && messageListBeans.size() > 0) {
            chatAdapter.addData(0, presenter.filterPageList(messageListBeans));
        } else {
            getChatDataNet(offset, 1);
        }
    }

    /**
     * The success callback reads the cache again with the same offset rather than parsing params,
     * so it depends on getMsgListByDialogueId storing the page first. The fail callback leaves the
     * list unchanged.
     */
    private void getChatDataNet(final String offset, int pageindex) {
        ImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, pageindex, PAGE_SIZE, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                List<MessageListBean> messageListBeans = ImSingleBean.getInstance().getOldMsg(dialoguleId, offset);
                chatAdapter.addData(0, presenter.filterPageList(messageListBeans));
            }

            @Override
            public void fail(String params) {

            }
        });
    }

    /**
     * Runs on the main thread for each incoming-message event. The offset to read from is picked
     * by the last adapter item: if it has no id yet, for example an own message still sending,
     * getadapterMaxoffset finds the newest item that has one; otherwise that item's own offset is
     * used, and an empty list starts from "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceivedYuntxMsgEventChatPage(Event.ReceivedYuntxMsgEventChatPage event) {
        setMsgReadByUserId();
        if (chatAdapter != null && chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
            if (StringUtils.isBlank(chatAdapter.getData().get(chatAdapter.getData().size() - 1).getId())) {
                getnewChatData(getadapterMaxoffset());
            } else {
                getnewChatData(ImSingleBean.getInstance().getOneMsg(chatAdapter.getData().get(chatAdapter.getData().size() - 1).getId()).getOffset());
            }
        } else {
            getnewChatData("0");
        }

        // Updates the other user's head icon when the dialogue's icon changed; any exception here,
        // such as a missing dialogue, is swallowed so message loading above is not affected.
        try {
            DialogueListBean curDialogueListBean = ImSingleBean.getInstance().getOneDialogue(dialoguleId);
            if (!("" + chatAdapter.getReceiveHeadIcon()).equals(FileUrlUtil.getUrl(curDialogueListBean.getIcon()))) {
                chatAdapter.setReceiveHeadIcon(FileUrlUtil.getUrl(curDialogueListBean.getIcon()));
                chatAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Scans the whole list and keeps the last non-blank id, then asks the IM cache for that
     * message's offset. For ids [a, b, ""] it returns b's offset; if no item has an id, or the
     * list is empty, the result is "0".
     */
    public String getadapterMaxoffset() {
        String offset = "0";
        if (chatAdapter != null && chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
            String oldid = "";
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                if (!StringUtils.isBlank(chatAdapter.getData().get(i).getId())) {
                    oldid = chatAdapter.getData().get(i).getId();
                }
            }
            if (!StringUtils.isBlank(oldid)) {
                offset = ImSingleBean.getInstance().getOneMsg(oldid).getOffset();
            }
        } else {
            offset = "0";
        }
        return offset;
    }

    /**
     * 返回拍照获得的Uri
     */
    Uri imageUri;

    /**
     * Installs the handlers for pull-down, voice recording, the function grid, input focus and
     * text, message taps and long presses, and the album and camera shortcuts; it uses chatAdapter
     * and menuAdapter, so it must follow initView.
     */
    @Override
    protected void initListener() {

        // Load-more is off; only pull-down is used, and it loads older history.
        esRefreshLayout.setEnableLoadMore(false);
        esRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (chatAdapter != null && chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                    // The first item's offset marks where older history starts. With an empty
                    // adapter "0" is passed.
                    getoldChatData(ImSingleBean.getInstance().getOneMsg(chatAdapter.getData().get(0).getId()).getOffset());
                } else {
                    getoldChatData("0");
                }
                // finishRefresh runs right away, before any network fallback started by
                // getoldChatData has returned.
                esRefreshLayout.finishRefresh();
            }
        });

        // Every touch event on the hold-to-talk button requests the permissions, and the action is
        // handled in the granted callback. Returning false lets the button also process the event
        // itself.
        buVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                RxPermissions.getInstance(ChatActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                RxPermissions.getInstance(ChatActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {

                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            ivVoices.setVisibility(View.VISIBLE);
                                            // touched records that the finger is down; started is
                                            // set later by onRecordStart, and the pair drives the
                                            // failure toast and the cancel feedback.
                                            touched = true;

                                            if (audioMessageHelper == null) {
                                                // The recorder is created once, on the first granted
                                                // press, and reused, so the type and max time are
                                                // read only at that moment.
                                                audioMessageHelper = new AudioRecorder(ChatActivity.this, audioRecordType, audioRecordMaxTime, new IAudioRecordCallback() {
                                                    @Override
                                                    public void onRecordReady() {

                                                    }

                                                    @Override
                                                    public void onRecordStart(File audioFile, RecordType recordType) {
                                                        started = true;
                                                        //判断是否松手太快，导致没有录到语音
                                                        if (!touched) {

                                                        }
                                                    }

                                                    @Override
                                                    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                                                        // The list size passed on is the index the new voice
                                                        // item will take once doProcesOperationRecordOver
                                                        // appends it: with 7 messages shown, the clip
                                                        // becomes item 7.
                                                        mAmrPathName = audioFile.getAbsolutePath();
                                                        try {
                                                            doProcesOperationRecordOver(chatAdapter.getData().size());
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onRecordFail() {
                                                        // The failure toast appears only if recording had
                                                        // actually started, so a press released before
                                                        // recording began fails without a message.
                                                        if (started) {
                                                            ToastCenterUtils.toastCentershow(ChatActivity.this, "录音失败，请重试");
                                                        }

                                                    }

                                                    @Override
                                                    public void onRecordCancel() {

                                                    }

                                                    @Override
                                                    public void onRecordReachedMaxTime(int maxTime) {
                                                        // When the length limit is reached the recorder is
                                                        // ended with handleEndRecord(true, maxTime) and the
                                                        // level prompt is hidden without waiting for the
                                                        // finger to lift.
                                                        audioMessageHelper.handleEndRecord(true, maxTime);
                                                        ivVoices.setVisibility(View.GONE);
                                                    }
                                                });
                                            }
                                            // Keeps the screen on while recording; the flag is
                                            // cleared when the finger lifts or the gesture is
                                            // cancelled.
                                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            audioMessageHelper.startRecord();
                                            cancelled = false;
                                        } else {
                                            ToastCenterUtils.toastCentershow(ChatActivity.this, "权限获取失败,部分功能会因此受限");
                                        }
                                    }
                                });
                            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                                ivVoices.setVisibility(View.GONE);
                                touched = false;
                                started = false;
                                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                                if (audioMessageHelper != null) {
                                    audioMessageHelper.completeRecord(isCancelled(v, event));
                                }
                            } else if (event.getAction() == MotionEvent.ACTION_MOVE) { // 检测手指滑动，触发取消录制
                                if (audioMessageHelper != null) {
                                    touched = true;
                                    // The cancel toast and the hiding of the prompt happen only
                                    // when the touch enters the cancel zone after recording has
                                    // started, not on every move.
                                    if (started && cancelled != isCancelled(v, event)) {
                                        cancelled = isCancelled(v, event);

                                        if (cancelled) {
                                            ToastCenterUtils.toastCentershow(ChatActivity.this, "取消录制");
                                            ivVoices.setVisibility(View.GONE);
                                        } else {
                                            ivVoices.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Maps the recorder's peak amplitude to one of six prompt
                                    // images, for example 3000 gives z_prompt_4 and 12000 gives
                                    // z_prompt_6. An amplitude of 0 leaves the current image
                                    // unchanged.
                                    int amplitude = audioMessageHelper.getCurrentRecordMaxAmplitude();
                                    if (amplitude >= 10000) {
                                        ivVoices.setImageResource(R.drawable.z_prompt_6);
                                    } else if (amplitude >= 5000) {
                                        ivVoices.setImageResource(R.drawable.z_prompt_5);
                                    } else if (amplitude >= 2000) {
                                        ivVoices.setImageResource(R.drawable.z_prompt_4);
                                    } else if (amplitude >= 1000) {
                                        ivVoices.setImageResource(R.drawable.z_prompt_3);
                                    } else if (amplitude >= 500) {
                                        ivVoices.setImageResource(R.drawable.z_prompt_2);
                                    } else if (amplitude > 0) {
                                        ivVoices.setImageResource(R.drawable.z_prompt_1);
                                    }
                                }
                            }
                        } else {
                            ToastCenterUtils.toastCentershow(ChatActivity.this, "权限获取失败,部分功能会因此受限");
                        }
                    }
                });

                return false;
            }
        });

        // The size check keeps a stale position from indexing past menuItemBeans; the switch then
        // reads the item type from menuAdapter's data.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (menuItemBeans.size() > position) {
                    Map<String, Object> maps = new HashMap<>();

                    switch (menuAdapter.getData().get(position).getItemType()) {
                        case PHOTOGRAPH:
                            // Camera-only capture and the single-image album pick below both use
                            // request code 2, so onActivityResult sends either result as a style
                            // "2" image message.
                            RxPermissionsUtil.requestCamera(ChatActivity.this, new RxPermissionsUtil.CameraObserver(ChatActivity.this) {
                                @Override
                                public void granted() {
                                    MultiImageSelector.create().onlyOpenCamera(true).crop(false).start(ChatActivity.this, 2);
                                }
                            });

                            break;
                        case PHOTO:
                            RxPermissionsUtil.requestCamera(ChatActivity.this, new RxPermissionsUtil.CameraObserver(ChatActivity.this) {
                                @Override
                                public void granted() {
                                    MultiImageSelector.create().showCamera(false).crop(false).single().start(ChatActivity.this, 2);
                                }
                            });

                            break;
                        case WXAPP: //添加小程序
                            Intent mSelHostialActivity = new Intent(ChatActivity.this, SelHostialActivity.class);
                            startActivityForResult(mSelHostialActivity, 201);
                            break;
                        // Same flow as the ll_diagnosis button: a fast-click guard, then the
                        // certificate check, which is skipped when SERVICE_TYPE in the config
                        // preferences is "debug"; otherwise judgeavailable decides.
                        case DIAGNOSIS:
                            String curType = (String) SPUtils.get(ChatActivity.this, "config", "SERVICE_TYPE", "");
                            if (StrUtil.isFastClick()) {
                                boolean existsCert = BJCASDK.getInstance().existsCert(ChatActivity.this);
                                if (!existsCert && !"debug".equals(curType)) {
                                    materialDialog = new MaterialDialog(ChatActivity.this)

                                        .setMessage("您当前还未下载证书，请下载证书?")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                materialDialog.dismiss();
                                                YwqUtils.certDown(ChatActivity.this);
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                materialDialog.dismiss();
                                            }
                                        });
                                    materialDialog.show();
                                } else {
                                    judgeavailable(curType);
                                }
                            }
                            break;
                        // The map's numbered keys fill the page path's parameters: "1" is the
                        // other user's id and "2" the logged-in service id.
                        case JIANKANGDANGAN:
                            //健康档案
                            Map<String, Object> mapys = new HashMap<>();
                            mapys.put("1", receiveId);
                            mapys.put("2", UserLoginBean.getUserLoginBean(ChatActivity.this).getServiceId());
                            UrlH5Config.toBrowser(ChatActivity.this, "/doctor/health-record-homepage?type=doctor&userId=", mapys);

                            break;
                        // Here key "1" is the service id, "2" the other user's id and "3" the
                        // dialogue name, the reverse of the health record page's first two keys.
                        case FOLLOWUP:
                            //随访
                            Map<String, Object> mapfoll = new HashMap<>();
                            mapfoll.put("1", UserLoginBean.getUserLoginBean(ChatActivity.this).getServiceId());
                            mapfoll.put("2", receiveId);
                            mapfoll.put("3", ReceiveUserName);
                            UrlH5Config.toBrowser(ChatActivity.this, UrlH5Config.getBrowserUrl(ChatActivity.this, "/doctor/doctor-follow-homepage", mapfoll));

                            break;
                        case SERVICE:
                            RegistractionServiceActivity.toActivity(ChatActivity.this, ReceiveUserName, receiveId);
                            break;
                        // Opens the dialog; a pick with a blank user id is ignored. Otherwise a
                        // card item with style code TYPE_JiuZhenCard is appended, and
                        // sendJiuzhenCard gets its index, the last one right after adapterAdd.
                        case MEDICAL:
                            final SeeDoctorDialog mdf = new SeeDoctorDialog();
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            mdf.show(ft, "");
                            mdf.setOnDialogClickListener(new SeeDoctorDialog.OnDialogClickListener() {
                                @Override
                                public void dialogClick(String userId, String sex, String name, String url, String age) {

                                    if (StringUtils.isBlank(userId)) {
                                        return;
                                    }
                                    NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), etInput.getText().toString());
                                    dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                                    dialoguleListItemBean.styleJo.styleCode = TYPE_JiuZhenCard;

                                    dialoguleListItemBean.paramJo = new ChatParamjoBean();
                                    dialoguleListItemBean.paramJo.PatientSex = sex;
                                    dialoguleListItemBean.paramJo.PatientId = userId;
                                    dialoguleListItemBean.paramJo.PatientName = name;
                                    dialoguleListItemBean.paramJo.PatientAge = age;
                                    dialoguleListItemBean.paramJo.PatientHeadIcon = url;
                                    dialoguleListItemBean.content = "就诊人信息";

                                    adapterAdd(dialoguleListItemBean);
                                    sendJiuzhenCard(dialoguleListItemBean.paramJo, chatAdapter.getData().size() - 1);
                                }
                            });
                            break;
                        // Posts the business id and user id as JSON on EventBus; this screen does
                        // not navigate by itself.
                        case INFORMATION:
                            //就诊人信息
                            GozhenqianxinxiBean gozhenqianxinxiBean = new GozhenqianxinxiBean();
                            gozhenqianxinxiBean.businessId = zhuanjiarecServiceDispatchId + "";
                            gozhenqianxinxiBean.userId = zhuanjiarecuserid + "";
                            EventBus.getDefault().post(new Event.zjGochat(new Gson().toJson(gozhenqianxinxiBean) + ""));
                            break;
                        case TWOWAYREFERRAL:
                            break;
                        case PHONE:
                            //电话
                            break;
                        default:
                            break;
                    }
                }

            }
        });


        // When the input gains focus while the soft keyboard is up, the emoji panel is closed so
        // the two do not stack.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && InputMethodUtil.isSoftInputShowing(ChatActivity.this)) {
                    if (llEmoji.getVisibility() != View.GONE) {
                        llEmoji.setVisibility(View.GONE);
                        ivEmoji.setImageDrawable(getResources().getDrawable(R.drawable.face));
                    }
                }
            }
        });


        // afterTextChanged keeps isIconSend and the function icon in step with the text: blank
        // text shows the more icon, anything else the send icon. Clearing the input after a send
        // turns the icon back through this path.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isBlank(etInput.getText().toString())) {
                    isIconSend = false;
                    ivFunction.setImageResource(R.drawable.online_more);
                } else {
                    isIconSend = true;
                    ivFunction.setImageResource(R.drawable.online_sendout);
                }
            }
        });

        // Handles taps on parts of a message row; the returned isclick tells the adapter whether
        // the tap was handled.
        chatAdapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                final NewChatbean dialoguleListItemBean = chatAdapter.getData().get(position);
                boolean isclick = true;

                switch (view.getId()) {
                    // Only style "2" items, images, open the preview, using the first preview
                    // image the adapter gives for that row.
                    case R.id.iv_content:  //图片预览
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                            PreviewImageActivity.toActivity(ChatActivity.this, chatAdapter.getPreviewImg(position).get(0));
                        }
                        break;
                    // Resend from the loading or failed icon, allowed only when the item is not
                    // already sending; a tap during a send returns false. The item is marked
                    // sending first, then resent by style: "2" re-uploads the image path, "3" the
                    // recorded file with its stored duration, and anything else is resent as text.
                    case R.id.iv_loading:
                    case R.id.iv_send_fail:
                        if (!chatAdapter.getData().get(position).getSending()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatAdapter.getData().get(position).setSending(true);
                                    chatAdapter.getData().get(position).setSendSuccess(false);
                                    chatAdapter.notifyItemChanged(position);
                                }
                            });


                            if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                                sendImage(dialoguleListItemBean.getContent(), position);

                            } else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "3")) {

                                // Luyinchongfaurl holds the local recording path set by
                                // doProcesOperationRecordOver, so a voice resend works from the
                                // original file.
                                File amrPathFile = new File(dialoguleListItemBean.Luyinchongfaurl);

                                presenter.sendChatImg(amrPathFile, userId, dialoguleId, dialoguleListItemBean.getExtendData(), "3", new SubscriberNetWork<String>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialoguleListItemBean.setSending(false);
                                                    dialoguleListItemBean.setSendSuccess(false);
                                                    chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(dialoguleListItemBean));
                                                }
                                            });
                                        } catch (Exception e) {
                                            LogUtil.e(e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void showNetResult(final String s) {
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On success the item gets the logged-in service id
                                                    // as its userId and the returned id, so later recall
                                                    // and offset lookups can find it.
                                                    dialoguleListItemBean.userId = UserLoginBean.getUserLoginBean(ChatActivity.this).getServiceId();
                                                    dialoguleListItemBean.id = s;
                                                    dialoguleListItemBean.setSending(false);
                                                    dialoguleListItemBean.setSendSuccess(true);
                                                    chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(dialoguleListItemBean));
                                                }
                                            });
                                        } catch (Exception e) {
                                            LogUtil.e(e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        //超时
                                        if (e instanceof SocketTimeoutException || e instanceof HttpException) {
                                        } else if (e instanceof ApiException) {
                                        }
                                    }
                                });

                            } else {
                                // Text content may be a JSON object with a "text" field; only that
                                // field is resent. If the content is not JSON, the raw string is
                                // sent.
                                String chongfacontent = dialoguleListItemBean.getContent();
                                try {
                                    JSONObject obj = new JSONObject(dialoguleListItemBean.getContent());
                                    if (obj.has("text")) {
                                        chongfacontent = obj.getString("text");
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sendText(chongfacontent, position);

                            }
                        } else {
                            isclick = false;
                        }
                        break;
                    case R.id.iv_photo:
                        break;
                    // Voice playback: any player in use is released and every item's playing flag
                    // cleared, so only the tapped row shows as playing. Local clips play from
                    // their file path; remote ones use the JSON "remotePath" when present,
                    // otherwise the raw content, expanded by FileUrlUtil.getUrl.
                    case R.id.tv_content:
                        //播放语音
                        if ("3".equals(dialoguleListItemBean.styleJo.styleCode)) {
                            if (mPlayer != null) {
                                mPlayer.release();
                                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                                    chatAdapter.getData().get(i).playing = false;
                                }
                            }
                            chatAdapter.getData().get(position).playing = true;
                            chatAdapter.notifyDataSetChanged();
                            mPlayer = new MediaPlayer();
                            try {
                                if (dialoguleListItemBean.isLocalImage()) {
                                    mPlayer.setDataSource(dialoguleListItemBean.getContent());
                                } else {
                                    String fileurl = dialoguleListItemBean.getContent();
                                    try {
                                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                                        if (mJSONObject.has("remotePath")) {
                                            fileurl = mJSONObject.getString("remotePath");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mPlayer.setDataSource(FileUrlUtil.getUrl(fileurl));
                                }
                                // prepare runs on MyThread rather than the main thread; a failure
                                // there is reported through voiceFileErrorHandler.
                                new MyThread().start();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Playback starts and the row redraws once the player is prepared; on
                            // completion the row's playing flag is cleared using the position
                            // captured at tap time.
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    chatAdapter.notifyItemChanged(position);
                                }
                            });
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    chatAdapter.getData().get(position).playing = false;
                                    chatAdapter.notifyItemChanged(position);
                                }
                            });
                        }
                        break;
                    case R.id.fuwupingjia:
                        //服务评价
                        break;
                    // Same event as the ll_information button: the two business fields are posted
                    // as JSON and nothing else happens here.
                    case R.id.chakanzhenqianxinxi:
                        //查看问诊详情
                        GozhenqianxinxiBean gozhenqianxinxiBean = new GozhenqianxinxiBean();
                        gozhenqianxinxiBean.businessId = zhuanjiarecServiceDispatchId + "";
                        gozhenqianxinxiBean.userId = zhuanjiarecuserid + "";
                        EventBus.getDefault().post(new Event.zjGochat(new Gson().toJson(gozhenqianxinxiBean) + ""));
                        break;
                    case R.id.yongyaojianyily:
                        //查看用药建议
                        try {
                            if ("ZJ_HB_ADR".equals("SD_HB_ADR") && dialoguleListItemBean.getItemType() == 1) {
                                UrlH5Config.toBrowser(ChatActivity.this, UrlH5Config.getBrowserUrl(ChatActivity.this, AppConfig.H5_HOST + "/public/recipe-detail?presId=" + dialoguleListItemBean.getParamJo().presId, null));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Reads wxid and path from the message's JSON content, with empty defaults
                    // when a key is missing or the content is not JSON, and passes them with "2"
                    // to WinXinPay.gosmallapp; the fast-click guard drops rapid repeat taps.
                    case R.id.hulianwangyiyuanly:
                        try {
                            if (StrUtil.isFastClick()) {

                                String wxid = "";
                                String wxpath = "";
                                try {
                                    JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                                    if (mJSONObject.has("wxid")) {
                                        wxid = mJSONObject.getString("wxid");
                                    }
                                    if (mJSONObject.has("path")) {
                                        wxpath = mJSONObject.getString("path");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                WinXinPay mWinXinPay = new WinXinPay(ChatActivity.this);
                                mWinXinPay.gosmallapp(wxid, wxpath, ChatActivity.this, "2");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.jiuzhencardly:
                        try {
                            if (canchatBean != null) {
                                canchatBean.processingStatus.equals("4");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.xinkaiyaopinly:
                        break;
                    case R.id.gouyaoshenqingly:
                        break;
                    case R.id.xufangfasongly:
                        try {
                            JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                            String archiveId = mJSONObject.getString("archiveId");
                            String healthQuestionnaireId = mJSONObject.getString("healthQuestionnaireId"); //问卷id
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", archiveId); //档案id
                            map.put("healthQuestionnaireId", healthQuestionnaireId); //问卷id
                        } catch (Exception e) {
                        }
                        break;
                    default:
                        isclick = false;
                        break;

                }
                // false means the view id was not handled here, or a resend was refused because
                // the item was still sending.
                return isclick;
            }
        });

        // throttleFirst keeps only the first click in each 500 ms window, so a double tap opens
        // one picker; album and camera both use request code 2.
        RxView.clicks(findViewById(R.id.ll_album))
            // 防抖操作
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    RxPermissionsUtil.requestCamera(ChatActivity.this, new RxPermissionsUtil.CameraObserver(ChatActivity.this) {
                        @Override
                        public void granted() {
                            MultiImageSelector.create().showCamera(false).crop(false).single().start(ChatActivity.this, 2);
                        }
                    });
                }
            });

        RxView.clicks(findViewById(R.id.ll_take))
            // 防抖操作
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    RxPermissionsUtil.requestCamera(ChatActivity.this, new RxPermissionsUtil.CameraObserver(ChatActivity.this) {
                        @Override
                        public void granted() {
                            MultiImageSelector.create().onlyOpenCamera(true).crop(false).start(ChatActivity.this, 2);
                        }
                    });
                }
            });

        // Builds a popup with copy and recall actions for the pressed row; which actions show
        // depends on the view pressed and on the message's owner and send state.
        chatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {

                final NewChatbean newlongChatbean = chatAdapter.getData().get(position);
                // Recall is offered only for messages whose send succeeded, as read here when the
                // press happens.
                boolean isok = chatAdapter.getData().get(position).getSendSuccess();

                View contentView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.pop_chatlongclick, null);
                TextView viewfuzhi = (TextView) contentView.findViewById(R.id.tv_fuzhi);
                TextView viewchehui = (TextView) contentView.findViewById(R.id.tv_chehui);
                final PopupWindow popWnd = new PopupWindow(ChatActivity.this);
                popWnd.setContentView(contentView);
                popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setOutsideTouchable(true);
                popWnd.setBackgroundDrawable(new BitmapDrawable());

                // Copy starts hidden; only the text-body branch below turns it on.
                viewfuzhi.setVisibility(View.GONE);

                viewfuzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        String Labelcontent = "";

                        try {
                            // The copied text is the JSON "text" field when the content is JSON,
                            // which gives "" for JSON without that key; content that is not JSON
                            // is copied as is.
                            JSONObject mJSONObject = new JSONObject(newlongChatbean.getContent());
                            if (mJSONObject.has("text")) {
                                Labelcontent = mJSONObject.getString("text");
                            }

                        } catch (Exception e) {
                            Labelcontent = newlongChatbean.getContent();
                            e.printStackTrace();
                        }

                        ClipData mClipData = ClipData.newPlainText("Label", Labelcontent);
                        cm.setPrimaryClip(mClipData);
                        ToastCenterUtils.toastCentershow(ChatActivity.this, "复制成功");
                        popWnd.dismiss();
                    }
                });

                // The popup closes first, then recall is requested and the progress dialog shown;
                // both callbacks close it, and success marks the row at the pressed position with
                // dStatus 1.
                viewchehui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        ImSingleBean.getInstance().recallMsg(newlongChatbean.getId(), new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                chatAdapter.getData().get(position).dStatus = 1;
                                chatAdapter.notifyItemChanged(position);

                                dismissProgressDialog();
                            }

                            @Override
                            public void fail(String params) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(params);
                            }
                        });
                        showProgressDialog();
                    }
                });

                try {
                    // Converts 40 dp to pixels for the popup gap; both branches use the same call.
                    popupGapPx = DimensionUtil.dpToPx(40);
                } catch (Exception e) {
                    e.printStackTrace();
                    popupGapPx = DimensionUtil.dpToPx(40);

                }

                switch (view.getId()) {
                    case R.id.tv_content:
                        viewfuzhi.setVisibility(View.VISIBLE);
                        // The y offset moves the popup from the view's bottom edge to popupGapPx above
                        // its top. For a 120 px view, where 40 dp is 80 px, the offset is -200.
                        popWnd.showAsDropDown(view, 0, -(view.getHeight() + popupGapPx));
                        // Type 2 items are the user's own messages in this screen (every locally
                        // built item uses 2), so recall shows only for own messages that were sent
                        // successfully.
                        if (newlongChatbean.getType() == 2) {
                            viewchehui.setVisibility(View.VISIBLE);
                            if (isok) {
                                viewchehui.setVisibility(View.VISIBLE);

                            } else {
                                viewchehui.setVisibility(View.GONE);
                            }

                        } else {
                            viewchehui.setVisibility(View.GONE);
                        }


                        // Voice rows, style "3", never offer copy, and for another user's voice
                        // message the popup is closed at once.
                        if (TextUtils.equals(newlongChatbean.styleJo.styleCode, "3")) {
                            viewfuzhi.setVisibility(View.GONE);
                            if (newlongChatbean.getType() == 2) {
                                viewchehui.setVisibility(View.VISIBLE);
                                if (isok) {
                                    viewchehui.setVisibility(View.VISIBLE);

                                } else {
                                    viewchehui.setVisibility(View.GONE);
                                }

                            } else {
                                viewchehui.setVisibility(View.GONE);
                                popWnd.dismiss();
                            }
                        }
                        break;

                    // Image rows get recall only, under the same own-and-sent rule; for another
                    // user's image the popup is dismissed.
                    case R.id.iv_content:
                        popWnd.showAsDropDown(view, 0, -(view.getHeight() + popupGapPx));
                        if (newlongChatbean.getType() == 2) {
                            viewchehui.setVisibility(View.VISIBLE);
                            if (isok) {
                                viewchehui.setVisibility(View.VISIBLE);

                            } else {
                                viewchehui.setVisibility(View.GONE);
                            }

                        } else {
                            viewchehui.setVisibility(View.GONE);
                            popWnd.dismiss();
                        }
                        break;

                    default:
                        break;

                }
                // A popup with no visible action is closed. A received text row keeps copy and
                // stays open, while a received image closes here or above.
                if (viewchehui.getVisibility() == View.GONE && viewfuzhi.getVisibility() == View.GONE) {
                    popWnd.dismiss();
                }

                // Returning true consumes the long press so it does not also count as a tap.
                return true;
            }
        });

    }

    /**
     * The size check keeps scrollToPosition from getting -1 when the list is empty.
     */
    protected void recyclerScrollToBottom() {
        if (chatAdapter.getData().size() > 0) {
            recyclerView.scrollToPosition(chatAdapter.getData().size() - 1);
        }
    }

    private boolean textInputShown = true;  //true 显示输入框   false 显示语音按钮


    /**
     * OnCLick Listener
     */
    @OnClick({R.id.iv_function, R.id.et_input, R.id.ll_diagnosis, R.id.ll_information, R.id.ll_service, R.id.ll_followup, R.id.ll_cooperation, R.id.ll_phone, R.id.iv_voice, R.id.ll_jiankangdangan3})
    public void onViewClicked(View view) {
        // ButterKnife routes the ids listed in @OnClick here; listed ids without a case below,
        // such as the phone and cooperation buttons, fall to default and do nothing.
        switch (view.getId()) {
            case R.id.et_input:
                recyclerScrollToBottom();
                rvItemMenu.setVisibility(View.GONE);
                break;
            case R.id.iv_function:
                recyclerScrollToBottom();
                // In send mode a non-blank input becomes a style "1" item that is appended, sent
                // by its last index, and cleared; clearing the text switches the icon back through
                // the text watcher.
                if (isIconSend) {
                    if (!StringUtils.isBlank(etInput.getText().toString())) {
                        NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), etInput.getText().toString());
                        dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                        dialoguleListItemBean.styleJo.styleCode = "1";
                        adapterAdd(dialoguleListItemBean);
                        sendText(dialoguleListItemBean.getContent(), chatAdapter.getData().size() - 1);
                        etInput.setText("");
                    }
                } else {
                    // In menu mode the keyboard closes and the grid toggles. Focus leaves the
                    // input when the grid opens, and the emoji panel is closed so only one panel
                    // shows.
                    InputMethodUtil.closeSoftKeyboard(this);
                    if (rvItemMenu.getVisibility() == View.GONE) {
                        rvItemMenu.setVisibility(View.VISIBLE);
                        etInput.clearFocus();
                    } else {
                        rvItemMenu.setVisibility(View.GONE);
                    }

                    if (llEmoji.getVisibility() != View.GONE) {
                        llEmoji.setVisibility(View.GONE);
                        ivEmoji.setImageDrawable(getResources().getDrawable(R.drawable.face));
                    }

                }


                break;
            case R.id.iv_voice:
                // textInputShown true shows the text input; false shows the hold-to-talk button.
                textInputShown = !textInputShown;
                if (textInputShown) {
                    ivVoice.setImageResource(R.drawable.z_voice_normal);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                } else {
                    ivVoice.setImageResource(R.drawable.z_keyboard_normal);
                    buVoice.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                }

                break;
            // Fast-click guard, then the certificate check: without a local certificate and
            // outside "debug" mode a dialog offers YwqUtils.certDown; otherwise judgeavailable
            // decides whether the billing page opens.
            case R.id.ll_diagnosis:
                String curType = (String) SPUtils.get(ChatActivity.this, "config", "SERVICE_TYPE", "");
                if (StrUtil.isFastClick()) {
                    boolean existsCert = BJCASDK.getInstance().existsCert(this);
                    if (!existsCert && !"debug".equals(curType)) {
                        materialDialog = new MaterialDialog(this)

                            .setMessage("您当前还未下载证书，请下载证书?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    materialDialog.dismiss();
                                    YwqUtils.certDown(ChatActivity.this);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    materialDialog.dismiss();
                                }
                            });
                        materialDialog.show();
                    } else {
                        judgeavailable(curType);
                    }

                }

                break;
            case R.id.ll_information:
                //就诊人信息
                GozhenqianxinxiBean gozhenqianxinxiBean = new GozhenqianxinxiBean();
                gozhenqianxinxiBean.businessId = zhuanjiarecServiceDispatchId + "";
                gozhenqianxinxiBean.userId = zhuanjiarecuserid + "";
                EventBus.getDefault().post(new Event.zjGochat(new Gson().toJson(gozhenqianxinxiBean) + ""));

                break;
            case R.id.ll_service:
                RegistractionServiceActivity.toActivity(ChatActivity.this, ReceiveUserName, receiveId);
                break;
            case R.id.ll_followup:
                //发起随访
                Map<String, Object> mapfoll = new HashMap<>();
                mapfoll.put("1", UserLoginBean.getUserLoginBean(ChatActivity.this).getServiceId());
                mapfoll.put("2", receiveId);
                mapfoll.put("3", ReceiveUserName);
                UrlH5Config.toBrowser(ChatActivity.this, UrlH5Config.getBrowserUrl(ChatActivity.this, "/doctor/doctor-follow-homepage", mapfoll));
                break;
            default:
                break;


        }
    }

    /**
     * Appends to the adapter's list directly and redraws the new last index, then scrolls there.
     * If notifying throws, the whole list is refreshed instead and the error is logged.
     */
    protected void adapterAdd(@NonNull NewChatbean dialoguleListItemBean) {
        try {
            chatAdapter.getData().add(dialoguleListItemBean);
            chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
            recyclerScrollToBottom();
        } catch (Exception e) {
            chatAdapter.notifyDataSetChanged();
            recyclerScrollToBottom();
            LogUtil.e(e.getMessage(), e);
        }
    }

    /**
     * Like adapterAdd but skips an item whose idNum matches one already shown, so a message
     * delivered twice appears once. If the new item's idNum is null the equals call throws, the
     * catch refreshes the list, and the item is not added.
     */
    protected void adapterAddshoudaoxiaoxi(@NonNull NewChatbean dialoguleListItemBean) {

        try {
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                if (dialoguleListItemBean.idNum.equals(chatAdapter.getData().get(i).idNum)) {

                    return;
                }
            }
            chatAdapter.getData().add(dialoguleListItemBean);
            chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
            recyclerScrollToBottom();
        } catch (Exception e) {
            chatAdapter.notifyDataSetChanged();
            recyclerScrollToBottom();
            LogUtil.e(e.getMessage(), e);
        }
    }


    /**
     * 将Emoji字符转换为 {十六进制编码} 形式
     */
    public static String getString(String str) {
        // Walks the string one UTF-16 unit at a time and replaces each unit isEmojiCharacter
        // accepts with its lowercase hex in braces. A character outside the basic plane is two
        // units, so one such emoji becomes two groups, for example "a" followed by U+1F600 gives
        // "a{d83d}{de00}".
        String context = "";
        int strLength = str.length();

        for (int i = 0; i < strLength; ++i) {
            char codePoint = str.charAt(i);
            if (isEmojiCharacter(codePoint)) { //不在普通字符范围内,则该字符是Emoji表情
                String emoji = "{" + Integer.toHexString(codePoint) + "}";
                context = context + emoji;
            } else {
                context = context + codePoint;
            }
        }
        return context;
    }

    /**
     * 判断是否为Emoji表情，根据Unicode编码判断
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // A char never exceeds 0xFFFF, so the last clause always holds. The method is true for
        // control characters below 0x20 other than NUL, tab, LF and CR, for surrogate halves D800
        // to DFFF, and for FFFE and FFFF; "A" (0x41) and most text give false.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) &&
            (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) &&
            ((codePoint < 0xE000) || (codePoint > 0xFFFD)) && ((codePoint < 0x10000)
            || (codePoint > 0x10FFFF));
    }

    /**
     * Cancel zone test in screen coordinates: the finger counts as cancelling when it is left of
     * the view, right of its right edge, or more than 40 px above its top. For a view at (100,
     * 800) that is 600 px wide, x 50 or y 750 cancels, while y 770 does not.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
            || event.getRawY() < location[1] - 40;
    }

    /**
     * Encodes the string with the platform default charset and decodes the bytes as UTF-8. If that
     * throws UnsupportedEncodingException, the stack trace is printed and null is returned.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            result = new String(str.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 字符串转换为 \\uXXXX 形式的Unicode编码
     */
    public static String gbEncoding(String gbString) {
        // Each UTF-16 unit becomes a backslash-u prefix plus its lowercase hex. Values shorter than
        // four hex digits are padded with leading zeros. For example, "A" (0x41) gives 0041 and U+4E2D gives
        // 4e2d.
        char[] utfBytes = gbString.toCharArray();
        String unicodeBytes = "";
        for (int i = 0; i < utfBytes.length; i++) {
            // toHexString gives lowercase hex without a sign for a char; a character outside the
            // basic plane gives two escape groups, one per surrogate unit.
            String hexB = Integer.toHexString(utfBytes[i]);
            while (hexB.length() < 4) {
                hexB = "0" + hexB;
            }
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }
        return unicodeBytes;
    }


    /**
     * 发送 字串
     * @param content
     */
    protected void sendText(String content, final int position) {
        // position is an index into chatAdapter's list at call time. The server callbacks write
        // the returned id and the sent or failed state back to the item that was at that index.
        final NewChatbean sendingBean = chatAdapter.getData().get(position);
        // The item is marked sending and redrawn before the network call, so the loading icon
        // shows and a resend tap during the send is refused.
        chatAdapter.getData().get(position).setSending(true);
        chatAdapter.notifyItemChanged(position);
        // Message type "1" with the raw content and empty extra fields. The callbacks find the
        // item with indexOf, so they redraw the right row even if pull-down prepended older
        // messages meanwhile.
        ImSingleBean.getInstance().imsend(AppConfig.prodCode, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    sendingBean.id = params;
                    sendingBean.setSending(false);
                    sendingBean.setSendSuccess(true);
                    chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(sendingBean));
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void fail(String params) {

                try {
                    sendingBean.setSending(false);
                    sendingBean.setSendSuccess(false);
                    chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(sendingBean));

                    ToastCenterUtils.toastCentershow(ChatActivity.this, params);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }
        });


    }

    /**
     * Marks the item sending, compresses the image file, then uploads the compressed file as type
     * "2" with no extra data. A compression failure and an upload error both leave the item marked
     * failed so the resend icon appears.
     */
    protected void sendImage(final String imgUri, final int position) {
        final NewChatbean sendingBean = chatAdapter.getData().get(position);
        chatAdapter.getData().get(position).setSending(true);
        chatAdapter.notifyItemChanged(position);
        File file = new File(imgUri);
        ImageCompressUtil.compression(this, file, new ImageCompressUtil.ImageZipListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                presenter.sendChatImg(file, userId, dialoguleId, null, "2", new SubscriberNetWork<String>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // The progress dialog is dismissed on an upload error; the UI update then
                        // runs on the main thread because the network callback may run elsewhere.
                        dismissProgressDialog();
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendingBean.setSending(false);
                                    sendingBean.setSendSuccess(false);
                                    chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(sendingBean));
                                }
                            });

                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }

                    @Override
                    public void showNetResult(final String s) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendingBean.id = s;
                                    sendingBean.setSending(false);
                                    sendingBean.setSendSuccess(true);
                                    chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(sendingBean));
                                }
                            });
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //超时
                        if (e instanceof SocketTimeoutException || e instanceof HttpException) {
                        } else if (e instanceof ApiException) {
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                try {


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendingBean.setSending(false);
                            sendingBean.setSendSuccess(false);
                            chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(sendingBean));
                        }
                    });

                } catch (Exception e1) {
                    LogUtil.e(e1.getMessage());
                }
            }
        });
    }


    /**
     * Sends type "19" content and, unlike sendText, adds the style "19" item only after the server
     * accepts it, already marked sent with the returned id. A failure adds nothing and only shows
     * the server's message as a toast.
     */
    protected void sendTextJKWJ(final String content) {
        ImSingleBean.getInstance().imsend(AppConfig.prodCode, dialoguleId, "19", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                try {
                    NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content);
                    dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "19";
                    adapterAdd(dialoguleListItemBean);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).id = params;
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSending(false);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSendSuccess(true);
                    chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void fail(String params) {

                ToastCenterUtils.toastCentershow(ChatActivity.this, params);
            }
        });
    }

    /**
     * Same add-after-success flow as sendTextJKWJ with type and style "22"; onCreate uses it for
     * TOSENDJSON content.
     */
    protected void sendTextXFXX(final String content) {
        ImSingleBean.getInstance().imsend(AppConfig.prodCode, dialoguleId, "22", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                try {
                    NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content);
                    dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "22";
                    adapterAdd(dialoguleListItemBean);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).id = params;
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSending(false);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSendSuccess(true);
                    chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void fail(String params) {

                ToastCenterUtils.toastCentershow(ChatActivity.this, params);
            }
        });
    }

    /**
     * Same add-after-success flow with type and style "23".
     */
    protected void sendTextXKYP(final String content) {
        ImSingleBean.getInstance().imsend(AppConfig.prodCode, dialoguleId, "23", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                try {
                    NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content);
                    dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "23";
                    adapterAdd(dialoguleListItemBean);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).id = params;
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSending(false);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSendSuccess(true);
                    chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void fail(String params) {

                ToastCenterUtils.toastCentershow(ChatActivity.this, params);
            }
        });
    }


    /**
     * 发送就诊卡
     */
    protected void sendJiuzhenCard(final ChatParamjoBean chatParamjoBean, final int position) {
        // Marks the card item at position as sending and gives it a new paramJo holding copies of
        // the patient fields plus its own content text; no IM send call is made here.
        chatAdapter.getData().get(position).setSending(true);
        chatAdapter.notifyItemChanged(position);

        chatAdapter.getData().get(position).paramJo = new ChatParamjoBean();
        chatAdapter.getData().get(position).paramJo.PatientHeadIcon = chatParamjoBean.PatientHeadIcon;
        chatAdapter.getData().get(position).paramJo.PatientAge = chatParamjoBean.PatientAge;
        chatAdapter.getData().get(position).paramJo.PatientName = chatParamjoBean.PatientName;
        chatAdapter.getData().get(position).paramJo.PatientSex = chatParamjoBean.PatientSex;
        chatAdapter.getData().get(position).paramJo.PatientId = chatParamjoBean.PatientId;
        chatAdapter.getData().get(position).paramJo.content = "就诊人信息";

    }

    /**
     * In "debug" mode the billing page opens at once. Otherwise a stored openId is needed: the
     * server certificate lookup must return the same openId, and existsStampWithDown must then
     * return true, before the page opens with "1" as the other user, "2" as the service id and "3"
     * as the dialogue. An openId mismatch or a missing openId shows a dialog that offers
     * YwqUtils.certDown.
     */
    public void judgeavailable(String curType) {
        if ("debug".equals(curType)) {
            Map<String, Object> mapdia = new HashMap<>();
            mapdia.put("2", UserLoginBean.getUserLoginBean(this).getServiceId());
            mapdia.put("1", receiveId);
            mapdia.put("3", dialoguleId);

            UrlH5Config.toBrowser(ChatActivity.this, UrlH5Config.getBrowserUrl(ChatActivity.this, "/doctor/diagnosis-billing?pageName=recipeOrder&userId=", mapdia));
        } else {
            if (YwqUtils.getywqopenId(this) != null) {
                presenter.checkCertificateIsValid(YwqUtils.getywqopenId(this), new SubscriberNetWork<CafindByUidBean>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(ChatActivity.this, errorInfo);
                    }

                    @Override
                    public void showNetResult(CafindByUidBean baseRsp) {
                        // A null response or a null openId goes to the mismatch dialog; when the
                        // ids match but existsStampWithDown returns false, nothing further happens
                        // in this callback.
                        if (baseRsp != null && baseRsp.getOpenId() != null &&
                            (YwqUtils.getywqopenId(ChatActivity.this).equals(baseRsp.getOpenId()))) {
                            if (YwqUtils.existsStampWithDown(ChatActivity.this)) {
                                Map<String, Object> mapdia = new HashMap<>();
                                mapdia.put("2", UserLoginBean.getUserLoginBean(ChatActivity.this).getServiceId());
                                mapdia.put("1", receiveId);
                                mapdia.put("3", dialoguleId);

                                UrlH5Config.toBrowser(ChatActivity.this, UrlH5Config.getBrowserUrl(ChatActivity.this, "/doctor/diagnosis-billing?pageName=recipeOrder&userId=", mapdia));
                            }
                        } else {
                            materialDialog = new MaterialDialog(ChatActivity.this)

                                .setMessage("当前证书信息与登录人信息不符，是否重新下载证书?")
                                .setPositiveButton("证书找回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        materialDialog.dismiss();
                                        YwqUtils.certDown(ChatActivity.this);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        materialDialog.dismiss();
                                    }
                                });
                            materialDialog.show();
                        }
                    }
                });

            } else {
                materialDialog = new MaterialDialog(this)

                    .setMessage("获取证书信息异常")
                    .setPositiveButton("证书找回", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            materialDialog.dismiss();
                            YwqUtils.certDown(ChatActivity.this);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            materialDialog.dismiss();
                        }
                    });
                materialDialog.show();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request and result codes 333 carry plain text under "data", sent as a style "1" message
        // exactly as the send button does; blank text is ignored.
        if (requestCode == 333 && resultCode == 333) {
            if (data != null) {
                if (StringUtils.isBlank(data.getStringExtra("data"))) {
                    return;
                }

                NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()),
                    data.getStringExtra("data"));
                dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "1";
                adapterAdd(dialoguleListItemBean);
                sendText(dialoguleListItemBean.getContent(), chatAdapter.getData().size() - 1);
                etInput.setText("");
            }
        }

        // Codes 444 carry JSON with archiveId and healthQuestionnaireId; missing keys become empty
        // strings and the pair is wrapped in a SendContentBody and sent as type "19". A JSON error
        // only prints the stack trace.
        if (requestCode == 444 && resultCode == 444) {
            if (data != null) {
                if (StringUtils.isBlank(data.getStringExtra("data"))) {
                    return;
                }
                String stringExtra = data.getStringExtra("data");
                try {
                    String archiveId = "";
                    String healthQuestionnaireId = "";

                    JSONObject jsonObj = new JSONObject(stringExtra);
                    if (jsonObj.has("archiveId")) {
                        archiveId = jsonObj.getString("archiveId");
                    }
                    if (jsonObj.has("healthQuestionnaireId")) {
                        healthQuestionnaireId = jsonObj.getString("healthQuestionnaireId");
                    }

                    String doctorName = "";
                    String doctorIdentity = "";

                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[健康问卷]";
                    mSendContentBody.doctorName = doctorName;
                    mSendContentBody.doctorIdentity = doctorIdentity;
                    mSendContentBody.archiveId = archiveId;
                    mSendContentBody.healthQuestionnaireId = healthQuestionnaireId;

                    sendTextJKWJ(new Gson().toJson(mSendContentBody));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Request code 2 comes from both picker flows; the first selected path becomes a local
        // style "2" item that is appended and uploaded by its last index.
        if (requestCode == 2 && resultCode == MultiImageSelector.RESULT_CODE) {
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);
            if (!StringUtils.isEmpty(mSelectPath.get(0))) {

                NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()),
                    mSelectPath.get(0));
                dialoguleListItemBean.setContent(mSelectPath.get(0));
                dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "2";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendImage(mSelectPath.get(0), chatAdapter.getData().size() - 1);
            }
        }

        // Code 201 carries the chosen SelHostialBean.ListBean; its name, id, url and picture fill
        // a SendContentBody, sent as type "24" by sendXCX.
        if (requestCode == 201 && resultCode == SelHostialActivity.RESULT) {

            SendContentBody mSendContentBody = new SendContentBody();
            SelHostialBean.ListBean listBean = (SelHostialBean.ListBean) data.getSerializableExtra("data");

            mSendContentBody.text = "[小程序]";
            mSendContentBody.title = listBean.getAppletsName();
            mSendContentBody.wxid = listBean.getAppletsId();
            mSendContentBody.path = listBean.getAppletsUrl();
            mSendContentBody.img = listBean.getAppletsPictureUrl();
            mSendContentBody.icon = listBean.getAppletsPictureUrl();

            sendXCX(new Gson().toJson(mSendContentBody));
        }
    }

    /**
     * Same add-after-success flow with type and style "24"; the item's content is the JSON built
     * in onActivityResult.
     */
    protected void sendXCX(final String content) {
        ImSingleBean.getInstance().imsend(AppConfig.prodCode, dialoguleId, "24", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                try {
                    NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content);
                    dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "24";
                    adapterAdd(dialoguleListItemBean);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).id = params;
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSending(false);
                    chatAdapter.getData().get(chatAdapter.getData().size() - 1).setSendSuccess(true);
                    chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void fail(String params) {

                ToastCenterUtils.toastCentershow(ChatActivity.this, params);
            }
        });
    }

    /**
     * Saves the trimmed input as the dialogue's draft in the IM layer each time the screen pauses;
     * setDialogueChatData puts it back into the input on the next open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!StringUtils.isEmpty(dialoguleId)) {
            ImSingleBean.getInstance().saveNeedSendMsgDialogue(dialoguleId, etInput.getText().toString().trim());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Created lazily on the first granted press of the hold-to-talk button, then reused.
     */
    protected AudioRecorder audioMessageHelper;


    /**
     * The back key always goes through goBackBiz2, which saves the draft and finishes; returning
     * true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return goBackBiz2();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the current input, untrimmed, or "" when it is empty, in the "dialog" preferences
     * under the dialogue id, then finishes. The method always returns true.
     */
    protected boolean goBackBiz2() {
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            SPUtils.put(this, "dialog", "" + dialoguleId, "");
            finish();
        } else {
            SPUtils.put(this, "dialog", "" + dialoguleId, "" + etInput.getText().toString());
            finish();
        }
        return true;
    }


    /**
     * Gesture state for hold-to-talk: touched while the finger is down, started once the recorder
     * reports it began, and cancelled while the finger is in the cancel zone. Up and cancel reset
     * the first two, and each new recording resets cancelled.
     */
    private boolean touched = false;
    private boolean started = false;
    private boolean cancelled = false;

    /**
     * Passed to the recorder only when it is first created, so later changes to these fields do
     * not affect an existing recorder.
     */
    public RecordType audioRecordType = RecordType.AMR;
    public int audioRecordMaxTime = 60;

    public static final String SEND_MSG_BUSINESS_TYPE_CONSULT = "1"; //咨询
    /**
     * Style code given to the card item built in the medical dialog flow.
     */
    public static final String TYPE_JiuZhenCard = "10";
    public static final String TYPE_MedicineSuggest = "11";


    /**
     * At most one player is held; each voice tap releases the previous one before creating a new
     * one.
     */
    private MediaPlayer mPlayer;
    /**
     * Shared so each dialog's button handlers can dismiss the dialog they belong to; every show
     * assigns a new instance.
     */
    private MaterialDialog materialDialog;
    /**
     * Built while the activity is constructed on the main thread, so the invalid-file toast runs
     * there even when MyThread sends the message.
     */
    Handler voiceFileErrorHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ToastCenterUtils.toastCentershow(ChatActivity.this, "语音文件失效");
            return false;
        }
    });


    /**
     * 获取SD卡下指定文件夹的绝对路径
     */
    public static String getExternalStorePath() {
        // Returns the voice folder path under external storage, or null when external storage is
        // not mounted.
        String strFolder = null;
        if (isExistExternalStore()) {
            strFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ECSDK_Demo/voice";
        }
        return strFolder;
    }

    /**
     * 判断是否安装SD卡
     */
    public static boolean isExistExternalStore() {

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * Creates the folder if needed; returns null when storage is not mounted or mkdirs fails.
     */
    public static File getVoicePathName() {
        File path = null;
        if (isExistExternalStore()) {
            path = new File(getExternalStorePath());
            if (!path.exists()) {
                if (!path.mkdirs()) {
                    path = null;
                }
            }
        }
        return path;
    }

    /**
     * postion is the list size taken before adapterAdd, so it is the index of the voice item added
     * here; the callbacks update the item at that index.
     */
    protected void doProcesOperationRecordOver(final int postion) throws IOException {
        // 加入发送消息队列
        final File amrPathFile = new File(mAmrPathName);
        // Clips shorter than 0.5 by this measure are dropped with a toast, and no item is added.
        mVoiceRecodeTime = StrUtil.getAmrDuration(amrPathFile);
        if (mVoiceRecodeTime < 0.5) {
            ToastCenterUtils.toastCentershow(ChatActivity.this, "录制时间太短，请重新录制！");
            return;
        }
        NewChatbean dialoguleListItemBean = new NewChatbean(2, DateUtils.ChatformatMsgTime(new Date()), amrPathFile.getAbsolutePath());
        dialoguleListItemBean.setContent(amrPathFile.getAbsolutePath());
        dialoguleListItemBean.Luyinchongfaurl = mAmrPathName;
        dialoguleListItemBean.styleJo = new NewChatbean.StyleJoBean();
        dialoguleListItemBean.styleJo.styleCode = "3";
        dialoguleListItemBean.setLocalImage(true);
        // The item is added already marked sending and holding the local path for playback and
        // resend, with the duration as extendData, the same value sent to sendChatImg.
        dialoguleListItemBean.setSending(true);
        dialoguleListItemBean.setExtendData(mVoiceRecodeTime + "");
        adapterAdd(dialoguleListItemBean);
        chatAdapter.getData().get(postion).userId = UserLoginBean.getUserLoginBean(this).getServiceId();
        presenter.sendChatImg(amrPathFile, userId, dialoguleId, mVoiceRecodeTime + "", "3", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.getData().get(postion).setSending(false);
                            chatAdapter.getData().get(postion).setSendSuccess(false);
                            chatAdapter.notifyItemChanged(postion);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void showNetResult(final String s) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.getData().get(postion).userId = UserLoginBean.getUserLoginBean(ChatActivity.this).getServiceId();
                            chatAdapter.getData().get(postion).id = s;
                            chatAdapter.getData().get(postion).setSending(false);
                            chatAdapter.getData().get(postion).setSendSuccess(true);
                            chatAdapter.notifyItemChanged(postion);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //超时
                if (e instanceof SocketTimeoutException || e instanceof HttpException) {
                } else if (e instanceof ApiException) {
                }
            }
        });
    }

    /**
     * Set to 40 dp in pixels on each long press and used for the popup offset.
     */
    int popupGapPx = 0;


    private ImageView ivEmoji;

    /**
     * Bound to the thread that constructs the activity, so emoji refreshes run on the UI thread;
     * codes other than ON_EMOJI_CHANGE are ignored.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE:
                    emojiWidget.refreshWidgetUI(msg);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Starts cls with only the dialogue id extra set; the caller chooses the class to start.
     */
    public static void toChatActivityWithDialoguleId(@NonNull final String dialoguleId, @NonNull final Activity activity, @NonNull final Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(INTENT_DIALOGULEID, dialoguleId);
        activity.startActivity(intent);
    }

    /**
     * As above, plus sendmsg under TOSENDJSON, which onCreate sends as a type "22" message when it
     * is not blank.
     */
    public static void toChatActivityWithDialoguleIdsendmsg(@NonNull final String dialoguleId, @NonNull final Activity activity, @NonNull final Class<?> cls, String sendmsg) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(INTENT_DIALOGULEID, dialoguleId);
        intent.putExtra(TOSENDJSON, sendmsg);
        activity.startActivity(intent);
    }


    /**
     * Builds a capture intent that writes to fileName in the public Pictures folder, creating the
     * folder if missing. From Android N a FileProvider content URI is used, because plain file
     * URIs cannot be passed to another app there, and read and write grants plus ClipData let the
     * camera app write to it. fileName is set once when the activity is created, so each call
     * targets the same file.
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //获取系统默认存放图片的路径
        File directory_pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!directory_pictures.exists()) {
            directory_pictures.mkdir();
        }
        File file = new File(directory_pictures + File.separator + fileName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.ak.zanjiadoctor.provider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ClipData clipData = ClipData.newUri(this.getContentResolver(), "com.ak.zanjiadoctor.provider", imageUri);
            cameraIntent.setClipData(clipData);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;

    }

    /**
     * Runs the blocking MediaPlayer.prepare off the main thread; the listeners set in the voice
     * tap handler react once preparation and playback proceed.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {

            try {
                // Any exception from prepare sends message 0 to voiceFileErrorHandler, which shows the
                // invalid-voice-file toast.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                voiceFileErrorHandler.sendEmptyMessage(0);
            }

        }
    }


    int ZJJKPhoto = 11;
    //使用当前系统时间创建文件的名称
    String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss",
        Calendar.getInstance(Locale.CHINA)) + ".jpg";

}
