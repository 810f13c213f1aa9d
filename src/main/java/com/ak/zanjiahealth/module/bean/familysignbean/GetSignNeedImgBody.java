package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getSignNeedImg: the signing.
 */
public class GetSignNeedImgBody {
    public String signId;
}
