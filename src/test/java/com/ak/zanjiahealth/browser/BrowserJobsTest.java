package com.ak.zanjiahealth.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.module.bean.pharmacybean.MenuByRoleBean;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.view.login.LoginActivity;
import com.ak.zanjiahealth.view.main.readhealthtcard.ReadHealthyCardActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The in-app browser on the stand-in's H5 pages, after logging in as 张明: a home menu entry opens
 * its page, and the resident picker hands the chosen resident to the open page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        TestStandIn.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("zm123456");
        login.llConfirm.performClick();
        main = open(login, MainActivity.class);
        // Taps are let through 500 ms after the last one (StrUtil.isFastClick), also across tests.
        ReflectionHelpers.setStaticField(StrUtil.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** 转诊记录 (native:transrecord) in the home tab's service grid opens the referral list page. */
    @Test
    public void homeMenuEntryOpensItsPage() throws Exception {
        final RecyclerView[] grid = new RecyclerView[1];
        final int[] at = {-1};
        assertTrue(TestStandIn.await(() -> (at[0] = position(grid, "native:transrecord")) >= 0));
        row(grid[0], at[0]).performClick();

        BrowserActivity browser = open(main, BrowserActivity.class);
        ShadowWebView page = shadowOf((WebView) browser.findViewById(R.id.web_view));
        String url = AppConfig.H5_HOST + "/doctor/transfer-treatment-list?doctorId="
                + UserLoginBean.getUserLoginBean(browser).getUserId();
        assertEquals(url, page.getLastLoadedUrl());
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        assertEquals(UserLoginBean.getUserLoginBean(browser).getToken(), headers.get("token"));
        assertEquals("ZJ-PUB-D-AN", headers.get("appCode"));
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        get.setRequestProperty("token", headers.get("token"));
        assertEquals(200, get.getResponseCode());
        get.disconnect();
    }

    /** Opened over a form page as the page would; tapping 周丽 (unsigned) hands her to the page. */
    @Test
    public void residentPickerReturnsTheChoice() throws Exception {
        BrowserActivity.toActivity(main, AppConfig.H5_HOST + "/doctor/sign-index");
        BrowserActivity browser = open(main, BrowserActivity.class);
        ReadHealthyCardActivity.toActivity(browser, browser.readHealthyConditionBean);
        ReadHealthyCardActivity picker = open(browser, ReadHealthyCardActivity.class);
        TextView no = picker.findViewById(R.id.tv_no);
        TextView yes = picker.findViewById(R.id.tv_yes);
        assertTrue(TestStandIn.await(() -> "未签约(1)".equals(no.getText().toString())
                && "已签约(3)".equals(yes.getText().toString())));
        RecyclerView unsigned = picker.findViewById(R.id.rv_content_no);
        assertEquals("周丽", ((TextView) row(unsigned, 0).findViewById(R.id.tv_name)).getText().toString());
        row(unsigned, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        String script = shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("healthycard(") && script.contains("周丽") && script.contains("P0004"));
        assertEquals("", browser.readHealthyConditionBean.getSearchText());
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        final Intent[] next = new Intent[1];
        assertTrue(TestStandIn.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Where the home tab's service grid (a header of its list, shown once laid out) holds the entry. */
    private int position(RecyclerView[] grid, String menuUrl) {
        layout(main.getWindow().getDecorView());
        grid[0] = main.findViewById(R.id.recycler_health_control);
        if (grid[0] == null) {
            return -1;
        }
        List<?> data = ((BaseQuickAdapter<?, ?>) grid[0].getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (menuUrl.equals(((MenuByRoleBean.ChildMenuListBean) data.get(i)).getMenuUrl())) {
                return i;
            }
        }
        return -1;
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View v) {
        v.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.getRootView().layout(0, 0, 1080, 5000);
    }
}
