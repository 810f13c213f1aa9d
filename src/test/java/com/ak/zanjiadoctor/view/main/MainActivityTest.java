package com.ak.zanjiadoctor.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.qrlist.QRListActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.utils.UserStatesUtils;
import com.ak.zanjiahealth.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen after a real log-in (doctor 张明 of the seed): log-out, forced log-out, a scan. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        TestStandIn.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("zm123456");
        login.llConfirm.performClick();
        Intent next = started(login);
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static Intent started(android.app.Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        TestStandIn.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        EventBus.getDefault().post(new Event.settingLogoutEvent("true"));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertFalse(UserStatesUtils.haslogin(main));
    }

    @Test
    public void forcedLogoutReturnsToLogin() throws Exception {
        EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertFalse(UserStatesUtils.haslogin(main));
    }

    @Test
    public void scannedHealthCardOfMyResidentOpensTheirServices() throws Exception {
        EventBus.getDefault().post(new QRResultEventBusBean("HC0001"));
        Intent next = started(main);
        assertEquals(QRListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P0001", next.getStringExtra(QRListActivity.PATIENT_ID));
    }
}
