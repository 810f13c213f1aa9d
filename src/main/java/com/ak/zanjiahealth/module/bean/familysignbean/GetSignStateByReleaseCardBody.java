package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Body of getSignStateByReleaseCardNo. The request carries the card type and number that
 * GetSignStateByReleaseCardNoBean already holds, so it takes its fields from there.
 */
public class GetSignStateByReleaseCardBody extends GetSignStateByReleaseCardNoBean {
}
