package com.ak.zanjiahealth.module.bean;

import com.example.myim.bean.GetSingleDialogueBean;

/**
 * The dialogue that getDialogueId found or opened; the IM module hands it on as its
 * GetSingleDialogueBean.
 */
public class NewChatgetidcionBean extends GetSingleDialogueBean {
}
