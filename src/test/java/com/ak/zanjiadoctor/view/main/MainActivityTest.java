/*
 * Drives MainActivity under Robolectric against a server that TestStandIn.fresh() sets up anew
 * before each test. The activity is built from the log-in intent that TestScreens.logInIntent
 * makes with the seed doctor's credentials, and setup() brings it to the resumed state. The @After
 * hook pauses, stops and destroys it, so each test begins on a resumed main screen. One test ends
 * the session on the server and expects the app to return to login. The other posts a scan result
 * on the EventBus and checks which screen opens for it.
 */
package com.ak.zanjiadoctor.view.main;

import static com.ak.zanjiadoctor.TestScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.standin.StandInServer;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.qrlist.QRListActivity;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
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
import org.robolectric.shadows.ShadowToast;

/** The main screen after a real log-in (doctor 张明 of the seed): a session the server ended, a scan. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = TestStandIn.fresh();
        controller = Robolectric.buildActivity(MainActivity.class, TestScreens.logInIntent("13800000001", "zm123456")).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void sessionEndedOnServerReturnsToLogin() throws Exception {
        // The session is closed by the token the app stored at login, so the server rejects that
        // token on the app's next request.
        server.store().closeSession(UserLoginBean.getUserLoginBean(main).getToken());
        controller.pause().resume(); // the home tab asks for its counters again
        // That rejected request must do three things, all checked here: route to LoginActivity,
        // show the expired-session toast and clear the local logged-in state.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserStatesUtils.haslogin(main));
    }

    @Test
    public void scannedHealthCardOfMyResidentOpensTheirServices() throws Exception {
        // The health-card code arrives as if the QR scanner had posted it. The test expects the
        // main screen to resolve card HC0001 to resident P0001 and open QRListActivity with that
        // id.
        EventBus.getDefault().post(new QRResultEventBusBean("HC0001"));
        Intent next = next(main);
        assertEquals(QRListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P0001", next.getStringExtra(QRListActivity.PATIENT_ID));
    }
}
