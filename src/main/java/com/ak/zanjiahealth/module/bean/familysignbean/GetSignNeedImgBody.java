package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getSignNeedImg. No caller in the app fills it.
 */
public class GetSignNeedImgBody {
}
