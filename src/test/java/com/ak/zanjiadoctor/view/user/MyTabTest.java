/*
 * Tests the My tab's jobs on a fresh server: each test logs in with TestScreens.logIn, reaches
 * screens through myTab and settings, then checks toasts, whether screens finish, the local
 * FingerBean table, or data fetched back from the server. Every tap goes through click, which
 * waits past the app's double-tap guard and drains the main looper. requestCode records the
 * password screen in countingDown, so the @After hook destroys it and its countdown stops before
 * the next test. The signature test follows the drawn image from AutographActivity back into the
 * browser page, then downloads it from the URL the page received and compares the bytes.
 */
package com.ak.zanjiadoctor.view.user;

import static com.ak.zanjiadoctor.TestScreens.logIn;
import static com.ak.zanjiadoctor.TestScreens.open;
import static com.ak.zanjiadoctor.TestScreens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ak.commonlibrary.widget.multiImageselector.MultiImageSelectorActivity;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.ZanjiaDoctorApplication;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiadoctor.view.user.authenticationinformation.AuthenticationInformationActivity;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.FingerBean;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.module.greendao.FingerBeanDao;
import com.ak.zanjiahealth.utils.FileUtil;
import com.ak.zanjiahealth.utils.UserStatesUtils;
import com.ak.zanjiahealth.view.DoctorSystemSetupActivity;
import com.ak.zanjiahealth.view.login.LoginActivity;
import com.ak.zanjiahealth.view.login.recoverypwd.PwdRecoveryActivity;
import com.ak.zanjiahealth.view.main.autograph.AutographActivity;
import com.ak.zanjiahealth.view.user.input.InputActivity;
import com.ak.zanjiahealth.widget.TitleView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * The "My" tab's jobs from the app's start on the stand-in: password reset from the settings,
 * fingerprint log-in on and off, the introduction edit, and the signature upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void server() throws Exception {
        TestStandIn.fresh();
    }

    /** The password screen whose 60 s code countdown runs; left (destroyed) after the test, so no tick outlives it. */
    private static PwdRecoveryActivity countingDown;

    @After
    public void leaveThePasswordScreen() {
        // The screen is destroyed through the instrumentation so its onDestroy runs. The field is
        // then cleared, so tests that never opened the screen skip this.
        if (countingDown != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(countingDown);
            countingDown = null;
        }
    }

    @Test
    public void wrongCodeRefusesTheReset() throws Exception {
        PwdRecoveryActivity pwd = passwordScreen(logIn("13800000003", "wf123456"));
        String code = requestCode(pwd, "13800000003");
        // Only the first digit of the real code is changed, so the code always differs. For
        // example, "123456" becomes "923456", and a code starting with 9 gets 0 instead.
        fillAndConfirm(pwd, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1), "Wf654321");
        assertTrue(TestStandIn.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        // A refused reset leaves the password screen open.
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void badPasswordFormatLeavesTheCodeButtonOn() throws Exception {
        PwdRecoveryActivity pwd = passwordScreen(logIn("13800000003", "wf123456"));
        // The code is never requested here. The format toast is read without waiting, and the code
        // button must stay clickable because no countdown began.
        fillAndConfirm(pwd, "1234", "abcdefgh");
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(pwd.findViewById(R.id.tv_verification).isClickable());
    }

    @Test
    public void resetPasswordLogsIn() throws Exception {
        MainActivity main = logIn("13800000003", "wf123456");
        DoctorSystemSetupActivity settings = settings(main);
        // The settings screen is kept so the test can log out from it after the reset.
        click(settings.findViewById(R.id.rl_login_password));
        PwdRecoveryActivity pwd = open(settings, PwdRecoveryActivity.class);
        fillAndConfirm(pwd, requestCode(pwd, "13800000003"), "Wf654321");
        assertTrue(TestStandIn.await(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful reset finishes the password screen.
        assertTrue(pwd.isFinishing());
        // Log out from the settings, then the new password logs in.
        click(settings.findViewById(R.id.rl_login_out));
        // Logging out asks for confirmation, and that dialog's confirm button is tapped.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Logging out must lead to LoginActivity and clear the logged-in state.
        open(main, LoginActivity.class);
        assertFalse(UserStatesUtils.haslogin(main));
        // Logging in with the new password shows that the server stored it.
        logIn("13800000003", "Wf654321");
    }

    @Test
    public void fingerprintOnThenOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow manager reports hardware and one enrolled finger, so the switch can be turned
        // on.
        ShadowFingerprintManager fm = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        DoctorSystemSetupActivity settings = settings(logIn("13800000004", "zq123456"));
        View switchView = settings.findViewById(R.id.iv_state);

        click(switchView);
        // The first tap starts authentication, and authenticationSucceeds delivers the success
        // callback it waits for.
        fm.authenticationSucceeds();
        assertTrue(TestStandIn.await(() -> "开启指纹功能".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(settings.startFinger());
        // The flag is stored as the string "true". onlyFingerRow also requires exactly one row for
        // the phone, so each toggle must update that row instead of adding another.
        assertEquals("true", onlyFingerRow("13800000004").getShowFinger());
        click(switchView);
        // Turning the feature off needs no authentication, so its toast is read at once.
        assertEquals("关闭指纹功能", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.startFinger());
        assertEquals("false", onlyFingerRow("13800000004").getShowFinger());
    }

    @Test
    public void savedIntroductionShowsOnTheTab() throws Exception {
        MainActivity main = logIn("13800000001", "zm123456");
        UserFragment tab = myTab(main);
        // The timestamp makes the text unique, so the await cannot match an introduction saved by
        // an earlier run.
        String text = "擅长慢病随访，" + System.currentTimeMillis();
        // The tab opens the editor this way for its introduction row (request code 100).
        InputActivity.toActivity(main, "更改简介", UserDoctorBean.getUserDoctorBean(main).getIntroduce(), 100);
        InputActivity input = open(main, InputActivity.class);
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        // The title's right text saves the edit and finishes the editor.
        click(((TitleView) input.findViewById(R.id.title_view)).getRightTv());
        assertTrue(input.isFinishing());
        // The tab keeps the doctor record only as the server answers it after the save.
        assertTrue(TestStandIn.await(() -> text.equals(UserDoctorBean.getUserDoctorBean(tab.getContext()).getIntroduce())));
    }

    /** The 签名设置 page asks for the signature pad; the drawn signature's address reaches the page. */
    @Test
    public void signaturePageGetsTheDrawnSignature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so no permission request interrupts the
        // signature flow.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = logIn("13800000001", "zm123456");
        UserFragment tab = myTab(main);
        int at = 0;
        // Finds the menu entry's index in the data list. The loop has no bound, so a missing entry
        // ends in an index error.
        while (!"签名设置".equals(tab.childMenuList.get(at).menuName)) {
            at++;
        }
        // The adapter position is the data index plus the header count.
        click(TestScreens.row(tab.mRecyclerView, at + tab.mUserInfoAdapter.getHeaderLayoutCount()));
        BrowserActivity browser = open(main, BrowserActivity.class);
        ShadowWebView page = shadowOf((WebView) browser.findViewById(R.id.web_view));
        assertTrue(page.getLastLoadedUrl().contains("/doctor/signature-setting?doctorId="));
        ((BrowserActivity.PageBridge) page.getJavascriptInterface(BrowserActivity.JS_NAME)).H5gosign();

        AutographActivity a = open(browser, AutographActivity.class);
        View pad = a.findViewById(R.id.view_signature);
        // A synthetic stroke of down, move and up events with the same down time t, which gives
        // the pad something to save.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 90, 0));
        click(a.findViewById(R.id.btn_save_signature));
        // Saving sends the image and then evaluates a call to ImUrl on the page. The wait is for
        // any evaluated script.
        TestStandIn.waitFor(() -> page.getLastEvaluatedJavascript() != null);
        String script = page.getLastEvaluatedJavascript().replace("\\/", "/"); // JSON may escape "/"
        assertTrue(script, script.startsWith("ImUrl(\"" + AppConfig.SERVER + "/"));
        String url = script.substring("ImUrl(\"".length(), script.length() - 2);
        // The downloaded bytes must equal the file saved on the device, so the page received the
        // address of that very image.
        assertArrayEquals(Files.readAllBytes(FileUtil.getSaveFile(app).toPath()), get(url));
    }

    /** The first tap on a certificate image opens the image picker. */
    @Test
    public void certificateImageOpensThePickerOnTheFirstTap() throws Exception {
        // Camera and storage are granted so that the first tap goes straight to the picker, not to
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = logIn("13800000001", "zm123456");
        AuthenticationInformationActivity.toActivity(main);
        AuthenticationInformationActivity info = open(main, AuthenticationInformationActivity.class);
        click(info.findViewById(R.id.iv_practice_certificate_photo));
        assertEquals(MultiImageSelectorActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    private static UserFragment myTab(MainActivity main) throws Exception {
        main.findViewById(R.id.main_tab_user).performClick();
        // Idling commits the tab switch, so the fragment is found by its tag "我的".
        shadowOf(Looper.getMainLooper()).idle();
        UserFragment tab = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
        // Waiting until the menu data has loaded lets callers find rows by index.
        assertTrue(TestStandIn.await(() -> tab.mUserInfoAdapter.getData().size() > 0));
        return tab;
    }

    private static DoctorSystemSetupActivity settings(MainActivity main) throws Exception {
        myTab(main);
        click(main.findViewById(R.id.shezhitvly));
        return open(main, DoctorSystemSetupActivity.class);
    }

    private static PwdRecoveryActivity passwordScreen(MainActivity main) throws Exception {
        DoctorSystemSetupActivity settings = settings(main);
        click(settings.findViewById(R.id.rl_login_password));
        return open(settings, PwdRecoveryActivity.class);
    }

    /** Asks for a "forgetPwd" code for the screen's phone; the code the phone would receive. */
    private static String requestCode(PwdRecoveryActivity pwd, String phone) throws Exception {
        // The phone field comes prefilled with the logged-in doctor's number.
        assertEquals(phone, ((EditText) pwd.findViewById(R.id.et_phone)).getText().toString());
        click(pwd.findViewById(R.id.tv_verification));
        // The screen is recorded before the await, so the @After hook destroys it even when the
        // wait fails.
        countingDown = pwd;
        assertTrue(TestStandIn.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        // The code is read from TestStandIn's record of the last text sent to that phone.
        String code = TestStandIn.lastSmsCode(phone);
        assertNotEquals(null, code);
        return code;
    }

    private static void fillAndConfirm(PwdRecoveryActivity pwd, String code, String newPassword) throws Exception {
        ((EditText) pwd.findViewById(R.id.et_validate_code)).setText(code);
        ((EditText) pwd.findViewById(R.id.et_newpass)).setText(newPassword);
        ((EditText) pwd.findViewById(R.id.et_confirm_newpass)).setText(newPassword);
        // Tapping rl_cancel submits the code and the new password twice.
        click(pwd.findViewById(R.id.rl_cancel));
    }

    private static FingerBean onlyFingerRow(String phone) {
        // Queries the app's local greenDAO database, not the server, for rows with this phone.
        List<FingerBean> rows = ZanjiaDoctorApplication.getDaoSession().getFingerBeanDao().queryBuilder()
                .where(FingerBeanDao.Properties.Phone.eq(phone)).list();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** Clicks once StrUtil's 500 ms guard against double taps has passed. */
    private static void click(View v) throws Exception {
        // 600 ms clears the 500 ms guard with a margin, at a cost of 0.6 s per click.
        Thread.sleep(600);
        v.performClick();
        // Idling runs the work the tap posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Requires status 200 before reading. The body is then copied in 4 KB chunks until read no
        // longer returns a positive count.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }
}
