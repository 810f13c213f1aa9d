/*
 * Holds a set of string settings with get and set accessors, plus a list of nested entries that
 * carry the same eleven string fields. No method computes, checks or copies anything: each setter
 * stores its argument as given, including null, and each getter returns the stored value, or null
 * if it was never set. The nested type is static, so its instances can exist without an outer
 * instance. Only the outer type holds the list, which keeps the nesting one level deep.
 */
package com.ak.zanjiadoctor.view.home.twowayreferral;

import java.util.List;

public class InfoBean {

    /**
     * All string fields start as null and nothing here supplies defaults, so callers reading them
     * must handle null.
     */
    private String anAppCode;
    private String parentOrgCode;
    private String gatewayUrl;
    private String iosAppCode;
    private String h5Url;
    private String h5UrlNew;
    private String baseUrl;
    private String gatewayUrlNew;
    private String host;
    private String parentOrgName;
    private String prodCode;
    /**
     * This is the only non-string field. It stays null until setParentOrgInfo is called, rather
     * than holding an empty list, so iterating the getter's result without a null check throws
     * NullPointerException.
     */
    private List<ParentOrgInfoBean> parentOrgInfo;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getGatewayUrlNew() {
        return gatewayUrlNew;
    }

    public void setGatewayUrlNew(String gatewayUrlNew) {
        this.gatewayUrlNew = gatewayUrlNew;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getH5UrlNew() {
        return h5UrlNew;
    }

    public void setH5UrlNew(String h5UrlNew) {
        this.h5UrlNew = h5UrlNew;
    }

    public String getIosAppCode() {
        return iosAppCode;
    }

    public void setIosAppCode(String iosAppCode) {
        this.iosAppCode = iosAppCode;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public void setGatewayUrl(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    public String getAnAppCode() {
        return anAppCode;
    }

    public void setAnAppCode(String anAppCode) {
        this.anAppCode = anAppCode;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this object.
     */
    public List<ParentOrgInfoBean> getParentOrgInfo() {
        return parentOrgInfo;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits the caller makes
     * to that list show up here too.
     */
    public void setParentOrgInfo(List<ParentOrgInfoBean> parentOrgInfo) {
        this.parentOrgInfo = parentOrgInfo;
    }

    /**
     * Each entry mirrors the outer scalar fields name for name but has no list of its own, so a
     * value can be read the same way from the outer object or from any entry.
     */
    public static class ParentOrgInfoBean {

        /**
         * As in the outer type, every field here is null until its setter runs.
         */
        private String anAppCode;
        private String parentOrgCode;
        private String parentOrgName;
        private String host;
        private String gatewayUrlNew;
        private String baseUrl;
        private String h5UrlNew;
        private String iosAppCode;
        private String h5Url;
        private String gatewayUrl;
        private String prodCode;

        public String getProdCode() {
            return prodCode;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }

        public String getParentOrgName() {
            return parentOrgName;
        }

        public void setParentOrgName(String parentOrgName) {
            this.parentOrgName = parentOrgName;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getGatewayUrlNew() {
            return gatewayUrlNew;
        }

        public void setGatewayUrlNew(String gatewayUrlNew) {
            this.gatewayUrlNew = gatewayUrlNew;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getH5UrlNew() {
            return h5UrlNew;
        }

        public void setH5UrlNew(String h5UrlNew) {
            this.h5UrlNew = h5UrlNew;
        }

        public String getIosAppCode() {
            return iosAppCode;
        }

        public void setIosAppCode(String iosAppCode) {
            this.iosAppCode = iosAppCode;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getGatewayUrl() {
            return gatewayUrl;
        }

        public void setGatewayUrl(String gatewayUrl) {
            this.gatewayUrl = gatewayUrl;
        }

        public String getAnAppCode() {
            return anAppCode;
        }

        public void setAnAppCode(String anAppCode) {
            this.anAppCode = anAppCode;
        }

        public String getParentOrgCode() {
            return parentOrgCode;
        }

        public void setParentOrgCode(String parentOrgCode) {
            this.parentOrgCode = parentOrgCode;
        }
    }
}
