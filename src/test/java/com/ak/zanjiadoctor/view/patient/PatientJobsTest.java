/*
 * Runs the residents screens, PatientNewListActivity with its own and team pages and
 * PatientDetailActivity, against a fresh server with the seed doctor logged in through the
 * presenter before each test. Most steps click a real view, then waitFor a condition on the
 * RecyclerView rows or labels, because data reaches the screens asynchronously. Choices in list
 * AlertDialogs go through chooseInDialog. The insurance picker is a dialog of another type, so
 * find searches its view tree for the ListView. Tests that change server data use resident P0005,
 * so the other tests see P0001 and P0002 as seeded.
 */
package com.ak.zanjiadoctor.view.patient;

import static com.ak.zanjiadoctor.TestScreens.row;
import static com.ak.zanjiadoctor.TestScreens.rowText;
import static com.ak.zanjiadoctor.TestScreens.rows;
import static com.ak.zanjiadoctor.TestScreens.start;
import static com.ak.zanjiadoctor.TestScreens.withText;
import static com.ak.zanjiadoctor.TestStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.home.facein.FaceinrecordsActivity;
import com.ak.zanjiadoctor.view.patient.detail.PatientDetailActivity;
import com.ak.zanjiadoctor.view.patient.patientnewlist.PatientNewListActivity;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.widget.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        TestScreens.logInByPresenter("13800000001", "zm123456");
        TestScreens.letTapsThrough();
    }

    @Test
    public void listSwitchesTeamAndFilters() throws Exception {
        // An empty TYPE extra still shows the own-residents page first, as a missing extra does in
        // the next test.
        PatientNewListActivity list = start(PatientNewListActivity.class, new Intent().putExtra(PatientNewListActivity.TYPE, ""));
        RecyclerView mine = page(list, PatientBenrenFragment.class).findViewById(R.id.patient_list);
        // The own page lists a single resident, and the first row carries the total label "共1人".
        waitFor(() -> rows(mine) == 1);
        assertEquals("刘建国", rowText(mine, 0, R.id.patient_name));
        assertEquals("共1人", rowText(mine, 0, R.id.toply_tv));

        // The team tab starts on the leader's team T01, which lists two residents.
        list.findViewById(R.id.patient_tab_tuandui).performClick();
        View team = page(list, PatientTuanduiFragment.class);
        RecyclerView teamList = team.findViewById(R.id.patient_list);
        waitFor(() -> rows(teamList) == 2);
        assertEquals("张明家庭医生团队", ((TextView) team.findViewById(R.id.patient_team_tv)).getText().toString());

        // The team pop: switch to 李华慢病管理团队.
        team.findViewById(R.id.patient_team_tv).performClick();
        // The pop lists the doctor's two teams. Row 1 is T03, which holds only resident P0005.
        RecyclerView teams = team.findViewById(R.id.patient_team_list);
        waitFor(() -> rows(teams) == 2);
        row(teams, 1).performClick();
        waitFor(() -> rows(teamList) == 1 && "吴桂兰".equals(rowText(teamList, 0, R.id.patient_name)));

        // Back to T01, then the crowd filter 高血压患者 and the member filter 李华.
        team.findViewById(R.id.patient_team_tv).performClick();
        // Row 0 switches back to T01 and restores its two residents before the filters are tried.
        row(teams, 0).performClick();
        waitFor(() -> rows(teamList) == 2);
        team.findViewById(R.id.patient_crowd_tv).performClick();
        chooseInDialog("高血压患者");
        // The crowd filter narrows T01 to a single resident.
        waitFor(() -> rows(teamList) == 1 && "陈秀英".equals(rowText(teamList, 0, R.id.patient_name)));
        team.findViewById(R.id.patient_member_tv).performClick();
        // The member filter combines with the crowd filter. The logged-in doctor matches none of
        // those residents, and the other member matches one.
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
        // The tap only records an intent carrying resident P0001's id, and the detail screen below
        // is started from that same intent.
        row(mine, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P0001", next.getStringExtra(PatientDetailActivity.INTENT_USERID));

        PatientDetailActivity detail = start(PatientDetailActivity.class, next);
        // The wait covers both the resident's name and the two package rows, since both must be
        // loaded before the checks.
        waitFor(() -> "刘建国".equals(text(detail, R.id.tv_name)) && rows(detail.findViewById(R.id.rv_menu_fuwubao)) == 2);
        assertEquals("370102195801010015", text(detail, R.id.tv_idcard));
        // The bottom bar shows for a living resident; the deceased-resident test expects it gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.patient_bottom_ly).getVisibility());
        // "请选择" as the insurance label means no insurance type is saved yet.
        assertEquals("请选择", text(detail, R.id.yibaoka_tv));
        // Two packages of three plus the "more" footer; the leader sees 解约.
        assertEquals("基础公共卫生服务包", rowText(detail.findViewById(R.id.rv_menu_fuwubao), 0, R.id.tv_item));
        assertEquals(1, footers(detail.findViewById(R.id.rv_menu_fuwubao)));
        // The title's right text is the cancel-signing action, visible because the doctor leads
        // team T01.
        assertEquals(View.VISIBLE, ((TitleView) detail.findViewById(R.id.title_view)).getRightTv().getVisibility());
        // The living resident's menu: onlyDeath and disabled entries are left out, sorted by menuSort,
        // the signing-image mark on 签约协议.
        RecyclerView menu = detail.findViewById(R.id.rv_menu);
        // Of the seed menu entries, seven remain for a living resident.
        waitFor(() -> rows(menu) == 7);
        assertEquals("健康档案", rowText(menu, 0, R.id.home_menu_name));
        assertEquals("签约协议", rowText(menu, 1, R.id.home_menu_name));
        // home_menu_red on row 1 is the signing-image mark.
        assertEquals(View.VISIBLE, row(menu, 1).findViewById(R.id.home_menu_red).getVisibility());
    }

    @Test
    public void menuOpensH5WithTheResidentFilledInAndNativeScreens() throws Exception {
        PatientDetailActivity detail = openDetail("P0001");
        RecyclerView menu = detail.findViewById(R.id.rv_menu);
        waitFor(() -> "刘建国".equals(text(detail, R.id.tv_name)) && rows(menu) == 7);
        // Row 2 is an H5 entry. Its URL must carry the resident's id and team T01. endsWith is
        // used so the server host from configuration does not matter.
        row(menu, 2).performClick();
        Intent h5 = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra(BrowserActivity.EXTRA_URL), h5.getStringExtra(BrowserActivity.EXTRA_URL)
                .endsWith("/doctor/performance-record?residentId=P0001&teamId=T01"));
        TestScreens.letTapsThrough();
        // Row 3 opens a native screen instead, passing the resident id as USER_ID.
        row(menu, 3).performClick();
        Intent face = shadowOf(detail).getNextStartedActivity();
        assertEquals(FaceinrecordsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("P0001", face.getStringExtra(FaceinrecordsActivity.USER_ID));
    }

    @Test
    public void deceasedResidentShowsDeathLayout() throws Exception {
        // P0003 is a deceased resident in the seed.
        PatientDetailActivity detail = start(PatientDetailActivity.class,
                new Intent().putExtra(PatientDetailActivity.INTENT_USERID, "P0003"));
        RecyclerView menu = detail.findViewById(R.id.rv_menu);
        // The deceased layout's menu has three entries, the third being the death-information
        // entry.
        waitFor(() -> "孙小明".equals(text(detail, R.id.tv_name)) && rows(menu) == 3);
        assertEquals(View.GONE, detail.findViewById(R.id.patient_bottom_ly).getVisibility());
        // The package block is hidden entirely for a deceased resident.
        assertEquals(View.GONE, detail.findViewById(R.id.patient_info_fuwubaorvly).getVisibility());
        assertEquals("死亡信息", rowText(menu, 2, R.id.home_menu_name));
    }

    @Test
    public void deletingAPackageReloadsTheList() throws Exception {
        PatientDetailActivity detail = openDetail("P0005");
        RecyclerView packs = detail.findViewById(R.id.rv_menu_fuwubao);
        // P0005 has three packages: two rows show, plus the footer for more.
        waitFor(() -> rows(packs) == 2 && footers(packs) == 1);
        // The view with id right in a package row deletes that package, after which the list is
        // fetched again.
        row(packs, 0).findViewById(R.id.right).performClick();
        // After the delete, two packages remain. Both fit in the rows shown, so the footer goes
        // away. The former second package moves to the top.
        waitFor(() -> footers(packs) == 0 && rows(packs) == 2 && "老年人健康管理包".equals(rowText(packs, 0, R.id.tv_item)));
        assertEquals("糖尿病随访包", rowText(packs, 1, R.id.tv_item));
        // The price shows as the amount followed by 元.
        assertEquals("12.5元", rowText(packs, 0, R.id.jiage));
        // Loaded again from the server: the package stays removed.
        PatientDetailActivity again = openDetail("P0005");
        RecyclerView packs2 = again.findViewById(R.id.rv_menu_fuwubao);
        waitFor(() -> "吴桂兰".equals(text(again, R.id.tv_name)) && rows(packs2) == 2 && footers(packs2) == 0);
    }

    @Test
    public void cancelSigningIsRefusedForAResidentInReferral() throws Exception {
        // The seed places P0002 in referral, so cancelling the signing must be refused.
        PatientDetailActivity detail = openDetail("P0002");
        waitFor(() -> "陈秀英".equals(text(detail, R.id.tv_name)));
        TextView cancel = ((TitleView) detail.findViewById(R.id.title_view)).getRightTv();
        // The cancel text appears only once the resident's data has loaded.
        waitFor(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        // Refusal shows a toast and leaves the detail screen open.
        waitFor(() -> "居民处于转介状态,无法操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void insuranceTypeIsSavedAndReloaded() throws Exception {
        PatientDetailActivity detail = openDetail("P0005");
        waitFor(() -> "吴桂兰".equals(text(detail, R.id.tv_name)) && "请选择".equals(text(detail, R.id.yibaoka_tv)));
        // The insurance picker is not an AlertDialog. The wait therefore looks for a showing
        // non-AlertDialog that contains a ListView.
        detail.findViewById(R.id.yibaoka).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof AlertDialog)
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView options = find(root, ListView.class);
        // Three insurance options load. Option 1 is checked, then the dialog's confirm button
        // saves it.
        waitFor(() -> options.getCount() == 3);
        options.setItemChecked(1, true);
        withText(root, "确定").performClick();
        // Saved, then the resident is loaded again from the server.
        waitFor(() -> "城乡居民基本医疗保险".equals(text(detail, R.id.yibaoka_tv)));
        PatientDetailActivity again = openDetail("P0005");
        // A fresh screen reading the same label shows the choice was saved on the server.
        waitFor(() -> "城乡居民基本医疗保险".equals(text(again, R.id.yibaoka_tv)));
    }

    @Test
    public void recreatedListShowsOnlyTheChosenPage() throws Exception {
        ActivityController<PatientNewListActivity> controller = Robolectric.buildActivity(PatientNewListActivity.class, new Intent()).setup();
        // recreate rebuilds the activity the way a configuration change would, so the fragment
        // manager restores the pages it held.
        controller.recreate();
        controller.get().findViewById(R.id.patient_tab_tuandui).performClick();
        // Idling the main looper runs the pending fragment transaction from the tab click before
        // the count.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int shown = 0;
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only visible fragments of the two page classes count. Hidden pages and any other
            // fragment add 0, and exactly one must remain.
            shown += f.isHidden() || !(f instanceof PatientBenrenFragment || f instanceof PatientTuanduiFragment) ? 0 : 1;
        }
        assertEquals(1, shown);
    }

    // ---- helpers

    private PatientDetailActivity openDetail(String residentId) throws Exception {
        return start(PatientDetailActivity.class, new Intent().putExtra(PatientDetailActivity.INTENT_USERID, residentId));
    }

    /**
     * Returns the view of the first fragment of the given class, or null when none has been added
     * yet.
     */
    private static View page(PatientNewListActivity list, Class<?> cls) {
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static int footers(RecyclerView rv) {
        // Reads the footer count from the BaseQuickAdapter, so the RecyclerView must use that
        // adapter type.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getFooterLayoutCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void chooseInDialog(String item) throws Exception {
        // ProgressDialog is an AlertDialog too, so it is excluded; otherwise a loading dialog
        // would be taken for the choice list.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by equals against the given text, so they must be Strings
            // identical to it.
            if (item.equals(items.getItemAtPosition(i))) {
                shadowOf(dialog).clickOnItem(i);
                // Dismissing after the click keeps this dialog from passing the next call's wait
                // as the latest one still showing.
                dialog.dismiss();
                return;
            }
        }
        // A missing item fails the test instead of silently choosing nothing.
        throw new AssertionError("no item " + item);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type) {
        // Depth-first search in child order, starting with the root itself. It returns the first
        // view of the type, or null.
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
}
