package com.ak.zanjiahealth.module.bean.familysignbean;

/**
 * Request body of IServiceAPI.getMySignRelatedTeam. No caller in the app fills it.
 */
public class GetMySignRelatedTeamBody {
}
