package com.example.myim.bean;

/**
 * The dialogue the IM service found or opened between two users: id is the dialogue id that chat
 * opens.
 */
public class GetSingleDialogueBean {
    private String id;
    private String userIdOne;
    private String userIdTwo;
    private String scene;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getUserIdOne() {
        return userIdOne;
    }

    public String getUserIdTwo() {
        return userIdTwo;
    }

    public String getScene() {
        return scene;
    }

    public String getCreateTime() {
        return createTime;
    }
}
