package com.ak.zanjiadoctor.view.home.homemain;

import static com.ak.zanjiadoctor.TestScreens.next;
import static com.ak.zanjiadoctor.TestScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ak.standin.StandInServer;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.home.medicalsign.MedicalSignActivity;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home tab's certificate gate, team check, first-run guide and org advert, after a real log-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeGateJobsTest {
    /**
     * Kept so a test can change the seeded team membership, both before the log-in and while it
     * runs.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void server() throws Exception {
        server = TestStandIn.fresh();
    }

    @After
    public void idle() throws Exception {
        Thread.sleep(600); // StrUtil.isFastClick
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void certificateGateDownloadsThenOpensTheScreen() throws Exception {
        logIn("13800000001", "zm123456");
        tapMenu("未签约居民");
        // With no certificate on the device, the first tap shows the download prompt instead of
        // opening the screen.
        assertTrue(TestStandIn.await(() -> withText(dialog(), "您当前还未下载证书，请下载证书?") != null));
        withText(dialog(), "确定").performClick();
        assertTrue(TestStandIn.await(() -> "证书下载成功".equals(ShadowToast.getTextOfLatestToast())));
        tapMenu("未签约居民"); // the stamp is set first
        assertTrue(TestStandIn.await(() -> "签章设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // The third tap finds both the certificate and the stamp, so the gate starts the signing
        // screen with type CaRecipe.
        tapMenu("未签约居民");
        assertEquals("CaRecipe", open(MedicalSignActivity.class).getStringExtra(MedicalSignActivity.EXTRA_TYPE));
    }

    @Test
    public void certificateOfAnotherPhoneGetsTheMismatchDialog() throws Exception {
        logIn("13800000002", "lh123456"); // the CA holds 李华's certificate under another phone
        tapMenu("未签约居民");
        assertTrue(TestStandIn.await(() -> withText(dialog(), "确定") != null));
        withText(dialog(), "确定").performClick();
        assertTrue(TestStandIn.await(() -> "证书下载成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the download, the certificate's phone differs from the logged-in doctor's, so the
        // tap shows the mismatch prompt rather than going on to set the stamp.
        tapMenu("未签约居民");
        assertTrue(TestStandIn.await(() -> withText(dialog(), "当前证书信息与登录人信息不符，是否重新下载证书?") != null));
    }

    @Test
    public void signingNeedsATeam() throws Exception {
        // Gson's JsonArray.remove(JsonElement) matches by equals, so D1001 is taken out of every
        // team before the log-in.
        for (JsonElement t : server.store().list("teams")) {
            t.getAsJsonObject().getAsJsonArray("memberIds").remove(new JsonPrimitive("D1001"));
        }
        logIn("13800000001", "zm123456");
        tapMenu("签约");
        assertTrue(TestStandIn.await(() -> "您没有团队,无法签约".equals(ShadowToast.getTextOfLatestToast())));
        // The doctor is added back without logging in again. The next tap succeeds, which shows
        // that the team check is made at tap time.
        server.store().find("teams", "teamId", "T01").getAsJsonArray("memberIds").add("D1001");
        tapMenu("签约");
        String url = open(BrowserActivity.class).getStringExtra(BrowserActivity.EXTRA_URL);
        assertTrue(url, url.startsWith(AppConfig.H5_HOST + "/doctor/sign-index"));
    }

    @Test
    public void firstRunGuideThenTheOrgAdvert() throws Exception {
        logIn("13800000001", "zm123456");
        // The guide texts, in the order the steps appear. Each step's mask must be closed before
        // the next step shows.
        String[] steps = {"点击可查看今日签约、履约、续约的居民", "待办提醒：续约、履约、审核等待办事项，点击即可处理",
                "常用功能入口，点击即可进入", "菜单可按角色配置，点击即可进入", "健康管理服务：居民健康管理的各项功能"};
        for (String step : steps) {
            // A one-element array lets the lambda hand back the view it found, since a lambda can
            // only capture effectively final locals.
            View[] hint = new View[1];
            assertTrue(step, TestStandIn.await(() -> (hint[0] = withText(view(android.R.id.content).getRootView(), step)) != null));
            View mask = hint[0];
            // Climbs from the hint text to the decor view's direct child, the overlay the guide
            // added, and taps that.
            while (mask.getParent() != main.getWindow().getDecorView()) {
                mask = (View) mask.getParent();
            }
            // DOWN then UP at (10,10) makes one tap on the overlay.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // the mask closes
                mask.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
            }
        }
        // the last step asks for ORG001's advert and shows it half a second later
        assertTrue(TestStandIn.await(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so the popup posted with a
            // half-second delay gets its turn. Sleeping the thread alone would not run it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.zjjk_guanggao_content) != null;
        }));
        // Tapping the advert's content opens its article, id OA1, in the browser screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zjjk_guanggao_content).performClick();
        assertTrue(open(BrowserActivity.class).getStringExtra(BrowserActivity.EXTRA_URL).contains("/doctor/article-details?id=OA1"));
    }

    private void logIn(String phone, String password) throws Exception {
        main = TestScreens.logIn(phone, password);
        // Menu taps can only start once the home tab's doctor card has been built.
        assertTrue(TestStandIn.await(() -> view(R.id.home_doctor_info_name) != null));
    }

    /** Taps the top-grid entry of that name once the menus have come, past StrUtil.isFastClick. */
    private void tapMenu(String name) throws Exception {
        // Pauses before each tap so StrUtil.isFastClick does not drop it as following the previous
        // tap too closely.
        Thread.sleep(600);
        View[] cell = new View[1];
        assertTrue(name, TestStandIn.await(() -> (cell[0] = withText(view(R.id.recycler_menu), name)) != null));
        View item = cell[0];
        // Climbs to the grid's direct child, the row view whose click the grid's adapter handles.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    private static View dialog() {
        // Idles first, so a dialog posted by the last answer is already showing. Returning null
        // for a missing or hidden dialog keeps await polling.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    private Intent open(Class<? extends Activity> cls) throws Exception {
        // next(main) takes the intent MainActivity started most recently. The class check makes a
        // wrong screen fail here.
        Intent next = next(main);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private View view(int id) {
        // The fixed 1080x8000 layout pass reaches views placed far down the home tab before
        // searching by id.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root.findViewById(id);
    }
}
