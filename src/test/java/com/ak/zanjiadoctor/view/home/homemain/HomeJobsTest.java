package com.ak.zanjiadoctor.view.home.homemain;

import static com.ak.zanjiadoctor.TestScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ak.standin.StandInServer;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.home.curriculum.CurriculumActivity;
import com.ak.zanjiadoctor.view.home.deathinfo.DeathinfoActivity;
import com.ak.zanjiadoctor.view.home.playvideo.PlayActivity;
import com.ak.zanjiadoctor.view.home.xuyue.XuyuetixingActivity;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's jobs, on MainActivity after a real log-in on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Kept for seed edits: menus are changed before the log-in, and to-do statuses while the tab
     * is open.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void server() throws Exception {
        server = TestStandIn.fresh();
    }

    @After
    public void idle() throws Exception {
        Thread.sleep(600); // StrUtil.isFastClick lets the next test's first tap through
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doctorCardShowsNameAndTodaysCounts() throws Exception {
        logIn("13800000001", "zm123456");
        // The name text is awaited because the card fills only when the first answer comes. The
        // counts are read once the name is there.
        assertTrue(TestStandIn.await(() -> "张明的工作台".equals(text(R.id.home_doctor_info_name))));
        assertEquals("今日签约:2", text(R.id.jinriqianyue_tv));
        assertEquals("今日履约:1", text(R.id.jinrilvyue_tv));
        assertEquals("今日续约:1", text(R.id.jinrixuyue_tv));
    }

    @Test
    public void todoCountersRefreshAndRenewalRowOpensReminders() throws Exception {
        logIn("13800000001", "zm123456");
        // an audit waits, so the first answer opens the panel's second row
        assertTrue(TestStandIn.await(() -> "1".equals(text(R.id.tv_lvyuetixing))
                && view(R.id.daiban_ly2).getVisibility() == View.VISIBLE));
        assertEquals("1", text(R.id.tv_xuyuetixing));
        assertEquals("0", text(R.id.tv_yichangtixing)); // TD4 is done
        server.store().find("homeTodos", "id", "TD2").addProperty("status", "1"); // done elsewhere
        // The pull reloads the counters. TD2 now has status "1", so the counter drops from 1 to 0.
        pullToRefresh(view(R.id.easy_refresh_layout));
        assertTrue(TestStandIn.await(() -> "0".equals(text(R.id.tv_lvyuetixing))));
        view(R.id.rl_xuyuetixing).performClick(); // ORG001 does not renew by itself
        // The renewal row starts the reminders screen with type "1".
        assertEquals("1", open(XuyuetixingActivity.class).getStringExtra(CommonAppCompatActivity.EXTRA_TYPE));
    }

    @Test
    public void roleMenusAreSortedWithoutExcludedCodes() throws Exception {
        // Gives M11 a sort key of 9 before the log-in, so the order checked below comes from
        // menuSort and not from the seed's order.
        child("M11").addProperty("menuSort", 9);
        logIn("13800000001", "zm123456");
        RecyclerView top = (RecyclerView) view(R.id.recycler_menu);
        // Three entries are left in the top grid. The expected order is the sorted one.
        assertTrue(TestStandIn.await(() -> rows(top) == 3));
        assertEquals("服务提醒", menuName(top, 0));
        assertEquals("未签约居民", menuName(top, 1));
        assertEquals("签约", menuName(top, 2));
        // area 370102 excludes doctor-home-healthm-total; the disabled entry is dropped too
        RecyclerView fzjc = (RecyclerView) view(R.id.rv_service_control);
        assertTrue(TestStandIn.await(() -> rows(fzjc) == 1));
        assertEquals("死亡信息", menuName(fzjc, 0));
    }

    @Test
    public void aGroupWithoutChildrenLeavesTheOtherMenus() throws Exception {
        // Only group M10 loses its childMenuList. The service-control grid must still show its
        // single entry.
        for (JsonElement group : server.store().list("menus")) {
            if ("M10".equals(group.getAsJsonObject().get("id").getAsString())) {
                group.getAsJsonObject().remove("childMenuList");
            }
        }
        logIn("13800000001", "zm123456");
        // the excluded doctor-home-healthm-total stays hidden
        RecyclerView fzjc = (RecyclerView) view(R.id.rv_service_control);
        assertTrue(TestStandIn.await(() -> rows(fzjc) == 1));
        assertEquals("死亡信息", menuName(fzjc, 0));
    }

    @Test
    public void menuTapDispatchesByCode() throws Exception {
        // The "(userId)" placeholder is replaced with the logged-in doctor's id, D1001 in the URL
        // checked below.
        child("M32").addProperty("menuUrl", "/doctor/health-record-homepage?doctorId=(userId)");
        child("M34").addProperty("enabledFlag", "1"); // native:off, no screen in the app
        logIn("13800000001", "zm123456");
        RecyclerView fzjc = (RecyclerView) view(R.id.rv_service_control);
        RecyclerView servicem = (RecyclerView) view(R.id.recycler_health_control);
        // At least four entries are needed, since the disabled-then-enabled entry is tapped at
        // index 3.
        assertTrue(TestStandIn.await(() -> rows(fzjc) == 1 && rows(servicem) >= 4));
        // A native: code opens a screen in the app, here the death-information list.
        cell(fzjc, 0).performClick(); // native:diedinfo
        open(DeathinfoActivity.class);
        Thread.sleep(600); // past StrUtil.isFastClick
        cell(servicem, 1).performClick(); // 就诊记录, an H5 page
        Intent web = open(BrowserActivity.class);
        assertEquals(AppConfig.H5_HOST + "/doctor/health-record-homepage?doctorId=D1001",
                web.getStringExtra(BrowserActivity.EXTRA_URL));
        cell(servicem, 3).performClick(); // native:off
        assertEquals("off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void latestVideosOpenThePlayerAndTheCourseList() throws Exception {
        logIn("13800000001", "zm123456");
        RecyclerView videos = (RecyclerView) view(R.id.recycler_view);
        assertTrue(TestStandIn.await(() -> rows(videos) == 6));
        // rows counts only the adapter's data, six videos, while adapter positions include the
        // header. The first video (data index 0) is therefore at adapter position 1.
        View first = videos.findViewHolderForAdapterPosition(1).itemView; // below the workbench header
        assertEquals("慢病用药安全", ((TextView) first.findViewById(R.id.tv_video_title)).getText().toString());
        first.performClick();
        // The cell hands its course id to the player in COURSE_ID, C7 for the first video.
        assertEquals("C7", open(PlayActivity.class).getStringExtra(PlayActivity.COURSE_ID));
        view(R.id.shipin_more).performClick();
        open(CurriculumActivity.class);
    }

    @Test
    public void expiredDoctorQrCodeIsRebuilt() throws Exception {
        logIn("13800000002", "lh123456"); // 李华's code has expired
        assertTrue(TestStandIn.await(() -> "李华的工作台".equals(text(R.id.home_doctor_info_name))));
        // The tap shows the QR card as a popup, and the expired mark appears once the card has
        // been drawn.
        view(R.id.erweimaiv).performClick();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View expired = card.findViewById(R.id.erweima_pop_guoqily);
        assertTrue(TestStandIn.await(() -> expired.getVisibility() == View.VISIBLE));
        for (int i = 0; i < 20; i++) { // the card is drawn on start and on resume: let both finish
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        expired.performClick();
        // Tapping the mark rebuilds the code, after which the mark is hidden.
        assertTrue(TestStandIn.await(() -> expired.getVisibility() == View.GONE));
    }

    @Test
    public void largeTextToggleResizesTheTabAndTheHost() throws Exception {
        logIn("13800000001", "zm123456");
        TextView name = (TextView) view(R.id.home_doctor_info_name);
        TextView tab = main.findViewById(R.id.main_tab_home);
        // Sizes in pixels: the name is 20sp in normal mode. After confirming large text it is 22sp
        // and the home tab label is 16sp. Switching back sets the label to 12sp without a confirm
        // popup.
        assertEquals(sp(20), name.getTextSize(), 0.01f);
        view(R.id.textsize).performClick();
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        confirm.findViewById(R.id.zjjk_pop_queding).performClick(); // 是否切换到大字版
        assertEquals(sp(22), name.getTextSize(), 0.01f);
        assertEquals(sp(16), tab.getTextSize(), 0.01f);
        view(R.id.textsize).performClick(); // back to normal at once
        assertEquals(sp(12), tab.getTextSize(), 0.01f);
    }

    private void logIn(String phone, String password) throws Exception {
        main = TestScreens.logIn(phone, password);
        // the workbench's blocks stand behind skeletons until the first data has come
        assertTrue(TestStandIn.await(() -> view(R.id.home_doctor_info_name) != null));
    }

    private Intent open(Class<? extends Activity> cls) throws Exception {
        Intent next = next(main);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A role menu entry of the seed, changed before the log-in asks for the menus. */
    private JsonObject child(String id) {
        // Searches every group's childMenuList. An unknown id fails with an AssertionError naming
        // it.
        for (JsonElement group : server.store().list("menus")) {
            for (JsonElement c : group.getAsJsonObject().getAsJsonArray("childMenuList")) {
                if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new AssertionError(id);
    }

    /** A view of the tab (the workbench is the video list's header), after a layout pass. */
    private View view(int id) {
        // The exact 1080x8000 specs are tall enough for the header's grids and the videos below it
        // to be laid out and their rows bound.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root.findViewById(id);
    }

    private String text(int id) {
        View v = view(id);
        // Returns null while the view is missing, so await keeps polling instead of throwing.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private int rows(RecyclerView rv) {
        // The layout pass keeps rows in step with cell. The count itself is the adapter's data
        // list, which leaves the header out.
        view(rv.getId());
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private View cell(RecyclerView grid, int position) {
        view(grid.getId());
        // findViewHolderForAdapterPosition returns null for positions not bound yet, hence the
        // layout first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String menuName(RecyclerView grid, int position) {
        return ((TextView) cell(grid, position).findViewById(R.id.home_menu_name)).getText().toString();
    }

    private float sp(float size) {
        // Converts sp to pixels with the activity's metrics, which is the unit
        // TextView.getTextSize reports.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, main.getResources().getDisplayMetrics());
    }

    /** A finger drags the list down well past the refresh threshold and lets go. */
    private static void pullToRefresh(View layout) {
        // Each pair is an action and a y position at x=500. The finger goes down at 100, then
        // moves to 160 and to 1500, a 1400-pixel downward drag, and lifts there.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 160},
                {MotionEvent.ACTION_MOVE, 1500}, {MotionEvent.ACTION_UP, 1500}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), m[0], 500, m[1], 0));
        }
    }
}
