package com.ak.zanjiadoctor.view.home;

import static com.ak.zanjiadoctor.TestScreens.open;
import static com.ak.zanjiadoctor.TestScreens.row;
import static com.ak.zanjiadoctor.TestScreens.rowText;
import static com.ak.zanjiadoctor.TestScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.standin.Store;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.home.deathinfo.DeathinfoActivity;
import com.ak.zanjiadoctor.view.home.facein.FaceinActivity;
import com.ak.zanjiadoctor.view.home.fuwutixing.FuwutixingActivity;
import com.ak.zanjiadoctor.view.home.medicalsign.MedicalSignActivity;
import com.ak.zanjiadoctor.view.home.messagelist.SignApplyListActivity;
import com.ak.zanjiadoctor.view.home.playvideo.PlayActivity;
import com.ak.zanjiadoctor.view.home.xuyue.XuyuetixingActivity;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiadoctor.view.main.fpqy.Zjjk_fpqyActivity;
import com.ak.zanjiadoctor.view.main.qrlist.QRListActivity;
import com.ak.zanjiahealth.browser.BrowserActivity;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.yiwangqianUtils.YwqUtils;
import com.ak.zanjiahealth.widget.CommonSearchView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the home tab opens, each started as the home tab (or the scan result) starts it,
 * after logging in as 张明 on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {
    private Store store;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        store = TestStandIn.fresh().store();
        main = TestScreens.logIn("13800000001", "zm123456");
    }

    @Test
    public void deceasedResidentsOfMyTeams() throws Exception {
        DeathinfoActivity.toActivity(main);
        RecyclerView rv = open(main, DeathinfoActivity.class).findViewById(R.id.recycler_view);
        // The list fills asynchronously, so a plain assert straight after open would still see
        // zero rows; await polls until both rows are there.
        assertTrue(TestStandIn.await(() -> rows(rv) == 2));
        assertEquals("钱老根", rowText(rv, 0, R.id.tv_name));
        assertEquals("孙桂芝", rowText(rv, 1, R.id.tv_name));
    }

    @Test
    public void serviceRemindersByCrowdTypeNextPageAndName() throws Exception {
        for (int i = 0; i < 10; i++) { // ten more 65+ residents of 张明's team: eleven rows, two pages
            // deepCopy leaves the seeded resident P0001 unchanged. Each copy keeps every other
            // field, so it falls under the same team and crowd filter. Only the id and name
            // change, so each copy is a separate row.
            JsonObject resident = store.find("residents", "patientId", "P0001").deepCopy();
            resident.addProperty("patientId", "PX" + i);
            resident.addProperty("name", "居民" + i);
            store.list("residents").add(resident);
        }
        FuwutixingActivity.toActivity(main, UserLoginBean.getUserLoginBean(main).getUserId());
        FuwutixingActivity a = open(main, FuwutixingActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The label shows the first crowd tab once the plan list has come. That tab has no
        // residents here, hence zero rows.
        assertTrue(TestStandIn.await(() -> "0-6岁儿童".equals(((TextView) a.findViewById(R.id.tv_plan)).getText().toString())));
        assertEquals(0, rows(rv));
        a.findViewById(R.id.tv_not).performClick(); // 65岁以上老年人
        // Ten rows is a full first page, which is why the pull below has another page to load.
        assertTrue(TestStandIn.await(() -> rows(rv) == 10));
        View pull = a.findViewById(R.id.easy_refresh_layout); // pulled up: the next page
        long t = SystemClock.uptimeMillis();
        // The four events share the down time t, so the layout sees them as one gesture. The
        // finger moves upward from y=1000 to y=600 in 30 ms, which is a pull-up that loads more.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 700, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, 600, 0));
        // Page two holds the single remaining copy: 10 + 1 = 11 rows.
        assertTrue(TestStandIn.await(() -> rows(rv) == 11));
        EditText search = ((CommonSearchView) a.findViewById(R.id.search_view)).getEtSearch();
        search.setText("刘建国");
        // Calling onEditorAction with the search action runs the field's editor listener without a
        // keyboard. The answer replaces the list with the one match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestStandIn.await(() -> rows(rv) == 1));
        assertEquals("刘建国", rowText(rv, 0, R.id.tv_signpatient_name));
    }

    @Test
    public void residentIsAskedToCollectTheFace() throws Exception {
        FaceinActivity.toActivity(main, UserLoginBean.getUserLoginBean(main).getUserId());
        RecyclerView rv = open(main, FaceinActivity.class).findViewById(R.id.recycler_view);
        assertTrue(TestStandIn.await(() -> rows(rv) == 2));
        assertEquals("吴桂兰", rowText(rv, 0, R.id.tv_signpatient_name));
        // The collect button only sends a request. Its effect shows only as the toast awaited
        // below.
        row(rv, 0).findViewById(R.id.gocaiji).performClick();
        assertTrue(TestStandIn.await(() -> "已通知居民采集".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void prescriptionsAreSignedOneThenAll() throws Exception {
        YwqUtils.certDown(main); // the doctor's certificate and stamp are on the device
        // certDown works asynchronously, so this waits for the certificate before asking for the
        // stamp, which the signing screen needs as well.
        TestStandIn.await(() -> YwqUtils.existsCert(main));
        YwqUtils.existsStampWithDown(main);
        // "CaRecipe" is the type extra that the home menu's certificate gate also passes (see
        // HomeGateJobsTest).
        MedicalSignActivity.toActivity(main, "CaRecipe");
        MedicalSignActivity a = open(main, MedicalSignActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(TestStandIn.await(() -> rows(rv) == 3));
        row(rv, 0).findViewById(R.id.bu_single_carecipe).performClick();
        // Signing one prescription removes its row (3 to 2). Signing all then empties the list.
        assertTrue(TestStandIn.await(() -> rows(rv) == 2));
        a.findViewById(R.id.bu_all_carecipe).performClick();
        assertTrue(TestStandIn.await(() -> rows(rv) == 0));
    }

    @Test
    public void courseIsLikedCollectedAndCommented() throws Exception {
        // The player is opened by course id, C1, in the same way a video cell opens it.
        PlayActivity.toActivitywithid(main, PlayActivity.class, "C1");
        PlayActivity a = open(main, PlayActivity.class);
        TextView like = a.findViewById(R.id.tv_like);
        TextView name = a.findViewById(R.id.tv_video_name);
        assertTrue(TestStandIn.await(() -> "高血压患者的家庭随访".equals(name.getText().toString())));
        assertEquals("点赞", like.getText().toString());
        like.performClick();
        // Each state text changes only after the server's answer, so every toggle is awaited.
        assertTrue(TestStandIn.await(() -> "已点赞".equals(like.getText().toString())));
        a.findViewById(R.id.tv_collect).performClick();
        assertTrue(TestStandIn.await(() -> "已收藏".equals(((TextView) a.findViewById(R.id.tv_collect)).getText().toString())));
        ((EditText) a.findViewById(R.id.et_comment)).setText("讲得很清楚");
        a.findViewById(R.id.tv_send_comment).performClick();
        android.view.ViewGroup comments = a.findViewById(R.id.ll_comments);
        assertTrue(TestStandIn.await(() -> comments.getChildCount() == 1));
        // The sent comment is added as a child view, with the sender's display name in front of
        // the text.
        assertEquals("张明: 讲得很清楚", ((TextView) comments.getChildAt(0)).getText().toString());
        a.onBackPressed(); // the view record is saved, then the screen closes
        assertTrue(TestStandIn.await(a::isFinishing));
    }

    @Test
    public void renewalRemindersAndSignApplications() throws Exception {
        // The shared starter passes "1" as the type extra, the same value the home tab's renewal
        // row sends (see HomeJobsTest).
        CommonAppCompatActivity.toActivity(main, XuyuetixingActivity.class, "1");
        RecyclerView due = open(main, XuyuetixingActivity.class).findViewById(R.id.recycler_benren);
        assertTrue(TestStandIn.await(() -> rows(due) == 1));
        assertEquals("刘建国", rowText(due, 0, R.id.patient_name));
        SignApplyListActivity.toActivity(main);
        RecyclerView applies = open(main, SignApplyListActivity.class).findViewById(R.id.recycler_view);
        assertTrue(TestStandIn.await(() -> rows(applies) == 2));
        // The cell shows the sign number with its label in front, so the whole text is compared.
        assertEquals("签约号:A0001", rowText(applies, 0, R.id.tv_no));
    }

    /** Opened with the scanned code's uuid (the scan result MainActivity handles). */
    @Test
    public void scanToLogInIsConfirmedOrRefused() throws Exception {
        // Each scan goes through scanned and settles the code's status in the store: "1" after
        // confirming, "2" after refusing.
        Zjjk_fpqyActivity ok = scanned("SCAN-0001");
        ok.findViewById(R.id.fpqy_tv_1).performClick(); // 确认登录
        assertTrue(TestStandIn.await(ok::isFinishing));
        assertEquals("1", scanStatus("SCAN-0001")); // the waiting page is logged in
        Zjjk_fpqyActivity refuse = scanned("SCAN-0002");
        refuse.findViewById(R.id.fpqy_tv_2).performClick(); // 取消登录
        assertTrue(TestStandIn.await(refuse::isFinishing));
        assertEquals("2", scanStatus("SCAN-0002"));
        // Scanning the refused code again opens the screen, but confirming is turned down with a
        // toast. The screen stays open and the status stays "2".
        Zjjk_fpqyActivity late = scanned("SCAN-0002"); // a refused code no longer logs in
        late.findViewById(R.id.fpqy_tv_1).performClick();
        assertTrue(TestStandIn.await(() -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!late.isFinishing());
        assertEquals("2", scanStatus("SCAN-0002"));
    }

    private String scanStatus(String uuid) {
        synchronized (store) {
            return Store.text(store.find("screensScanLogins", "uuid", uuid), "status");
        }
    }

    /** The scan result as MainActivity receives it; it opens the confirm screen for the code. */
    private Zjjk_fpqyActivity scanned(String uuid) throws Exception {
        // MainActivity is the subscriber for this event. open then picks up the confirm screen it
        // started.
        EventBus.getDefault().post(new QRResultEventBusBean(uuid));
        Zjjk_fpqyActivity screen = open(main, Zjjk_fpqyActivity.class);
        // Checks that the uuid travelled in the "UUID" extra, so the buttons act on this scan and
        // not on an earlier one.
        assertEquals(uuid, screen.getIntent().getStringExtra("UUID"));
        return screen;
    }

    @Test
    public void diagnosisBillingGetsResidentAsOneAndDoctorAsTwo() throws Exception {
        QRListActivity.toQRListActivity(main, "P0001");
        QRListActivity a = open(main, QRListActivity.class);
        a.findViewById(R.id.iv_zdkaidan).performClick();
        // Idling the main looper runs the posted work that follows the click before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        StringBuilder url = new StringBuilder();
        // The extra's key is not fixed here, so every extra value is joined into one string and
        // searched. For resident P0001 both the resident id and the doctor id must appear in it.
        for (String key : next.getExtras().keySet()) {
            url.append(next.getExtras().get(key));
        }
        assertTrue(url.toString(), url.toString().contains("userId=P0001"));
        assertTrue(url.toString(), url.toString().contains("doctorId=" + UserLoginBean.getUserLoginBean(a).getUserId()));
    }

}
