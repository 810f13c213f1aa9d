package com.ak.zanjiahealth.module.bean;

import com.example.myim.bean.MSGpullPushListBean;

/**
 * One system message of the push service's v2 message list; the IM module stores it as its
 * MSGpullPushListBean.
 */
public class BoxlistBean_ItemList extends MSGpullPushListBean {
}
