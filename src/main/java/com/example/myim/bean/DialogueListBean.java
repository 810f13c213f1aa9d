package com.example.myim.bean;

/**
 * A chat dialogue as the logged-in user sees it (the IM service's dialogue list and the local store
 * share this shape): the other member's id, name and icon, the scene, the last message's text and
 * time (milliseconds), how many messages the user has not read, and the draft kept on the device.
 */
public class DialogueListBean {
    private String dialogueId;
    private String userId;
    private String otheruserId;
    private String name;
    private String icon;
    private String scene;
    private String title;
    private String lastcontent;
    private long timestamp;
    private String unreadCount;
    private String needSendMsg;

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOtheruserId() {
        return otheruserId;
    }

    public void setOtheruserId(String otheruserId) {
        this.otheruserId = otheruserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastcontent() {
        return lastcontent;
    }

    public void setLastcontent(String lastcontent) {
        this.lastcontent = lastcontent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Unread messages as a numeric string ("0" when none). */
    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getNeedSendMsg() {
        return needSendMsg;
    }

    public void setNeedSendMsg(String needSendMsg) {
        this.needSendMsg = needSendMsg;
    }
}
