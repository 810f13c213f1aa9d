package com.ak.zanjiadoctor.view.home.twowayreferral;

import android.text.TextUtils;

import com.ak.zanjiahealth.module.bean.doctorbean.twowayreferral.FindExceptOrgCodeBean;

/**
 * The kind of an organisation in the referral org list, from its orgType: 1 is an organisation
 * of the telemedicine platform (shown only when the platform's config names it), anything else
 * (0 when the server gives none) an ordinary one.
 */
public class GetTypebyOrg {

    public static int getorgtype(FindExceptOrgCodeBean.ListBean item) {
        if (item == null || TextUtils.isEmpty(item.getOrgType())) {
            return 0;
        }
        return Integer.parseInt(item.getOrgType());
    }
}
