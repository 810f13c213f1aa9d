package com.ak.zanjiahealth.view.main.chat;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.view.base.ICommonPresenter;
import com.ak.commonlibrary.view.base.ICommonView;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.doctorbean.CafindByUidBean;
import com.example.myim.bean.MessageListBean;

import java.io.File;
import java.util.List;

import rx.Subscription;

/**
 * The chat screen (ChatActivity) and what its presenter does for it.
 */
public interface ChatContract {

    interface View extends ICommonView<Presenter> {
    }

    interface Presenter extends ICommonPresenter<View> {
        /** The IM store's messages as chat rows: recall notices left out, own messages as type 2. */
        List<NewChatbean> filterPageList(List<MessageListBean> messageListBeans);

        /**
         * Uploads an image (styleCode "2") or a voice file ("3", extendData its length in seconds)
         * and sends it to the dialogue; the subscriber gets the new message's id.
         */
        Subscription sendChatImg(File file, String userId, String dialogueId, String extendData, String styleCode,
                                 SubscriberNetWork<String> subscriberNetWork);

        Subscription checkCertificateIsValid(String openId, SubscriberNetWork<CafindByUidBean> subscriberNetWork);
    }
}
