package com.ak.zanjiadoctor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's first slice: the app's resources load, and a role menu parses as the server sends it. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void roleMenuParsesWithItsChildren() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("赞家医生", context.getString(R.string.app_name));
        MenuByRoleBean menu = new Gson().fromJson("{\"menuCode\":\"native:sign\",\"menuSort\":2,"
                + "\"childMenuList\":[{\"menuName\":\"签约\",\"menuUrl\":\"/sign\"}]}", MenuByRoleBean.class);
        assertEquals("native:sign", menu.menuCode);
        assertEquals(2, menu.menuSort);
        assertEquals("/sign", menu.childMenuList.get(0).menuUrl);
    }
}
