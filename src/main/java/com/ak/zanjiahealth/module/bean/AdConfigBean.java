package com.ak.zanjiahealth.module.bean;

/**
 * One start advert of getAdConfig: its title, picture, the page it links to and how many seconds
 * it stays up.
 */
public class AdConfigBean {
    public String adTitle;
    public String adImgUrl;
    public String adLinkUrl;
    public int showSeconds;
}
