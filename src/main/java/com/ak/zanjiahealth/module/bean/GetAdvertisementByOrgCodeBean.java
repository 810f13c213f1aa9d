package com.ak.zanjiahealth.module.bean;

/**
 * Home-screen advertisement of an organisation: the image shown and the article it opens.
 */
public class GetAdvertisementByOrgCodeBean {
    public String id;

    public String titleIcon;
}
