package com.example.myim.bean;

/**
 * A message box (a kind of system message) of an app. The message centre fills hasweidu, weidunum
 * and lastMSGpullPushListBean from the local store.
 */
public class MSGgetBoxListBean {
    private String boxCode;
    private String boxName;
    private String boxIcon;
    private String app;
    private int sort;

    /** True when the box holds unread messages; weidunum counts them. */
    public boolean hasweidu;
    public int weidunum;
    /** The newest stored message of the box, or null. */
    private transient MSGpullPushListBean lastMSGpullPushListBean;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setHasweidu(boolean hasweidu) {
        this.hasweidu = hasweidu;
    }

    public void setWeidunum(int weidunum) {
        this.weidunum = weidunum;
    }

    public MSGpullPushListBean getLastMSGpullPushListBean() {
        return lastMSGpullPushListBean;
    }

    public void setLastMSGpullPushListBean(MSGpullPushListBean lastMSGpullPushListBean) {
        this.lastMSGpullPushListBean = lastMSGpullPushListBean;
    }
}
