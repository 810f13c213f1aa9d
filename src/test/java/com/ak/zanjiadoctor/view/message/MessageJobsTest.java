/*
 * Checks the message tab of MainActivity after a real login, reading AllMessageFragment's rows
 * straight from its RecyclerView and the server's records through its Store. Tests add a system
 * message to the server's "imBoxMessages" list with send and open the tab with openCentre. They
 * then poll with TestStandIn.await, because rows and unread counts load asynchronously. indexOf
 * finds a box by name in the adapter data, and rowAt forces a layout so that box's row view
 * exists. text reads a label only while it is visible.
 */
package com.ak.zanjiadoctor.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ak.standin.StandInServer;
import com.ak.standin.Store;
import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.home.twowayreferral.ReferralrecordsActivity;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiahealth.module.bean.Bigmodlehasnewschat;
import com.ak.zanjiahealth.view.message.MessageinfoActivity;
import com.example.myim.ImSingleBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The message centre and a message box for doctor 张明 (U1001) of the seed, from the log-in on: a
 * system message the stand-in sends shows in its box's row with the unread count and the tab's
 * red dot; opening a box shows its messages and marks them read; a tapped referral message opens
 * the referrals received.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = TestStandIn.fresh();
        // The IM store keeps an earlier test's local messages for the same doctor: start without them.
        ReflectionHelpers.setField(ImSingleBean.getInstance(), "db", null);
        main = TestScreens.logIn("13800000001", "zm123456");
    }

    @Test
    public void sentMessageShowsInCentreWithUnreadCount() throws Exception {
        // The expected unread count is "2" after adding a single message, so the seed already
        // holds one unread system notice for this doctor.
        send("新功能上线", "居民健康档案可在线查看。");
        AllMessageFragment centre = openCentre();
        assertTrue(TestStandIn.await(() -> row(centre, "系统通知") != null
                && "2".equals(text(row(centre, "系统通知"), R.id.tv_unread))));
        // The box holding the newest message is expected at position 0, with that message's text
        // as its content line.
        View top = rowAt(centre, 0);
        assertEquals("系统通知", text(top, R.id.tv_name));
        assertEquals("居民健康档案可在线查看。", text(top, R.id.tv_content));
        // main_msg_dot belongs to the activity, not the fragment: the unread mark on the message
        // tab itself.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_msg_dot).getVisibility());
    }

    @Test
    public void openingBoxMarksItRead() throws Exception {
        AllMessageFragment centre = openCentre();
        assertTrue(TestStandIn.await(() -> row(centre, "签约消息") != null));
        // In the seed, the signing box starts with one unread message.
        assertEquals("1", text(row(centre, "签约消息"), R.id.tv_unread));
        row(centre, "签约消息").performClick();
        // performClick only records the intent, so the box screen is built from that intent here
        // to run its own loading.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageinfoActivity.class.getName(), next.getComponent().getClassName());

        MessageinfoActivity box = Robolectric.buildActivity(MessageinfoActivity.class, next).setup().get();
        // The signing box holds two messages in the seed.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) box.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        Store store = server.store();
        // Opening the box must also mark the seed message BM0002 read on the server. The update is
        // asynchronous, so the test polls the store.
        assertTrue(TestStandIn.await(() -> store.find("imBoxMessages", "id", "BM0002").get("readFlag").getAsInt() == 1));
        // The local IM database must also count zero new messages for this box's bean.
        assertEquals(0L, ImSingleBean.getInstance().getdbnewMSGNum(
                ((Bigmodlehasnewschat) centre.bigadapter.getData().get(indexOf(centre, "签约消息"))).msgbean));
    }

    @Test
    public void tappedReferralMessageOpensReceivedReferrals() throws Exception {
        JsonObject style = new JsonObject();
        style.addProperty("styleCode", "8");
        style.addProperty("type", "native");
        style.addProperty("view", "referralView");
        // styleJo with styleCode "8", type "native" and view "referralView" tells the message
        // which native screen to open when tapped.
        send("转诊推送", "居民刘建国转诊至您处。").add("styleJo", style);
        AllMessageFragment centre = openCentre();
        assertTrue(TestStandIn.await(() -> "2".equals(text(row(centre, "系统通知"), R.id.tv_unread))));
        row(centre, "系统通知").performClick();
        MessageinfoActivity box = TestScreens.open(main, MessageinfoActivity.class);
        TestScreens.row(box.findViewById(R.id.rv_content), 0).performClick();
        Intent next = TestScreens.next(main);
        assertEquals(ReferralrecordsActivity.class.getName(), next.getComponent().getClassName());
        // The opened screen gets type 1, the list of referrals received.
        assertEquals(1, next.getIntExtra("type", -1));
    }

    /** A new system message to 张明 from the server, now. */
    private JsonObject send(String title, String content) {
        // Fixed id BM0100, box SYS_NOTICE, user U1001 and readFlag 0 give one unread system notice
        // for the logged-in doctor. The current timestamp makes it the newest message.
        JsonObject m = new JsonObject();
        m.addProperty("id", "BM0100");
        m.addProperty("userId", "U1001");
        m.addProperty("boxCode", "SYS_NOTICE");
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("timestamp", System.currentTimeMillis());
        m.addProperty("readFlag", 0);
        // The message is written straight into the server's store, with no app request. The last
        // test adds styleJo to the returned object after this call.
        server.store().list("imBoxMessages").add(m);
        return m;
    }

    private AllMessageFragment openCentre() throws Exception {
        // Switching tabs adds or shows the fragment asynchronously. The loop therefore polls the
        // fragment manager until a resumed AllMessageFragment appears, and the one-element array
        // lets the lambda hand it out.
        main.findViewById(R.id.main_tab_message).performClick();
        final AllMessageFragment[] f = new AllMessageFragment[1];
        TestStandIn.await(() -> {
            for (Fragment x : main.getSupportFragmentManager().getFragments()) {
                if (x instanceof AllMessageFragment && x.isResumed()) {
                    f[0] = (AllMessageFragment) x;
                }
            }
            return f[0] != null;
        });
        assertNotNull(f[0]);
        return f[0];
    }

    /**
     * Returns the adapter position of the first entry whose box name matches, or -1. Entries
     * without msgbean are skipped.
     */
    private static int indexOf(AllMessageFragment centre, String name) {
        for (int i = 0; i < centre.bigadapter.getData().size(); i++) {
            Bigmodlehasnewschat c = (Bigmodlehasnewschat) centre.bigadapter.getData().get(i);
            if (c.msgbean != null && name.equals(c.msgbean.getBoxName())) {
                return i;
            }
        }
        return -1;
    }

    /** The laid-out row of the box named so, or null. */
    private static View row(AllMessageFragment centre, String name) {
        int i = indexOf(centre, name);
        return i < 0 ? null : rowAt(centre, i);
    }

    private static View rowAt(AllMessageFragment centre, int i) {
        // Measuring and laying out at a fixed 1080 by 4000 size makes the RecyclerView bind and
        // place rows with no real screen, so findViewByPosition can return them. A row lying
        // beyond that height yields null.
        centre.rvContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        centre.rvContent.layout(0, 0, 1080, 4000);
        return centre.rvContent.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View row, int id) {
        TextView t = row.findViewById(id);
        // A hidden label reads as "", so a hidden unread badge never equals a count such as "2".
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }
}
