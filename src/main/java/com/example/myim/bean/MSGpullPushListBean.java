package com.example.myim.bean;

/**
 * One system message of a message box, as the push service sends it and as the local store keeps
 * it. offset is the service's sequence number (the next pull asks for offsets above the largest
 * kept), timestamp the send time in milliseconds as text, readFlag 1 once read.
 */
public class MSGpullPushListBean {
    private String id;
    private String userId;
    private String boxCode;
    private String title;
    private String content;
    private String timestamp;
    private String createTime;
    private String offset;
    private int readFlag;
    private StyleJoBean styleJo;
    private MSGparamJoBean paramJo;

    /**
     * How a tap opens the message: styleCode "8" routes by type, "web" opening url and "native"
     * opening the screen named by view.
     */
    public static class StyleJoBean {
        private String styleCode;
        private String type;
        private String url;
        private String view;

        public String getStyleCode() {
            return styleCode;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getView() {
            return view;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public StyleJoBean getStyleJo() {
        return styleJo;
    }

    public void setStyleJo(StyleJoBean styleJo) {
        this.styleJo = styleJo;
    }

    public MSGparamJoBean getParamJo() {
        return paramJo;
    }

    public void setParamJo(MSGparamJoBean paramJo) {
        this.paramJo = paramJo;
    }
}
