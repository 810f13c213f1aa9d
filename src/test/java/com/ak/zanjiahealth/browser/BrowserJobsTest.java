package com.ak.zanjiahealth.browser;

import static com.ak.zanjiadoctor.TestScreens.layout;
import static com.ak.zanjiadoctor.TestScreens.open;
import static com.ak.zanjiadoctor.TestScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.view.main.readhealthtcard.ReadHealthyCardActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

/**
 * The in-app browser on the stand-in's H5 pages, after logging in as 张明: a home menu entry opens
 * its page, and the resident picker that a page asks for hands the chosen resident to it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // Runs before logging in, so each test starts from TestStandIn's fresh state; the names
        // and counts asserted below rely on it.
        TestStandIn.fresh();
        main = TestScreens.logIn("13800000001", "zm123456");
        TestScreens.letTapsThrough();
    }

    /** 转诊记录 (native:transrecord) in the home tab's service grid opens the referral list page. */
    @Test
    public void homeMenuEntryOpensItsPage() throws Exception {
        // One-element arrays let the lambda given to await write back the grid it found and the
        // index, since a lambda can only capture effectively final locals; -1 means not found yet.
        final RecyclerView[] grid = new RecyclerView[1];
        final int[] at = {-1};
        // await keeps calling position until it returns an index of zero or more, and the assert
        // fails if it never does.
        assertTrue(TestStandIn.await(() -> (at[0] = position(grid, "native:transrecord")) >= 0));
        row(grid[0], at[0]).performClick();

        // The tap should have started BrowserActivity from main; open hands that activity to the
        // test.
        BrowserActivity browser = open(main, BrowserActivity.class);
        ShadowWebView page = shadowOf((WebView) browser.findViewById(R.id.web_view));
        // For a user id D1001 the expected URL ends in
        // /doctor/transfer-treatment-list?doctorId=D1001 after the H5 host.
        String url = AppConfig.H5_HOST + "/doctor/transfer-treatment-list?doctorId="
                + UserLoginBean.getUserLoginBean(browser).getUserId();
        assertEquals(url, page.getLastLoadedUrl());
        // The page load carries its own headers: the stored login token and the app code.
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        assertEquals(UserLoginBean.getUserLoginBean(browser).getToken(), headers.get("token"));
        assertEquals("ZJ-PUB-D-AN", headers.get("appCode"));
    }

    /** A form page asks for the picker through its script object; tapping 周丽 (unsigned) hands her to the page. */
    @Test
    public void residentPickerReturnsTheChoice() throws Exception {
        BrowserActivity.toActivity(main, AppConfig.H5_HOST + "/doctor/sign-index");
        BrowserActivity browser = open(main, BrowserActivity.class);
        // GoHealthycard is called through the script object registered under JS_NAME, as a page's
        // script would call it, and should start the picker that open returns.
        ShadowWebView page = shadowOf((WebView) browser.findViewById(R.id.web_view));
        ((BrowserActivity.PageBridge) page.getJavascriptInterface(BrowserActivity.JS_NAME)).GoHealthycard();
        ReadHealthyCardActivity picker = open(browser, ReadHealthyCardActivity.class);
        TextView no = picker.findViewById(R.id.tv_no);
        TextView yes = picker.findViewById(R.id.tv_yes);
        // The tab labels serve as a load signal: one unsigned and three signed residents mean both
        // lists have arrived.
        assertTrue(TestStandIn.await(() -> "未签约(1)".equals(no.getText().toString())
                && "已签约(3)".equals(yes.getText().toString())));
        RecyclerView unsigned = picker.findViewById(R.id.rv_content_no);
        assertEquals("周丽", ((TextView) row(unsigned, 0).findViewById(R.id.tv_name)).getText().toString());
        row(unsigned, 0).performClick();
        // Runs the pending main-looper work so the picker's result reaches the browser before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        String script = page.getLastEvaluatedJavascript();
        // The choice comes back as a healthycard(...) call on the page that carries the resident's
        // name and id.
        assertTrue(script, script.startsWith("healthycard(") && script.contains("周丽") && script.contains("P0004"));
        assertEquals("", browser.readHealthyConditionBean.getSearchText());
    }

    /** Where the home tab's service grid (a header of its list, shown once laid out) holds the entry. */
    private int position(RecyclerView[] grid, String menuUrl) {
        // Lays out the decor view on every attempt: the grid is a header of the list and only
        // exists once laid out, so before that findViewById gives null and the method returns -1.
        layout(main.getWindow().getDecorView());
        grid[0] = main.findViewById(R.id.recycler_health_control);
        if (grid[0] == null) {
            return -1;
        }
        // The grid's data are ChildMenuListBean items; the index of the first match on menu URL is
        // also the row position that row() taps.
        List<?> data = ((BaseQuickAdapter<?, ?>) grid[0].getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (menuUrl.equals(((MenuByRoleBean.ChildMenuListBean) data.get(i)).getMenuUrl())) {
                return i;
            }
        }
        return -1;
    }
}
