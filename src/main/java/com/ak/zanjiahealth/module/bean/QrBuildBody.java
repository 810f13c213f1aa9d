/*
 * Plain mutable holder of six string parameters. All are private with matching getters and setters
 * and no validation, so any field left unset stays null.
 */
package com.ak.zanjiahealth.module.bean;

/**
 * Body of qrbuild/rebuild: which scene and object the doctor's QR code stands for.
 */
public class QrBuildBody {
    private String scene;

    private String sceneId;

    /**
     * type is a free string; nothing here restricts its values.
     */
    private String type;

    /**
     * actionName and the other fields are passed on as given; nothing here checks them against
     * each other.
     */
    private String actionName;

    private String prodCode;

    private String orgCode;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
