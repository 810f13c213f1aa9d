/*
 * Robolectric tests that drive the tuberculosis to-do home, the filtered to-do list and the
 * patient case lists by real taps, then check adapter data, row texts and the intent each tap
 * starts. The @Before step resets the seed with TestStandIn.fresh(), logs in through the presenter
 * and sets the static AppConfig.GARRIDOR_TYPE, so each test starts from the same counts. Lists
 * fill asynchronously, so every assertion on a list follows a waitFor on its size. The helper
 * fragment() idles the main looper before looking fragments up, and listOf() and text() read views
 * by id.
 */
package com.garridor;

import static com.ak.zanjiadoctor.TestScreens.row;
import static com.ak.zanjiadoctor.TestScreens.rows;
import static com.ak.zanjiadoctor.TestScreens.start;
import static com.ak.zanjiadoctor.TestStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.config.AppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garridor.body.GarriDorDataBean;
import com.garridor.pop.GarriDor_SaiXuanPop;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Tuberculosis case management on the stand-in's seed (ptb*): doctor 张明 logged in, village
 * doctor role (PTB_9001) as the home menu sets it.
 */
@RunWith(RobolectricTestRunner.class)
public class GarridorJobsTest {
    @Before
    public void logIn() throws Exception {
        // Resetting first means the fixed numbers asserted below (2, 6, 7, 4 rows and so on) come
        // from the same seed in every test, whatever an earlier test booked or changed.
        TestStandIn.fresh();
        TestScreens.logInByPresenter("13800000001", "zm123456");
        TestScreens.letTapsThrough();
        // A static field, so the role holds for every screen this test starts after it.
        AppConfig.GARRIDOR_TYPE = "PTB_9001";
    }

    @Test
    public void todoHomeShowsCountsAndOpensItems() throws Exception {
        GarridorMainActivity main = start(GarridorMainActivity.class, new Intent());
        // Index 0 is the first GarridorMainFragment; fragment() counts only instances of the asked
        // class and skips any other fragment added to the activity.
        GarridorMainFragment home = fragment(main.getSupportFragmentManager(), GarridorMainFragment.class, 0);
        // Village doctor's states: 首次入户 E001 E002, 督导随访 E003 E004.
        waitFor(() -> home.fjieheTypeCountAdapter.getData().size() == 2);
        // Read only after waitFor saw exactly two entries, so get(1) cannot run out of range.
        List<TypeCountBean.ToDoTypeCountDTOListBean> counts = home.fjieheTypeCountAdapter.getData();
        assertEquals("首次入户", counts.get(0).getStateName());
        assertEquals(2, counts.get(0).getNum());
        assertEquals("督导随访", counts.get(1).getStateName());
        assertEquals(2, counts.get(1).getNum());
        // Today's to-dos: the six management events due; missed doses: E004.
        waitFor(() -> home.daibanGarridorDaibanhuanzheAdapter.getData().size() == 6
                && home.weifuyaoGarridorDaibanhuanzheAdapter.getData().size() == 1);
        // The missed-dose section shows only now that its adapter holds the one E004 row.
        assertEquals(View.VISIBLE, home.fjh_jrweifuyao.getVisibility());

        // getNextStartedActivity removes the intent it returns, so the call after the next tap
        // sees only that tap's intent.
        row(home.recyclerViewdaiban, 0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // contains rather than equals, so the URL's host part does not matter; only the path and
        // the bizId and patientCaseId of the first to-do are checked.
        assertTrue(page.getStringExtra(BrowserActivity.EXTRA_URL).contains("/phthisis/first-perform?bizId=BZ001&patientCaseId=C001"));

        // Tapping the first state count (首次入户) starts the by-state list and passes the state as
        // the string extra "Type", here "4".
        row(home.TypeCount_rv, 0).performClick();
        Intent data = shadowOf(main).getNextStartedActivity();
        assertEquals(FeiJioeHeHomeDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("4", data.getStringExtra("Type"));
        // Starting the screen with that same intent filters its list to the two 首次入户 patients, and
        // the header shows the total as 共2条.
        FeiJioeHeHomeDataActivity byState = start(FeiJioeHeHomeDataActivity.class, data);
        RecyclerView list = listOf(fragment(byState.getSupportFragmentManager(), GarridorHuanzhe_ListFragment.class, 0));
        waitFor(() -> rows(list) == 2);
        assertEquals("共2条", text(byState, R.id.fjh_tiaomu));
    }

    @Test
    public void filterPopNarrowsTheToDoList() throws Exception {
        // With an empty intent no state filter is set, so all seven pending to-dos load.
        FeiJioeHeHomeDataActivity screen = start(FeiJioeHeHomeDataActivity.class, new Intent());
        GarridorHuanzhe_ListFragment pending = fragment(screen.getSupportFragmentManager(), GarridorHuanzhe_ListFragment.class, 0);
        RecyclerView list = listOf(pending);
        waitFor(() -> rows(list) == 7);

        screen.findViewById(R.id.shaixuanly).performClick();
        // The pop belongs to the pending fragment's private field, which is read by reflection to
        // reach its tag and confirm views.
        GarriDor_SaiXuanPop pop = ReflectionHelpers.getField(pending, "mLvyueShaixuanPopWindow");
        TagFlowLayout tags = pop.getPopupWindowView().findViewById(R.id.fjh_pop_flow);
        tags.getChildAt(3).performClick(); // 督导随访
        // Confirming applies the tapped tag and cuts the seven rows down to the two 督导随访 to-dos.
        pop.getPopupWindowView().findViewById(R.id.fjh_pop_confirm).performClick();
        waitFor(() -> rows(list) == 2);
        assertEquals("赵国强", text(row(list, 0), R.id.fjh_daiban_name));

        // 已处理: E008 and E009, shown with their next state.
        screen.findViewById(R.id.fjh_tab_2).performClick();
        // Tab 2 adds a second list fragment; index 1 picks it because fragment() counts matches in
        // the manager's order.
        RecyclerView done = listOf(fragment(screen.getSupportFragmentManager(), GarridorHuanzhe_ListFragment.class, 1));
        waitFor(() -> rows(done) == 2);
        assertEquals("督导随访", text(row(done, 0), R.id.fjh_daiban_state));
    }

    @Test
    public void caseListsSearchByNameAndOpenThePatient() throws Exception {
        GarridorMainActivity main = start(GarridorMainActivity.class, new Intent());
        main.findViewById(R.id.garridor_tab_huanzhe).performClick();
        Fragment patients = fragment(main.getSupportFragmentManager(), GarridorHuanzheFragment.class, 0);
        // The managed list is a child fragment of GarridorHuanzheFragment, so its child manager is
        // searched and not the activity's.
        GarridorHuanzhe_ListFragment managed = fragment(patients.getChildFragmentManager(), GarridorHuanzhe_ListFragment.class, 0);
        RecyclerView list = listOf(managed);
        TagFlowLayout reasons = managed.getView().findViewById(R.id.flowLayout);
        // Waits for both the four rows and the three reason tags, since the tag labels carry
        // counts such as 全部(4) that are read next.
        waitFor(() -> rows(list) == 4 && reasons.getChildCount() == 3);
        assertEquals("全部(4)", text(reasons.getChildAt(0), R.id.flow_tv));
        assertEquals("继续期(2)", text(reasons.getChildAt(2), R.id.flow_tv));

        // Tapping 继续期 narrows the list to its two cases; tapping 全部 brings back all four, so the
        // name search starts from the full list.
        reasons.getChildAt(2).performClick();
        waitFor(() -> rows(list) == 2);
        reasons.getChildAt(0).performClick();
        waitFor(() -> rows(list) == 4);

        EditText search = managed.getView().findViewById(R.id.nameOrMobile_EditText);
        search.setText("王建华");
        search.requestFocus();
        // Robolectric's activity reports its focused view only as the test sets it.
        shadowOf(main).setCurrentFocus(search);
        // The IME search action submits the typed name, which leaves the one matching case.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        // Reads the bean from the adapter's data, so the name is checked on the model and not on a
        // row view.
        GarriDorDataBean.ListBean found = (GarriDorDataBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("王建华", found.getPatientName());

        // The phone icon starts ACTION_DIAL with a tel: URI of the patient's mobile, which opens
        // the dialer without placing a call.
        row(list, 0).findViewById(R.id.fjhicon_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());
        // Tapping the row's body opens the patient home page, whose URL carries the case's bizId,
        // patientCaseId and patientTreatmentId.
        row(list, 0).findViewById(R.id.fjhicon_AutoLinearLayout).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertTrue(page.getStringExtra(BrowserActivity.EXTRA_URL).contains("/phthisis/patient-home?bizId=BZ001&patientCaseId=C001&patientTreatmentId=TR001"));

        // 已结案: 周海涛 and 吴敏.
        patients.getView().findViewById(R.id.fjh_tab_2).performClick();
        // The closed-case tab adds a second child list fragment, found at index 1.
        RecyclerView closed = listOf(fragment(patients.getChildFragmentManager(), GarridorHuanzhe_ListFragment.class, 1));
        waitFor(() -> rows(closed) == 2);
    }

    /** The index-th added fragment of the class (Glide adds its own to the activity). */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls, int index) {
        // Idling runs pending main-thread work, so committed fragment transactions have taken
        // effect before getFragments() is read.
        shadowOf(Looper.getMainLooper()).idle();
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            // n++ compares before it counts up: for index 1 the first match sees 0 == 1 (false, n
            // becomes 1) and the second sees 1 == 1 and is returned.
            if (cls.isInstance(f) && n++ == index) {
                return cls.cast(f);
            }
        }
        // No fragment at that index fails the test and names the class and index it looked for.
        throw new AssertionError("no " + cls.getSimpleName() + " " + index);
    }

    private static RecyclerView listOf(Fragment f) {
        // Every list screen used here puts its RecyclerView under the id recycler_view.
        return f.getView().findViewById(R.id.recycler_view);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
