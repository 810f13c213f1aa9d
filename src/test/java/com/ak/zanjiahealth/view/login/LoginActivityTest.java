package com.ak.zanjiahealth.view.login;

import static com.ak.zanjiadoctor.TestScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The log-in jobs on the real screen against the stand-in server (doctor 张明 of the seed). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000001";
    private LoginActivity activity;

    @Before
    public void open() throws Exception {
        TestStandIn.fresh();
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void emptyPhoneShowsTheScreensMessage() {
        type(R.id.et_login_phone, "");
        activity.llConfirm.performClick();
        // The empty-phone check shows its toast at once, with no waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        type(R.id.et_login_phone, PHONE);
        type(R.id.et_login_pwd, "wrong-password");
        activity.llConfirm.performClick();
        // The server's error text arrives asynchronously, so the toast is polled for.
        assertTrue(TestStandIn.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After a failure the confirm button must be clickable again so the user can retry.
        assertTrue(activity.llConfirm.isClickable());
    }

    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        type(R.id.et_login_phone, PHONE);
        type(R.id.et_login_pwd, "zm123456");
        activity.llConfirm.performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("D1001", UserLoginBean.getUserLoginBean(activity).getUserId());
        assertEquals("张明", UserDoctorBean.getUserDoctorBean(activity).getDoctorName());
        // The phone number is kept in the preferences file release_SD_HB_ADR under the key phone.
        assertEquals(PHONE, SPUtils.get(activity, "release_SD_HB_ADR", "phone", ""));
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        type(R.id.et_login_phone, PHONE);
        activity.findViewById(R.id.tv_login_switch).performClick();
        activity.findViewById(R.id.tv_login_get_code).performClick();
        assertTrue(TestStandIn.await(() -> TestStandIn.lastSmsCode(PHONE) != null
                && ShadowToast.getTextOfLatestToast() != null));
        type(R.id.et_login_code, TestStandIn.lastSmsCode(PHONE));
        activity.llConfirm.performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
