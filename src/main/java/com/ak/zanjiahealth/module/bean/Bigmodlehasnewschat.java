package com.ak.zanjiahealth.module.bean;

import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.MSGgetBoxListBean;

/**
 * One row of the merged message list: either a chat dialogue (type 1, imbean) or a message box
 * (type 2, msgbean), with the time it sorts by and the text shown as its last reply.
 */
public class Bigmodlehasnewschat {
    private int type;

    public DialogueListBean imbean;

    public MSGgetBoxListBean msgbean;

    public long timestamp;

    public String lastReplyTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
