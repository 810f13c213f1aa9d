/*
 * Request body carrying nothing but the fixed appCode and a token.
 */
package com.ak.zanjiahealth.module.bean.allbasebean;

public class EmptyBean {

    /**
     * appCode : ZJ-PUB-D-AN
     * token :
     */

    public String appCode = "ZJ-PUB-D-AN";
    public String token;
}
