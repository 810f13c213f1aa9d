package com.ak.zanjiahealth.view.main.chat;

import static com.ak.zanjiadoctor.TestStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ak.commonlibrary.widget.multiImageselector.MultiImageSelector;
import com.ak.commonlibrary.widget.multiImageselector.MultiImageSelectorActivity;
import com.ak.standin.StandInServer;
import com.ak.zanjiadoctor.TestScreens;
import com.ak.zanjiadoctor.TestStandIn;
import com.ak.standin.Store;
import com.ak.zanjiadoctor.view.patient.detail.PatientDetailActivity;
import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.config.AppConfig;
import com.ak.zanjiahealth.module.bean.NewChatbean;
import com.ak.zanjiahealth.module.bean.UserLoginBean;
import com.ak.zanjiahealth.view.main.chat.selhostial.SelHostialActivity;
import com.example.myim.ImSingleBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat jobs on the stand-in: doctor 张明 opens the chat with resident 刘建国 (P0001) from the
 * resident's detail, sends each kind of message (the resident's side of the dialogue then holds
 * it) and recalls one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Kept for its store and base URL, which the checks read directly.
     */
    private StandInServer server;
    private ChatActivity chat;

    @Before
    public void openChat() throws Exception {
        server = TestStandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permissions that recording, camera and storage use, so those paths run
        // without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        TestScreens.logInByPresenter("13800000001", "zm123456");
        // What the home tab does once logged in (HomeFragment2.initimsdk).
        final boolean[] ready = new boolean[1];
        // Uses the stored service id and token; success only raises a flag, while fail throws so a
        // setup problem surfaces as an AssertionError.
        ImSingleBean.getInstance().init(app, UserLoginBean.getUserLoginBean(app).getServiceId(),
                UserLoginBean.getUserLoginBean(app).getToken(), "ZJ-PUB-D-AN", AppConfig.prodCode, 1,
                AppConfig.apiUrls.microservicesUrl(), "/familysign-ms/uims/client/token", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        ready[0] = true;
                    }

                    @Override
                    public void fail(String params) {
                        throw new AssertionError(params);
                    }
                });
        waitFor(() -> ready[0]);

        // goim is only called once the resident's name has loaded, so the chat opens with the
        // detail's data in place.
        PatientDetailActivity detail = Robolectric.buildActivity(PatientDetailActivity.class,
                new Intent().putExtra(PatientDetailActivity.INTENT_USERID, "P0001")).setup().get();
        waitFor(() -> "刘建国".equals(((android.widget.TextView) detail.findViewById(com.ak.zanjiadoctor.R.id.tv_name)).getText().toString()));
        detail.goim();
        chat = TestScreens.open(detail, ChatActivity.class);
        assertEquals("刘建国", chat.titleView.getTvTitle().getText().toString());
    }

    @Test
    public void sendText() throws Exception {
        sendTextAndWait("血压记得每天早晚各量一次");
        // Style code 1 holds text messages in the store.
        assertEquals("血压记得每天早晚各量一次", residentSees("1").get(0));
    }

    @Test
    public void sendImage() throws Exception {
        // An 8×8 PNG in the cache directory stands as the picked image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // Calls onActivityResult directly with request code 2 and the selector's result code, as
        // if the image picker had returned this path.
        chat.onActivityResult(2, MultiImageSelector.RESULT_CODE,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        waitFor(() -> lastRow().getSendSuccess());
        String url = residentSees("2").get(0);
        assertTrue(url, url.startsWith(server.baseUrl() + "/"));
    }

    @Test
    public void sendVoice() throws Exception {
        chat.findViewById(R.id.iv_voice).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View button = chat.findViewById(R.id.bu_voice);
        // Pressing the voice button starts a recording file in the audio directory; the wait
        // expects exactly one file there.
        touch(button, MotionEvent.ACTION_DOWN);
        File dir = new File(chat.getExternalCacheDir() != null ? chat.getExternalCacheDir() : chat.getCacheDir(), "audio");
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        // What the microphone would have recorded: 2 s of AMR-NB frames (100 frames of 20 ms).
        try (FileOutputStream out = new FileOutputStream(dir.listFiles()[0])) {
            // Overwrites that file with an AMR header and 100 frames of 32 bytes each (the header
            // byte plus 31 bytes), 100 × 20 ms = 2 s.
            out.write("#!AMR\n".getBytes("ISO-8859-1"));
            for (int i = 0; i < 100; i++) {
                out.write(0x3C);
                out.write(new byte[31]);
            }
        }
        // Moves the main looper clock 2 s forward before release, which gives the measured
        // duration of "2.0" stored as the row's extendData.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(button, MotionEvent.ACTION_UP);
        waitFor(() -> chat.chatAdapter.getData().size() == 1 && lastRow().getSendSuccess());
        assertEquals("2.0", lastRow().getExtendData());
        assertTrue(residentSees("3").get(0).endsWith(".amr"));
    }

    @Test
    public void emojiPanelOpensInVoiceMode() {
        chat.findViewById(R.id.iv_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.iv_emoji).performClick();
        // The emoji panel must become visible even though voice mode was switched on first.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_emoji).getVisibility());
    }

    @Test
    public void sendMiniProgramCard() throws Exception {
        RecyclerView menu = chat.findViewById(R.id.rv_item_menu);
        chat.findViewById(R.id.iv_function).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The function menu's item at adapter position 2 starts SelHostialActivity for a result.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(SelHostialActivity.class.getName(), pick.getComponent().getClassName());
        SelHostialActivity sel = Robolectric.buildActivity(SelHostialActivity.class, pick).setup().get();
        RecyclerView list = sel.findViewById(R.id.sel_hostial_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(201, shadowOf(sel).getResultCode());
        // The pick's result code 201 and intent are passed to the chat by hand, with 201 as the
        // request code too.
        chat.onActivityResult(201, 201, shadowOf(sel).getResultIntent());
        waitFor(() -> chat.chatAdapter.getData().size() == 1 && lastRow().getSendSuccess());
        // Style 24 stores the card as JSON that contains the chosen entry's wxid.
        assertTrue(residentSees("24").get(0).contains("\"wxid\":\"gh_zj0001\""));
    }

    @Test
    public void recallRemovesTheMessage() throws Exception {
        sendTextAndWait("这条发错了");
        RecyclerView rows = chat.recyclerView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A long click on the message text opens the popup whose tv_chehui item recalls it.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content).performLongClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        pop.getContentView().findViewById(R.id.tv_chehui).performClick();
        // dStatus 1 on the row marks it as recalled; after that the row shows tv_recall and the
        // store holds no visible text message.
        waitFor(() -> lastRow().dStatus == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recall).getVisibility());
        assertTrue(residentSees("1").isEmpty());
    }

    /**
     * With text in the input, tapping iv_function sends it; in sendMiniProgramCard the same view,
     * tapped with empty input, opens the menu.
     */
    private void sendTextAndWait(String text) throws Exception {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.iv_function).performClick();
        waitFor(() -> chat.chatAdapter.getData().size() == 1 && lastRow().getSendSuccess());
    }

    private NewChatbean lastRow() {
        List<NewChatbean> data = chat.chatAdapter.getData();
        return data.get(data.size() - 1);
    }

    /** The contents of the dialogue's messages of this style that the resident can still see. */
    private List<String> residentSees(String styleCode) {
        List<String> out = new ArrayList<>();
        Store store = server.store();
        synchronized (store) {
            for (JsonElement e : store.list("imMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (chat.dialoguleId.equals(Store.text(m, "dialogueId")) && "U1001".equals(Store.text(m, "userId"))
                        && styleCode.equals(Store.text(m, "styleCode")) && m.get("dStatus").getAsInt() == 0) {
                    out.add(Store.text(m, "content"));
                }
            }
        }
        return out;
    }

    private static void touch(View view, int action) {
        // The event lands one pixel inside the view's top-left corner in screen coordinates. It is
        // recycled after dispatch, and the looper is idled so handlers posted by the touch run
        // before the test goes on.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
