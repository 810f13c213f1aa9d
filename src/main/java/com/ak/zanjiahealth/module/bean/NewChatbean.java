package com.ak.zanjiahealth.module.bean;

/**
 * One chat message. Read from the chat API, and also built locally for a message being sent
 * (type 2) so it shows at once; the public fields and the sending flags are then updated as the
 * send goes on.
 */
public class NewChatbean {
    /**
     * Server message id; empty until the send succeeds.
     */
    public String id;

    /**
     * Local id used to drop a message delivered twice.
     */
    public String idNum;

    /**
     * Sender's user id.
     */
    public String userId;

    /**
     * Who sent it: 2 is this user, any other value the other side.
     */
    private int type;

    private String createTime;

    /**
     * Text, or a local file path / JSON for images and voice.
     */
    public String content;

    /**
     * 1 when the message has been recalled.
     */
    public int dStatus;

    public StyleJoBean styleJo;

    public ChatParamjoBean paramJo;

    /**
     * Extra data of a message, e.g. the length of a voice message.
     */
    private String extendData;

    /**
     * Local voice file kept for resending.
     */
    public String Luyinchongfaurl;

    /**
     * True while this voice message is playing.
     */
    public boolean playing;

    private boolean localImage;

    private boolean sending;

    private boolean sendSuccess;

    public NewChatbean() {
    }

    public NewChatbean(int type, String createTime, String content) {
        this.type = type;
        this.createTime = createTime;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * The adapter's view type: which side of the conversation the message is drawn on, the same
     * value as getType().
     */
    public int getItemType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ChatParamjoBean getParamJo() {
        return paramJo;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public boolean isLocalImage() {
        return localImage;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public boolean getSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean getSendSuccess() {
        return sendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        this.sendSuccess = sendSuccess;
    }

    /**
     * The message style; styleCode tells text ("1"), image ("2"), voice ("3") and cards apart.
     */
    public static class StyleJoBean {
        public String styleCode;
    }
}
