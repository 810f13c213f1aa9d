package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Data of IServiceAPI.getMySignRelatedTeam. No caller in the app reads its fields.
 */
public class GetMySignRelatedTeamBean {
}
