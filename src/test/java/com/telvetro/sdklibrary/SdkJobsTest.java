/*
 * Robolectric tests for the telemedicine SDK's booking, cancelling, QR payment and exam detail
 * screens after a real log-in, with the Store seed used to look up and add records. The helpers
 * chain: doctors() opens tomorrow's doctor list through IntentUtil, slots() taps 预约上午 on the first
 * doctor and waits for the slot AlertDialog, book() picks the first slot and taps pay on
 * SureAppointActivity, and confirm() then opens AppointSuccessActivity. rows() and text() lay out
 * a RecyclerView before reading it, and state that loads asynchronously is polled with
 * TestStandIn.await.
 */
package com.telvetro.sdklibrary;

import static com.ak.zanjiadoctor.TestScreens.layout;
import static com.ak.zanjiadoctor.TestScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.standin.Store;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.zanjiadoctor.view.main.MainActivity;
import com.telvetro.sdklibrary.constant.SConstant;
import com.telvetro.sdklibrary.view.applyrecord.ApplyDetailByHdfsActivity;
import com.telvetro.sdklibrary.view.appointment.AppointSuccessActivity;
import com.telvetro.sdklibrary.view.appointment.ReservationRecordActivity;
import com.telvetro.sdklibrary.view.appointment.SureAppointActivity;
import com.telvetro.sdklibrary.view.appointment.WorkdayDoctorListActivity;
import com.telvetro.sdklibrary.widget.PayQrCodeDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/**
 * The telemedicine SDK's jobs after a real log-in as 张明: the home tab signs the doctor in at the
 * platform (InitBaseInfo.initConfig); resident 刘建国 is booked with 陈立 (morning, 08:00-09:30
 * in 30-minute slots) of the seed's hospital, a priced slot of the second hospital waits for
 * payment, and exam request P1001 is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private MainActivity main;
    /**
     * The seed store of this test, kept to read reservations and add a patient record.
     */
    private Store store;

    @Before
    public void logIn() throws Exception {
        store = TestStandIn.fresh().store();
        main = TestScreens.logIn("13800000001", "zm123456");
        // The booking and detail screens need the doctor id that the home tab's initConfig sets;
        // waiting here keeps the tests from starting before it.
        assertTrue(TestStandIn.await(() -> "S1001".equals(SConstant.applyDoctorId))); // the home tab's initConfig
    }

    @Test
    public void bookedSlotShowsInTheRecordsAndCancellingFreesIt() throws Exception {
        WorkdayDoctorListActivity list = doctors();
        AppointSuccessActivity done = confirm(list, slots(list), "08:00 - 08:30");
        // A fresh slot list no longer offers 08:00 - 08:30, so the first free slot is now 08:30 -
        // 09:00.
        assertEquals("08:30 - 09:00", item(slots(list), 0)); // taken while booked
        done.findViewById(R.id.tv_lookAppoint).performClick();
        RecyclerView rv = open(done, ReservationRecordActivity.class).findViewById(R.id.recyclerview);
        assertTrue(TestStandIn.await(() -> rows(rv) == 1));
        assertEquals("刘建国", text(rv, R.id.tv_name));
        assertEquals("陈立", text(rv, R.id.tv_doctor));
        assertEquals("已预约", text(rv, R.id.tv_type));
        // Lays out the list so getChildAt(0) has a row view to tap.
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        // Cancelling asks for confirmation in a dialog, taken as the latest one shown.
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tv_dialogConfirm).performClick();
        // The record stays in the list with its state changed to 已取消, rather than being removed.
        assertTrue(TestStandIn.await(() -> rows(rv) == 1 && "已取消".equals(text(rv, R.id.tv_type))));
        // The cancelled slot is free again and is listed first.
        assertEquals("08:00 - 08:30", item(slots(list), 0));
    }

    @Test
    public void secondBookingOfTheSameSlotIsRefused() throws Exception {
        WorkdayDoctorListActivity list = doctors();
        AlertDialog first = slots(list);
        // Both dialogs are opened before any booking, so stale still offers 08:00 - 08:30 after it
        // is taken.
        AlertDialog stale = slots(list); // a second list of the same free slots
        confirm(list, first, "08:00 - 08:30");
        assertEquals("08:00 - 08:30", item(stale, 0));
        // Picking the taken slot from the stale list is refused with a toast, and no confirm
        // screen starts.
        stale.getListView().performItemClick(null, 0, 0);
        assertTrue(TestStandIn.await(() -> "该就诊人已预约过该医生本时段的号源，请勿重复预约".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void pricedSlotAtAnotherHospitalWaitsForPaymentByQr() throws Exception {
        // deepCopy leaves the seeded PT1001 record unchanged; the copy gets its own id and the
        // second hospital's org code.
        JsonObject known = store.find("sdkPatients", "id", "PT1001").deepCopy(); // 刘建国 is known there too
        known.addProperty("id", "PT1002");
        known.addProperty("orgCode", "850d1300040011581003395c26f");
        store.list("sdkPatients").add(known);
        WorkdayDoctorListActivity list = doctors("850d1300040011581003395c26f", "示范市中医院");
        book(list, slots(list), "08:00 - 08:30", "吴涛");
        // At this hospital the slot has a price, so a PayQrCodeDialog shows instead of the success
        // page.
        assertTrue(TestStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof PayQrCodeDialog));
        JsonObject unpaid = store.find("sdkReservations", "workId", "W201");
        // The QR dialog's private id field is the id of the new reservation for workId W201, whose
        // payStatus stays "0" while unpaid.
        assertEquals(Store.text(unpaid, "id"), ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "id"));
        assertEquals("0", Store.text(unpaid, "payStatus"));
    }

    @Test
    public void examRequestDetailLoads() throws Exception {
        // The exam request opens from the main screen with presId P1001 and the first hospital's
        // org code.
        IntentUtil.medicalDetailsVCWithPresId(main, "P1001", SConstant.orgCodeByHDFS);
        ApplyDetailByHdfsActivity a = open(main, ApplyDetailByHdfsActivity.class);
        RecyclerView lab = a.findViewById(R.id.recyclerView_jianyan);
        assertTrue(TestStandIn.await(() -> lab.getAdapter().getItemCount() == 2)); // header + the lab group
        layout(lab);
        RecyclerView checks = a.findViewById(R.id.recyclerView_check); // in the header: the one check group
        // Checked only after laying out the lab list, which contains the header that holds the
        // check list.
        assertEquals(1, checks.getAdapter().getItemCount());
    }

    /** The booking as the SDK's entry starts it for a resident known at the hospital: its doctors of tomorrow. */
    private WorkdayDoctorListActivity doctors() throws Exception {
        return doctors(SConstant.orgCodeByHDFS, "示范市第一人民医院");
    }

    private WorkdayDoctorListActivity doctors(String orgCode, String orgName) throws Exception {
        // The resident's name, id card number, patient id, address and mobile, then the hospital's
        // org code and name.
        IntentUtil.CheckAppointmentPatientInfo(main, "刘建国", "370102195801010015", "P0001", "", "示范街道1号",
                "13900000001", orgCode, orgName);
        WorkdayDoctorListActivity list = open(main, WorkdayDoctorListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Waits until at least one doctor of tomorrow has loaded, so slots() can tap the first
        // row.
        assertTrue(TestStandIn.await(() -> rv.getAdapter().getItemCount() > 0));
        return list;
    }

    /** 预约上午 of the first doctor (陈立): the dialog of the free morning slots. */
    private AlertDialog slots(WorkdayDoctorListActivity list) throws Exception {
        // The dialog shown before the tap, so only a newer dialog can count as the slot list.
        Dialog before = ShadowAlertDialog.getLatestDialog();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        layout(rv);
        TextView morning = rv.getChildAt(0).findViewById(R.id.tv_morning);
        assertEquals("预约上午", morning.getText().toString());
        Thread.sleep(600); // lets the previous slot request settle before the next tap
        morning.performClick();
        // the main screen's advert is a dialog too: wait for the slots' own AlertDialog
        final AlertDialog[] shown = new AlertDialog[1];
        assertTrue(TestStandIn.await(() -> {
            Dialog latest = ShadowAlertDialog.getLatestDialog();
            // A lambda can capture only final locals, so the dialog found is stored in a
            // one-element array; the != null test just makes the assignment part of the condition.
            return latest != before && latest instanceof AlertDialog && (shown[0] = (AlertDialog) latest) != null;
        }));
        return shown[0];
    }

    /** Picks the first slot (repeatValid lets it through) and confirms it on SureAppointActivity. */
    private AppointSuccessActivity confirm(WorkdayDoctorListActivity list, AlertDialog slots, String slot) throws Exception {
        return open(book(list, slots, slot, "陈立"), AppointSuccessActivity.class);
    }

    private SureAppointActivity book(WorkdayDoctorListActivity list, AlertDialog slots, String slot, String doctorName) throws Exception {
        // The expected slot must be first in the dialog, since position 0 is what gets picked.
        assertEquals(slot, item(slots, 0));
        // Passes no view and position 0; the dialog's click listener handles the choice.
        slots.getListView().performItemClick(null, 0, 0);
        SureAppointActivity sure = open(list, SureAppointActivity.class);
        TextView doctor = sure.findViewById(R.id.tv_doctorName);
        // The confirm screen loads the doctor's name after it starts, so the pay tap waits for it.
        assertTrue(TestStandIn.await(() -> doctorName.equals(doctor.getText().toString())));
        sure.findViewById(R.id.tv_surePay).performClick();
        return sure;
    }

    private static String item(AlertDialog dialog, int i) {
        // String.valueOf turns the adapter item, a slot time such as "08:00 - 08:30", into text
        // for comparing.
        return String.valueOf(dialog.getListView().getAdapter().getItem(i));
    }

    private static int rows(RecyclerView rv) {
        layout(rv);
        return rv.getAdapter().getItemCount();
    }

    private static String text(RecyclerView rv, int id) {
        layout(rv);
        // Reads only the first row, which is enough for the one-record lists checked here.
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }
}
