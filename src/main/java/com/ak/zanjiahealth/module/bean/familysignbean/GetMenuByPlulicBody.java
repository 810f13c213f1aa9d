/*
 * Holds fixed menu-query values: roleName, appVersion and appCode share one literal default.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

import com.ak.zanjiahealth.config.AppConfig;

public class GetMenuByPlulicBody {

    /**
     * roleName : public-user
     * appVersion : public-user
     * appCode : public-user
     * prodCode :
     */
    public String roleName = "public-user";
    public String appVersion = "public-user";
    public String appCode = "public-user";
    /**
     * Copied from AppConfig.prodCode when each instance is built, so a later reassignment there
     * does not reach existing instances.
     */
    public String prodCode = AppConfig.prodCode;

}
