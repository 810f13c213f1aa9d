package com.example.myim.bean;

/**
 * One chat message as the IM service's record list and the local store keep it. userId is the
 * sender; type is 1 for a message and 8 for a recall notice (content {"messageId": id of the
 * recalled message}); styleCode tells text ("1"), image ("2"), voice ("3") and cards apart;
 * paramJo is the message's parameters as JSON text; offset is the service's sequence number
 * (ascending with time) and orders a dialogue; dStatus is 1 once recalled.
 */
public class MessageListBean {
    private String id;
    private String dialogueId;
    private String userId;
    private int type;
    private String styleCode;
    private String content;
    private String paramJo;
    private String extendData;
    private String createTime;
    private long timestamp;
    private String offset;
    private int dStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParamJo() {
        return paramJo;
    }

    public void setParamJo(String paramJo) {
        this.paramJo = paramJo;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getdStatus() {
        return dStatus;
    }

    public void setdStatus(int dStatus) {
        this.dStatus = dStatus;
    }
}
