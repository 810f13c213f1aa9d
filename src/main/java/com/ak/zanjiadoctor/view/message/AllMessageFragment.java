/*
 * Shows one list that merges message boxes from the IM service (type 2 rows) with local chat
 * dialogues (type 1 rows), sorted newest first, with pull-to-refresh. initData chains the IM calls
 * and then builds biglist from the local DB. listsqldataf appends the dialogues when a user id
 * exists, and listasc sorts the list, gives it to the adapter and posts the red-dot flag over
 * EventBus. Every trigger rebuilds biglist from scratch and reruns initData: resume, refresh, the
 * two EventBus events and each deletion. Taps open a chat or message detail, and long presses
 * delete after confirmation.
 */
package com.ak.zanjiadoctor.view.message;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.BaseFragment;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.Bigmodlehasnewschat;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ZJJKPop;
import com.ak.zanjiahealth.view.main.chat.ChatActivity;
import com.ak.zanjiahealth.view.message.MessageinfoActivity;
import com.ak.zanjiahealth.view.message.NewBigMsgAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.MSGgetBoxListBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMessageFragment extends BaseFragment
        implements AllMessageContract.View{

    @BindView(R.id.easy_refresh_layout)
    EasyRefreshLayout easyRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    ZJJKPop zjjkPop;

    /**
     * Replaced on every reload. The adapter keeps showing the list it last received until listasc
     * passes the new one through setNewData.
     */
    List<Bigmodlehasnewschat> biglist=new ArrayList<>();
    NewBigMsgAdapter bigadapter=new NewBigMsgAdapter(biglist);

    /**
     * Set to 1 when any row has unread messages, otherwise 0. listasc recomputes it and posts it
     * as a string.
     */
    int hashongdian=0;


    @Inject
    public AllMessageFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is empty, and onCreate reads nothing from it.
     */
    public static AllMessageFragment newInstance() {
        AllMessageFragment fragment = new AllMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view_root = inflater.inflate(R.layout.fragement_new_msg, container, false);
        // AutoUtils scales the inflated views before ButterKnife binds them.
        AutoUtils.auto(view_root);
        ButterKnife.bind(this, view_root);
        return view_root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init registers with EventBus before the listeners are set. Loading is left to onResume,
        // so the list reloads each time the fragment resumes, including the first time.
        init();
        initView();
        initListener();
    }
    @Override
    public void onResume() {
        super.onResume();
        biglist=new ArrayList<>();
        initData();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void init() {
        // Without this registration the two @Subscribe methods below would receive no events.
        eventBusRegister();
    }

    @Override
    protected void initView() {

        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        // The adapter shows common_nodata whenever the list is empty.
        View mview= View.inflate(getActivity(), R.layout.common_nodata, null);
        bigadapter.setEmptyView(mview);
        rvContent.setAdapter(bigadapter);
    }

    @Override
    protected void initData() {
        // The steps are chained: box list, then pull messages from the stored max offset with a
        // page size of "99", then read both from the local DB. Both fail callbacks only stop the
        // refresh indicators, so nothing after that point runs.
        ImSingleBean.getInstance().MSGgetBoxList("ZJ-PUB-D", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

                ImSingleBean.getInstance().MSGpullPushList(UserLoginBean.getUserLoginBean(getActivity()).getServiceId(), "ZJ-PUB-D", ImSingleBean.getInstance().getMSGmaxoffset().getOffset(), "99", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        List<MSGgetBoxListBean> msGgetBoxListBeans=ImSingleBean.getInstance().getdballBoxList();

                        // Enriches each stored box: element 0 of its DB message list becomes its
                        // last message, and the DB unread count sets weidunum and hasweidu. For
                        // example, a count of 3 gives weidunum 3 and hasweidu true, while a count
                        // of 0 gives hasweidu false.
                        for(int j=0;j<msGgetBoxListBeans.size();j++){
                            List<MSGpullPushListBean> msGpullPushListBeans=ImSingleBean.getInstance().getdbnewMSGList(msGgetBoxListBeans.get(j));
                            long msgweidunum=ImSingleBean.getInstance().getdbnewMSGNum(msGgetBoxListBeans.get(j));

                            if(msGpullPushListBeans!=null&&msGpullPushListBeans.size()>0){
                                msGgetBoxListBeans.get(j).setLastMSGpullPushListBean(msGpullPushListBeans.get(0));
                            }
                            // The long count is narrowed to int for the bean.
                            msGgetBoxListBeans.get(j).setWeidunum((int)msgweidunum);
                            if(msgweidunum<=0){
                                msGgetBoxListBeans.get(j).setHasweidu(false);
                            }else {
                                msGgetBoxListBeans.get(j).setHasweidu(true);
                            }
                        }

                        biglist=new ArrayList<Bigmodlehasnewschat>();
                        for(int i=0;i<msGgetBoxListBeans.size();i++){
                            Bigmodlehasnewschat newschat=new Bigmodlehasnewschat();
                            newschat.msgbean=msGgetBoxListBeans.get(i);
                            newschat.setType(2);
                            // A box with no message gets timestamp 0 and a placeholder text but is
                            // never added to biglist, so it does not appear at all. Only boxes
                            // with a last message become rows.
                            if(msGgetBoxListBeans.get(i).getLastMSGpullPushListBean()==null){
                                newschat.timestamp = 0L;
                                newschat.lastReplyTime = "暂无消息";
                            }else {
                                // The timestamp is a string parsed to a long. A non-numeric value
                                // throws NumberFormatException here, and the list is not rebuilt.
                                newschat.timestamp = Long.parseLong(msGgetBoxListBeans.get(i).getLastMSGpullPushListBean().getTimestamp());
                                newschat.lastReplyTime = msGgetBoxListBeans.get(i).getLastMSGpullPushListBean().getContent();
                                biglist.add(newschat);
                            }
                        }
                        // The box rows are in biglist now; listsqldataf appends the dialogue rows
                        // to the same list before sorting.
                        listsqldataf();

                    }

                    @Override
                    public void fail(String params) {
                        easyRefreshLayout.loadMoreComplete();
                        easyRefreshLayout.refreshComplete();
                    }
                });

            }

            @Override
            public void fail(String params) {
                easyRefreshLayout.loadMoreComplete();
                easyRefreshLayout.refreshComplete();
            }
        });

    }

    @Override
    protected void initListener() {
        // Load-more is turned off, so only the pull-to-refresh event below does anything.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {

                // Success and failure both reload, so a failed unread-count request still
                // refreshes the list. The refresh indicator is stopped later by the initData
                // chain.
                ImSingleBean.getInstance().getUnReadMsgByUserIndexId("ZJ-PUB-D-AN", AppConfig.prodCode, UserLoginBean.getUserLoginBean(getActivity()).getServiceId(), new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        biglist=new ArrayList<Bigmodlehasnewschat>();
                        initData();
                    }

                    @Override
                    public void fail(String params) {
                        biglist=new ArrayList<Bigmodlehasnewschat>();
                        initData();
                    }
                });

            }
        });
        bigadapter.setOnItemClickListener(new AutoQuickAdapter.OnItemClickListenerAuto() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are handled only when StrUtil.isFastClick returns true.
                if (StrUtil.isFastClick()) {
                    // The row type chooses the target: type 1 dialogue rows open ChatActivity by
                    // dialogue id, and type 2 box rows open MessageinfoActivity.
                    if(((Bigmodlehasnewschat)adapter.getData().get(position)).getType()==1){
                        ChatActivity.toChatActivityWithDialoguleId(((Bigmodlehasnewschat)adapter.getData().get(position)).imbean.getDialogueId(), getActivity(), ChatActivity.class);
                    }else if(((Bigmodlehasnewschat)adapter.getData().get(position)).getType()==2){
                        // The first matching substring wins. HAMLET_DOCTOR maps to the same value
                        // as VILLAGE_DOCTOR. When nothing matches, AppConfig.GARRIDOR_TYPE keeps
                        // its previous global value, which MessageinfoActivity starts with.
                        if(((Bigmodlehasnewschat)adapter.getData().get(position)).msgbean.getBoxCode().contains("V2_PTB_VILLAGE_DOCTOR")){
                            AppConfig.GARRIDOR_TYPE="PTB_9001";
                        }else if(((Bigmodlehasnewschat)adapter.getData().get(position)).msgbean.getBoxCode().contains("V2_PTB_HEALTH_CENTER")){
                            AppConfig.GARRIDOR_TYPE="PTB_9002";
                        } else if (((Bigmodlehasnewschat) adapter.getData().get(position)).msgbean.getBoxCode().contains("V2_PTB_CDC")) {
                            AppConfig.GARRIDOR_TYPE ="PTB_9003";
                        } else if (((Bigmodlehasnewschat) adapter.getData().get(position)).msgbean.getBoxCode().contains("V2_PTB_HAMLET_DOCTOR")) {
                            AppConfig.GARRIDOR_TYPE = "PTB_9001";
                        }
                        // MessageinfoActivity receives the box code and name as the "boxcode" and
                        // "boxname" extras.
                        Intent mintent=new Intent(getActivity(), MessageinfoActivity.class);
                        mintent.putExtra("boxcode",((Bigmodlehasnewschat)adapter.getData().get(position)).msgbean.getBoxCode());
                        mintent.putExtra("boxname",((Bigmodlehasnewschat)adapter.getData().get(position)).msgbean.getBoxName());

                        startActivity(mintent);
                    }
                }
            }
        });
        bigadapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only type 1 and type 2 rows show a confirmation popup. Returning true consumes
                // the long press in every case.
                if(((Bigmodlehasnewschat)adapter.getData().get(position)).getType()==1){
                    zjjkPop=new ZJJKPop(getActivity());
                    zjjkPop.neirong.setText("是否删除该会话所有数据");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The dialogue is deleted from the IM store and the row is removed
                                // from the adapter at once. A full reload then rebuilds the list.
                                // If an SQLException occurs it is printed, and the popup is
                                // dismissed either way.
                                String dialogueId = ((Bigmodlehasnewschat)adapter.getData().get(position)).imbean.getDialogueId();
                                ImSingleBean.getInstance().deleteOneDialogue(dialogueId);
                                adapter.remove(position);
                                biglist=new ArrayList<Bigmodlehasnewschat>();
                                initData();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                }else if(((Bigmodlehasnewschat)adapter.getData().get(position)).getType()==2){
                    zjjkPop=new ZJJKPop(getActivity());
                    zjjkPop.neirong.setText("是否删除该消息所有数据");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ((Bigmodlehasnewschat)adapter.getData().get(position)).msgbean.getBoxCode();
                                // The whole box bean is passed to the DB delete. As with
                                // dialogues, the row is removed and the list reloaded afterwards.
                                ImSingleBean.getInstance().deletedbnewMSG(((Bigmodlehasnewschat)adapter.getData().get(position)).msgbean);
                                adapter.remove(position);
                                biglist=new ArrayList<Bigmodlehasnewschat>();
                                initData();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                }
                return true;
            }
        });
    }
    
    @Override
    public void onFail(String errorInfo) {
    }


    private void listsqldataf(){
        // With an empty user id only the indicators stop. listasc is not reached, so the adapter
        // keeps its previous data and no red-dot event is posted.
        if(StringUtils.isEmpty(UserLoginBean.getUserLoginBean(getActivity()).getUserId())){
            easyRefreshLayout.loadMoreComplete();
            easyRefreshLayout.refreshComplete();
        } else{
            listsqldataf2();
        }
    }
    private void listsqldataf2(){
        // The refresh indicators stop here, before the dialogues are read from the local store.
        easyRefreshLayout.loadMoreComplete();
        easyRefreshLayout.refreshComplete();
        // Only dialogues in these two scene names are loaded.
        List<String> mSences = new ArrayList<>();
        mSences.add("DoctorAndPublic");
        mSences.add("DoctorAndFjh");
        List<DialogueListBean> allDialogue = ImSingleBean.getInstance().getAllDialogue(mSences);

        for (int i = 0; i < allDialogue.size(); i++) {
            Bigmodlehasnewschat newschat = new Bigmodlehasnewschat();
            newschat.setType(1);
            // A null entry still becomes a row, with timestamp 0, the "无消息" text and a null
            // imbean. Timestamp 0 sorts it to the end.
            if(allDialogue.get(i)==null){
                newschat.timestamp = 0L;
                newschat.lastReplyTime = "无消息";
            }else {
                newschat.timestamp = allDialogue.get(i).getTimestamp();
                newschat.lastReplyTime = allDialogue.get(i).getLastcontent();
            }
            newschat.imbean=allDialogue.get(i);
            biglist.add(newschat);
        }
        listasc();
    }


    private void listasc(){
        View mview= View.inflate(getActivity(), R.layout.common_nodata, null);
        bigadapter.setEmptyView(mview);
        hashongdian=0;

        // Stops at the first row with unread content. A blank dialogue unread count counts as "0",
        // so a dialogue with "2" or a box with hasweidu true sets the flag to 1. A non-numeric
        // count throws NumberFormatException.
        for(int i=0;i<biglist.size();i++){

            if(biglist.get(i).imbean!=null&&Integer.parseInt(StringUtils.isBlank(biglist.get(i).imbean.getUnreadCount())?"0":biglist.get(i).imbean.getUnreadCount())>0){
                hashongdian=1;
                break;
            }else if(biglist.get(i).msgbean!=null&&biglist.get(i).msgbean.hasweidu){
                hashongdian=1;
                break;
            }
        }
        // Sorting comes before setNewData, so the adapter receives the list already ordered newest
        // first.
        Collections.sort(biglist, new SortByTime());
        bigadapter.setNewData(biglist);
        // Posted as the string "0" or "1".
        EventBus.getDefault().post(new Event.SETHongDian(hashongdian+""));
        int num=0;
        for(int i=0;i<biglist.size();i++){
            if(biglist.get(i).imbean!=null&&Integer.parseInt(StringUtils.isBlank(biglist.get(i).imbean.getUnreadCount())?"0":biglist.get(i).imbean.getUnreadCount())>0){
                num+= Integer.parseInt(StringUtils.isBlank(biglist.get(i).imbean.getUnreadCount())?"0":biglist.get(i).imbean.getUnreadCount());
            }
            if(biglist.get(i).msgbean!=null&&biglist.get(i).msgbean.hasweidu){
                num+=biglist.get(i).msgbean.weidunum;
            }
        }
    }
    // Newest first
    class SortByTime implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Bigmodlehasnewschat s1 = (Bigmodlehasnewschat) o1;
            Bigmodlehasnewschat s2 = (Bigmodlehasnewschat) o2;
            // The arguments are swapped, which gives descending order. For timestamps 100 and 200,
            // compare(row100, row200) returns Long.compare(200, 100) = 1, so the row with 200
            // comes first.
            return Long.compare(s2.timestamp, s1.timestamp);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both subscribers run on the main thread and do the same full reset and reload as a
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceivedYuntxMsgEventMsgPage(Event.ReceivedYuntxMsgEventMsgPage event) {
        biglist=new ArrayList<Bigmodlehasnewschat>();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedXGpush(Event.NEWMSGPUSH newmsgpush){
        biglist=new ArrayList<Bigmodlehasnewschat>();
        initData();
    }


}
