/*
 * Adapts NewChatbean rows to two layouts, chosen per row from its item type, and convert fills
 * whichever layout was inflated. convert first sets the time. It then either shows the recall tip
 * and stops, or loads the avatar and shows one content view chosen by the style code. Each side's
 * head icon comes from a setter and is shared by all that side's rows. The screen's click handlers
 * receive the ids registered at the end of convert.
 */
package com.ak.zanjiahealth.view.main.chat;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.utils.FileUrlUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages: the doctor's own (type 2) on the right with their sending state, the other
 * side's on the left. Text ("1"), image ("2"), voice ("3") and mini-program ("24") messages and the
 * patient card ("10") each show their own view; other cards show their "text". A recalled message
 * (dStatus 1) shows only the recall tip.
 */
public class ChatAdapter extends AutoQuickAdapter<NewChatbean, AutoViewHolder> {
    private static final int TYPE_SEND = 2;
    private static final int TYPE_RECEIVE = 1;
    private String sendHeadIcon;
    private String receiveHeadIcon;

    public ChatAdapter(List<NewChatbean> data) {
        // This layout is only the default; onCreateDefViewHolder picks the layout for each view
        // type.
        super(R.layout.item_chat_receive, data);
    }

    public void setSendHeadIcon(String sendHeadIcon) {
        this.sendHeadIcon = sendHeadIcon;
    }

    public void setReceiveHeadIcon(String receiveHeadIcon) {
        this.receiveHeadIcon = receiveHeadIcon;
    }

    public String getReceiveHeadIcon() {
        return receiveHeadIcon;
    }

    /** The address of the row's picture (its local file while it is being sent). */
    public List<String> getPreviewImg(int position) {
        List<String> list = new ArrayList<>();
        list.add(imageOf(getData().get(position)));
        return list;
    }

    private static String imageOf(NewChatbean item) {
        // A local image row holds a file path; otherwise the content is a stored key that
        // FileUrlUtil turns into a URL.
        return item.isLocalImage() ? item.getContent() : FileUrlUtil.getUrl(item.getContent());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every item type other than 2 collapses into 1, so only two layouts exist.
        return getData().get(position).getItemType() == TYPE_SEND ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    protected AutoViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SEND ? R.layout.item_chat_send : R.layout.item_chat_receive;
        // Inflates without attaching, because the list adds the row itself.
        return createBaseViewHolder(mLayoutInflater.inflate(layout, parent, false));
    }

    @Override
    protected void convert(AutoViewHolder helper, NewChatbean item) {
        boolean mine = item.getItemType() == TYPE_SEND;
        // A row without style data is treated as plain text ("1").
        String style = item.styleJo == null ? "1" : item.styleJo.styleCode;
        helper.setText(R.id.tv_time, item.getCreateTime());
        boolean recalled = item.dStatus == 1;
        // Both visibilities are set on every bind because holders are reused, so a row must not
        // keep the last message's state.
        helper.setGone(R.id.tv_recall, recalled);
        helper.setGone(R.id.ll_message, !recalled);
        if (recalled) {
            helper.setText(R.id.tv_recall, mine ? "你撤回了一条消息" : "对方撤回了一条消息");
            return;
        }
        ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(mine ? sendHeadIcon : receiveHeadIcon,
                (ImageView) helper.getView(R.id.iv_photo)));

        boolean image = "2".equals(style);
        boolean card = "24".equals(style);
        boolean patient = "10".equals(style);
        helper.setGone(R.id.iv_content, image);
        helper.setGone(R.id.hulianwangyiyuanly, card);
        helper.setGone(R.id.jiuzhencardly, patient);
        // The text view shows for every style without its own view, voice ("3") included.
        helper.setGone(R.id.tv_content, !image && !card && !patient);
        if (image) {
            ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(imageOf(item), (ImageView) helper.getView(R.id.iv_content)));
        } else if (card) {
            helper.setText(R.id.tv_card_title, field(item.getContent(), "title"));
            ImageLoaderUtil.getInstance().loadImage(mContext, ImageLoaderUtil.getBuilder(FileUrlUtil.getUrl(field(item.getContent(), "img")),
                    (ImageView) helper.getView(R.id.iv_card_img)));
        } else if (patient) {
            helper.setText(R.id.tv_card_name, item.paramJo == null ? "" : item.paramJo.PatientName);
        } else if ("3".equals(style)) {
            String length = item.getExtendData();
            try {
                // Rounds the voice length and shows at least 1. For example, "0.4" shows 1″ and
                // "2.6" shows 3″. A null or unparsable value shows only the mark.
                length = String.valueOf(Math.max(1, Math.round(Double.parseDouble(length))));
            } catch (RuntimeException e) {
                length = "";
            }
            helper.setText(R.id.tv_content, (item.playing ? "[播放中] " : "[语音] ") + length + "″");
        } else {
            String text = field(item.getContent(), "text");
            // Falls back to the raw content when there is no "text" field, so plain strings show
            // unchanged.
            helper.setText(R.id.tv_content, TextUtils.isEmpty(text) ? item.getContent() : text);
        }

        // The ids are registered on every row, hidden views included; the screen's listener
        // decides by id what a click does.
        helper.addOnClickListener(R.id.iv_content)
                .addOnClickListener(R.id.tv_content)
                .addOnClickListener(R.id.iv_photo)
                .addOnClickListener(R.id.hulianwangyiyuanly)
                .addOnClickListener(R.id.jiuzhencardly)
                .addOnLongClickListener(R.id.tv_content)
                .addOnLongClickListener(R.id.iv_content);
        if (mine) {
            helper.setGone(R.id.iv_loading, item.getSending());
            // The fail mark shows only when sending has ended without success. While a message is
            // sending, only the loading mark shows.
            helper.setGone(R.id.iv_send_fail, !item.getSending() && !item.getSendSuccess());
            helper.addOnClickListener(R.id.iv_loading).addOnClickListener(R.id.iv_send_fail);
        }
    }

    /** A field of the content when it is a JSON object, else "". */
    private static String field(String content, String name) {
        // Checking for "{" first keeps plain text out of the JSON parser.
        if (content == null || !content.trim().startsWith("{")) {
            return "";
        }
        try {
            // optString gives "" when the field is missing.
            return new JSONObject(content).optString(name);
        } catch (Exception e) {
            return "";
        }
    }
}
