package com.ak.zanjiadoctor.view.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.home.facein.FaceinrecordsActivity;
import com.ak.zanjiadoctor.view.patient.detail.PatientDetailActivity;
import com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.UserDoctorBean;
import com.ak.zanjiahealth.view.login.LoginPresenter;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.widget.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The residents area's jobs, through the real screens and presenters on the backend stand-in:
 * doctor 张明 (leader of team T01, member of T03) logs in first. Packages are deleted and the
 * insurance type saved on 吴桂兰 (P0005), so that 刘建国 (P0001) keeps the seed's state.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {
    @Before
    public void logIn() throws Exception {
        TestStandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        // The app's password log-in (LoginPresenter stores the log-in), then what LoginActivity
        // stores: the doctor's record.
        final UserDoctorBean[] doctor = new UserDoctorBean[1];
        LoginPresenter login = new LoginPresenter(app, RetrofitUtils.getInstance().getRetrofit(AppConfig.apiUrls.microservicesUrl()));
        login.pwdLoginSD("13800000001", "zm123456", "ZJ-PUB-D-AN", new SubscriberNetWork<UserDoctorBean>() {
            @Override
            public void showNetResult(UserDoctorBean bean) {
                doctor[0] = bean;
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                throw new AssertionError(errorInfo);
            }
        });
        waitFor(() -> doctor[0] != null);
        UserDoctorBean.setUserDoctorBean(app, doctor[0]);
        // Taps are let through 500 ms after the last one (StrUtil.isFastClick), also across tests.
        ReflectionHelpers.setStaticField(StrUtil.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listSwitchesTeamAndFilters() throws Exception {
        PatientNewListActivity list = start(PatientNewListActivity.class, new Intent().putExtra(PatientNewListActivity.TYPE, ""));
        RecyclerView mine = page(list, PatientBenrenFragment.class).findViewById(R.id.patient_list);
        waitFor(() -> rows(mine) == 1);
        assertEquals("刘建国", rowText(mine, 0, R.id.patient_name));
        assertEquals("共1人", rowText(mine, 0, R.id.toply_tv));

        list.findViewById(R.id.patient_tab_tuandui).performClick();
        View team = page(list, PatientTuanduiFragment.class);
        RecyclerView teamList = team.findViewById(R.id.patient_list);
        waitFor(() -> rows(teamList) == 2);
        assertEquals("张明家庭医生团队", ((TextView) team.findViewById(R.id.patient_team_tv)).getText().toString());

        // The team pop: switch to 李华慢病管理团队.
        team.findViewById(R.id.patient_team_tv).performClick();
        RecyclerView teams = team.findViewById(R.id.patient_team_list);
        waitFor(() -> rows(teams) == 2);
        clickRow(teams, 1);
        waitFor(() -> rows(teamList) == 1 && "吴桂兰".equals(rowText(teamList, 0, R.id.patient_name)));

        // Back to T01, then the crowd filter 高血压患者 and the member filter 李华.
        team.findViewById(R.id.patient_team_tv).performClick();
        clickRow(teams, 0);
        waitFor(() -> rows(teamList) == 2);
        team.findViewById(R.id.patient_crowd_tv).performClick();
        chooseInDialog("高血压患者");
        waitFor(() -> rows(teamList) == 1 && "陈秀英".equals(rowText(teamList, 0, R.id.patient_name)));
        team.findViewById(R.id.patient_member_tv).performClick();
        chooseInDialog("张明");
        waitFor(() -> rows(teamList) == 0);
        team.findViewById(R.id.patient_member_tv).performClick();
        chooseInDialog("李华");
        waitFor(() -> rows(teamList) == 1);
    }

    @Test
    public void tapOpensDetailWithResidentMenuAndPackages() throws Exception {
        PatientNewListActivity list = start(PatientNewListActivity.class, new Intent());
        RecyclerView mine = page(list, PatientBenrenFragment.class).findViewById(R.id.patient_list);
        waitFor(() -> rows(mine) == 1);
        clickRow(mine, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P0001", next.getStringExtra(PatientDetailActivity.INTENT_USERID));

        PatientDetailActivity detail = start(PatientDetailActivity.class, next);
        waitFor(() -> "刘建国".equals(text(detail, R.id.tv_name)) && rows(detail.findViewById(R.id.rv_menu_fuwubao)) == 2);
        assertEquals("370102195801010015", text(detail, R.id.tv_idcard));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.patient_bottom_ly).getVisibility());
        assertEquals("请选择", text(detail, R.id.yibaoka_tv));
        // Two packages of three plus the "more" footer; the leader sees 解约.
        assertEquals("基础公共卫生服务包", rowText(detail.findViewById(R.id.rv_menu_fuwubao), 0, R.id.tv_item));
        assertEquals(1, footers(detail.findViewById(R.id.rv_menu_fuwubao)));
        assertEquals(View.VISIBLE, ((TitleView) detail.findViewById(R.id.title_view)).getRightTv().getVisibility());
        // The living resident's menu: onlyDeath and disabled entries are left out, sorted by menuSort,
        // the signing-image mark on 签约协议.
        RecyclerView menu = detail.findViewById(R.id.rv_menu);
        waitFor(() -> rows(menu) == 7);
        assertEquals("健康档案", rowText(menu, 0, R.id.home_menu_name));
        assertEquals("签约协议", rowText(menu, 1, R.id.home_menu_name));
        assertEquals(View.VISIBLE, row(menu, 1).findViewById(R.id.home_menu_red).getVisibility());
    }

    @Test
    public void menuOpensH5WithTheResidentFilledInAndNativeScreens() throws Exception {
        PatientDetailActivity detail = openDetail("P0001");
        RecyclerView menu = detail.findViewById(R.id.rv_menu);
        waitFor(() -> "刘建国".equals(text(detail, R.id.tv_name)) && rows(menu) == 7);
        clickRow(menu, 2);
        Intent h5 = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra(BrowserActivity.EXTRA_URL), h5.getStringExtra(BrowserActivity.EXTRA_URL)
                .endsWith("/doctor/performance-record?residentId=P0001&teamId=T01"));
        ReflectionHelpers.setStaticField(StrUtil.class, "lastClickTime", 0L);
        clickRow(menu, 3);
        Intent face = shadowOf(detail).getNextStartedActivity();
        assertEquals(FaceinrecordsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("P0001", face.getStringExtra(FaceinrecordsActivity.USER_ID));
    }

    @Test
    public void deceasedResidentShowsDeathLayout() throws Exception {
        PatientDetailActivity detail = start(PatientDetailActivity.class,
                new Intent().putExtra(PatientDetailActivity.INTENT_USERID, "P0003"));
        RecyclerView menu = detail.findViewById(R.id.rv_menu);
        waitFor(() -> "孙小明".equals(text(detail, R.id.tv_name)) && rows(menu) == 3);
        assertEquals(View.GONE, detail.findViewById(R.id.patient_bottom_ly).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.patient_info_fuwubaorvly).getVisibility());
        assertEquals("死亡信息", rowText(menu, 2, R.id.home_menu_name));
    }

    @Test
    public void deletingAPackageReloadsTheList() throws Exception {
        PatientDetailActivity detail = openDetail("P0005");
        RecyclerView packs = detail.findViewById(R.id.rv_menu_fuwubao);
        waitFor(() -> rows(packs) == 2 && footers(packs) == 1);
        row(packs, 0).findViewById(R.id.right).performClick();
        waitFor(() -> footers(packs) == 0 && rows(packs) == 2 && "老年人健康管理包".equals(rowText(packs, 0, R.id.tv_item)));
        assertEquals("糖尿病随访包", rowText(packs, 1, R.id.tv_item));
        assertEquals("12.5元", rowText(packs, 0, R.id.jiage));
        // Loaded again from the server: the package stays removed.
        PatientDetailActivity again = openDetail("P0005");
        RecyclerView packs2 = again.findViewById(R.id.rv_menu_fuwubao);
        waitFor(() -> "吴桂兰".equals(text(again, R.id.tv_name)) && rows(packs2) == 2 && footers(packs2) == 0);
    }

    @Test
    public void cancelSigningIsRefusedForAResidentInReferral() throws Exception {
        PatientDetailActivity detail = openDetail("P0002");
        waitFor(() -> "陈秀英".equals(text(detail, R.id.tv_name)));
        TextView cancel = ((TitleView) detail.findViewById(R.id.title_view)).getRightTv();
        waitFor(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        waitFor(() -> "居民处于转介状态,无法操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void insuranceTypeIsSavedAndReloaded() throws Exception {
        PatientDetailActivity detail = openDetail("P0005");
        waitFor(() -> "吴桂兰".equals(text(detail, R.id.tv_name)) && "请选择".equals(text(detail, R.id.yibaoka_tv)));
        detail.findViewById(R.id.yibaoka).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof AlertDialog)
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView options = find(root, ListView.class);
        waitFor(() -> options.getCount() == 3);
        options.setItemChecked(1, true);
        withText(root, "确定").performClick();
        // Saved, then the resident is loaded again from the server.
        waitFor(() -> "城乡居民基本医疗保险".equals(text(detail, R.id.yibaoka_tv)));
        PatientDetailActivity again = openDetail("P0005");
        waitFor(() -> "城乡居民基本医疗保险".equals(text(again, R.id.yibaoka_tv)));
    }

    // ---- helpers

    private PatientDetailActivity openDetail(String residentId) throws Exception {
        return start(PatientDetailActivity.class, new Intent().putExtra(PatientDetailActivity.INTENT_USERID, residentId));
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    private static View page(PatientNewListActivity list, Class<?> cls) {
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static int footers(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getFooterLayoutCount();
    }

    /** Runs the main looper until the condition holds (the requests run on other threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int round = 0; ; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) {
                return;
            }
            assertTrue("timed out", round < 500);
            Thread.sleep(20);
        }
    }

    /** Data rows shown (header/footer/empty views not counted). */
    private static int rows(RecyclerView rv) {
        layout(rv);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    private static void layout(View v) {
        v.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.getRootView().layout(0, 0, 1080, 5000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void chooseInDialog(String item) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                shadowOf(dialog).clickOnItem(i);
                dialog.dismiss();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
