package com.ak.zanjiahealth.view.main.messagelist;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zanjiadoctor.R;

import java.util.List;

/**
 * A message-list row (name, number, time and a hint); subclasses fill it from their own item type
 * in convert1.
 */
public abstract class MessageListAdapter<T> extends AutoQuickAdapter<T, AutoViewHolder> {

    public MessageListAdapter(List<T> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(AutoViewHolder baseViewHolder, T item) {
        convert1(baseViewHolder, item);
    }

    protected abstract void convert1(AutoViewHolder baseViewHolder, T item);
}
