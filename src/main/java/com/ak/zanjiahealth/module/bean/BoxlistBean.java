package com.ak.zanjiahealth.module.bean;

import com.example.myim.bean.MSGgetBoxListBean;

/**
 * One message box of the push service's v2 box list; the IM module stores it as its
 * MSGgetBoxListBean.
 */
public class BoxlistBean extends MSGgetBoxListBean {
}
