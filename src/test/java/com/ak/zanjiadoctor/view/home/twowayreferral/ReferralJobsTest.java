package com.ak.zanjiadoctor.view.home.twowayreferral;

import static com.ak.zanjiadoctor.TestScreens.logIn;
import static com.ak.zanjiadoctor.TestScreens.open;
import static com.ak.zanjiadoctor.TestScreens.row;
import static com.ak.zanjiadoctor.TestScreens.rowText;
import static com.ak.zanjiadoctor.TestScreens.rows;
import static com.ak.zanjiadoctor.TestScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.GoteamSelectActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.referrallist.ReferralListActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.transfermember.TransferMemberActivity;
import com.ak.zanjiadoctor.view.user.doctorteam.xzbase.XzReferralActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Two-way referral and the transfer of residents, from log-in on the stand-in: a referral applied
 * for shows in the records; two residents of a leaving doctor move to another team; an empty
 * selection is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

    @Before
    public void server() throws Exception {
        TestStandIn.fresh();
    }

    @Test
    public void appliedReferralShowsInTheRecords() throws Exception {
        MainActivity main = logIn("13800000001", "zm123456");
        // Waits past StrUtil.isFastClick after the log-in's own taps.
        Thread.sleep(600);
        // Started with 0, in the same way the home menu's entry starts it.
        TwowayreferralActivity.toActivity(main, 0); // the home menu's native:trans entry
        TwowayreferralActivity hub = open(main, TwowayreferralActivity.class);
        RecyclerView tiles = hub.findViewById(R.id.recycler_view);
        // The hub's adapter data are plain titles, so the first tile is compared as a string.
        assertEquals("转诊申请", ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData().get(0));
        row(tiles, 0).performClick();
        ReferralapplyActivity apply = open(hub, ReferralapplyActivity.class);

        ((TagFlowLayout) apply.findViewById(R.id.zhuanzhenleixing_flow)).getChildAt(1).performClick();
        apply.findViewById(R.id.huanzhe_valuely).performClick();
        pick(apply, ReferralselectActivity.class, "陈秀英", R.id.item_referralselectpatient_name);
        apply.findViewById(R.id.jigou_valuely).performClick();
        pick(apply, ReferralselectActivity.class, "示范镇卫生院", R.id.tv_orgname);
        assertEquals("示范镇卫生院", ((TextView) apply.findViewById(R.id.jigou_value)).getText().toString());
        // The next step opens the check screen with the chosen resident's identity number already
        // filled in.
        apply.findViewById(R.id.xiayibu).performClick();
        ReferralapplyBianjiActivity check = open(apply, ReferralapplyBianjiActivity.class);
        assertEquals("370102195405050028", ((EditText) check.findViewById(R.id.shenfenzheng_value)).getText().toString());
        check.findViewById(R.id.xiayibu).performClick();
        assertTrue(TestStandIn.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast())));
        // Submitting closes both the check screen and the apply screen, so only the hub is left.
        assertTrue(check.isFinishing() && apply.isFinishing());

        // The records tile sits at index 1. The new application is expected as the first record,
        // waiting to be received.
        row(tiles, 1).performClick();
        ReferralrecordsActivity records = open(hub, ReferralrecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertTrue(TestStandIn.await(() -> rows(list) > 0));
        assertEquals("陈秀英", rowText(list, 0, R.id.name));
        assertEquals("住院上转", rowText(list, 0, R.id.type));
        assertEquals("待接诊", rowText(list, 0, R.id.tv_states));
    }

    @Test
    public void twoResidentsMoveToTheReceivingTeam() throws Exception {
        ReferralListActivity list = transferList();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The count before the transfer; afterwards the list must hold two fewer rows and neither
        // name.
        int before = rows(rv);
        String first = rowText(rv, 0, R.id.tv_name);
        String second = rowText(rv, 1, R.id.tv_name);
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        // The counter follows each row tapped: two rows, two selected.
        assertEquals("已选2", ((TextView) list.findViewById(R.id.curnum)).getText().toString());
        list.findViewById(R.id.zhuanjie).performClick();
        // The transfer asks for confirmation first.
        confirm();
        assertTrue(TestStandIn.await(() -> "转介成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(list.isFinishing());

        // The leaving doctor's list no longer holds them.
        ReferralListActivity again = Robolectric.buildActivity(ReferralListActivity.class, list.getIntent()).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.recycler_view);
        assertTrue(TestStandIn.await(() -> rows(rv2) == before - 2));
        // rows(rv2) is read again on each loop, so the loop covers every remaining row.
        for (int i = 0; i < rows(rv2); i++) {
            String name = rowText(rv2, i, R.id.tv_name);
            assertTrue(!name.equals(first) && !name.equals(second));
        }
    }

    @Test
    public void emptySelectionIsRefused() throws Exception {
        ReferralListActivity list = transferList();
        TextView counter = list.findViewById(R.id.curnum);
        int all = rows((RecyclerView) list.findViewById(R.id.recycler_view));
        // all_select toggles: the first click selects every row and the second clears them.
        list.findViewById(R.id.all_select).performClick();
        assertEquals("已选" + all, counter.getText().toString());
        list.findViewById(R.id.all_select).performClick();
        assertEquals("已选0", counter.getText().toString());
        list.findViewById(R.id.zhuanjie).performClick();
        // The toast is checked without await, so the refusal comes before any request, and the
        // screen stays open.
        assertEquals("请先选择转介患者", ShadowToast.getTextOfLatestToast());
        assertTrue(!list.isFinishing());
    }

    /**
     * From the "My" tab's team screen (a team leader of 示范镇卫生院): 转介, the leaving doctor 钱进
     * of 示范镇巡诊团队, the receiving 赵强 of 赵强家庭医生团队, 下一步.
     */
    private static ReferralListActivity transferList() throws Exception {
        // Logs in with a team leader's account, since the transfer starts from the team screen.
        MainActivity main = logIn("13800000004", "zq123456");
        GoteamSelectActivity.toActivity(main, GoteamSelectActivity.class);
        GoteamSelectActivity teams = open(main, GoteamSelectActivity.class);
        ((TitleView) teams.findViewById(R.id.home_plain_title_view)).getRightTv().performClick();
        TransferMemberActivity transfer = open(teams, TransferMemberActivity.class);
        // The source opens two pickers in turn (team, then member) and the target opens three
        // (organisation, team, member). Each pick takes the next started-for-result intent, so the
        // picks must follow the order the screen starts them.
        transfer.findViewById(R.id.arl_from_group).performClick();
        pick(transfer, XzReferralActivity.class, "示范镇巡诊团队", R.id.tv_team_name);
        pick(transfer, XzReferralActivity.class, "钱进", R.id.tv_member_name);
        transfer.findViewById(R.id.arl_group).performClick();
        pick(transfer, XzReferralActivity.class, "示范镇卫生院", R.id.tv_item);
        pick(transfer, XzReferralActivity.class, "赵强家庭医生团队", R.id.tv_item);
        pick(transfer, XzReferralActivity.class, "赵强", R.id.tv_member_name);
        assertEquals("赵强", ((TextView) transfer.findViewById(R.id.tv_name_to)).getText().toString());
        transfer.findViewById(R.id.arl_add_member).performClick();
        ReferralListActivity list = open(transfer, ReferralListActivity.class);
        // The list loads asynchronously, so the helper returns only once rows are there.
        assertTrue(TestStandIn.await(() -> rows((RecyclerView) list.findViewById(R.id.recycler_view)) > 0));
        return list;
    }

    /** Opens the picker from started for a result, taps the row showing text and hands its answer back. */
    private static void pick(Activity from, Class<? extends Activity> cls, String text, int id) throws Exception {
        final ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The picker may only be started after an earlier answer has come, so the started intent
        // is awaited.
        assertTrue(TestStandIn.await(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null));
        assertEquals(cls.getName(), next[0].intent.getComponent().getClassName());
        // setup runs create, start and resume, which begins the picker's list requests.
        Activity picker = Robolectric.buildActivity(cls, next[0].intent).setup().get();
        RecyclerView rv = picker.findViewById(R.id.recycler_view);
        final int[] at = {-1};
        // Each poll scans every row for the text. The scan repeats while the list loads, and at
        // keeps the matching position.
        assertTrue(text, TestStandIn.await(() -> {
            for (int i = 0; i < rows(rv); i++) {
                if (text.equals(rowText(rv, i, id))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }));
        row(rv, at[0]).performClick();
        assertTrue(TestStandIn.await(picker::isFinishing));
        // receiveResult sends the picker's code and data to the caller's onActivityResult. The
        // original intent identifies the request.
        shadowOf(from).receiveResult(next[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the work the result posted, so the caller's fields are filled before the next pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 确定 in the confirmation dialog. */
    private static void confirm() throws Exception {
        // Waits until a dialog is showing, since it appears only after the screen has handled the
        // tap.
        assertTrue(TestStandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = withText(dialog.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
