/*
 * A single Robolectric test feeds the print screen a ticket shaped as the H5 page sends it, pairs
 * it with a bonded Bluetooth printer chosen in Activity_DeviceList, prints, and then reads
 * printer_output.txt in the app's files dir to check the printed text lines and their order.
 * Printing runs off the test thread, so await() alternates main looper idles with short sleeps
 * until a condition holds. read() gives "" for a missing or unreadable file, so polling on it
 * never throws.
 */
package com.solvovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A ticket sent by the H5 page prints through the print screen and the Bluetooth printer, fields in order. */
@RunWith(RobolectricTestRunner.class)
public class PrintTicketTest {

    @Test
    public void printsTicketFieldsInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File out = new File(app.getFilesDir(), "printer_output.txt");
        // Deleting the file first means lines from an earlier run cannot satisfy the checks below.
        out.delete();
        // Granted up front so the screens' location and Bluetooth connect calls are not refused.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The one bonded device is the printer, so row 0 of the device list is it.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        JsonObject ticket = new JsonObject();
        ticket.addProperty("title", "家庭医生履约服务单");
        ticket.addProperty("xingming", "张三");
        ticket.addProperty("xingbie", "男");
        ticket.addProperty("nianling", "68");
        ticket.addProperty("fuwuxiangmu", "高血压随访");
        ticket.addProperty("fuwushijian", "2020-05-06 09:30");
        ticket.addProperty("fuwuyisheng", "李医生");
        ticket.addProperty("fuwujigou", "社区卫生服务中心");
        ticket.addProperty("xietonghushi", "王护士");
        JsonObject data = new JsonObject();
        // The ticket is sent as a JSON string inside "parameter", and that object again as a
        // string in the "data" extra, so the screen parses twice.
        data.addProperty("parameter", ticket.toString());
        // as the home tab sends it on "ParametersToNative"
        Intent intent = new Intent(app, DaYin_XiaMen_Activity.class).putExtra("data", data.toString());
        DaYin_XiaMen_Activity activity = Robolectric.buildActivity(DaYin_XiaMen_Activity.class, intent).setup().get();

        activity.findViewById(R.id.btnBT).performClick();
        // btnBT asks for the device list with startActivityForResult; Robolectric starts nothing,
        // so that intent is used to build Activity_DeviceList here.
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        final Activity_DeviceList devices = Robolectric.buildActivity(Activity_DeviceList.class, list).setup().get();
        shadowOf((ListView) devices.findViewById(R.id.lv_devices)).performItemClick(0);
        // Choosing the printer finishes the device list, and the print screen then shows its
        // connected message in txtTips.
        assertTrue(await(() -> devices.isFinishing()));
        assertEquals("打印机连接成功！", ((TextView) activity.findViewById(R.id.txtTips)).getText().toString());

        Thread.sleep(600); // past the double-tap guard
        activity.findViewById(R.id.btnPrintTestPage).performClick();
        // Printing waits for confirmation in the screen's dialogtishi, so the positive button
        // sends the job.
        activity.dialogtishi.getPositiveButton().performClick();
        // Three FEED lines in a row mark the end of the ticket, so the text lines are read only
        // once printing is done.
        assertTrue(await(() -> read(out).contains("FEED\n[POS] FEED\n[POS] FEED")));

        List<String> texts = new ArrayList<>();
        for (String line : read(out).split("\n")) {
            if (line.startsWith("[POS] TEXT ")) {
                // The text follows the " GBK " token; +5 skips its five characters, e.g. "[POS]
                // TEXT … GBK 姓名：张三" gives "姓名：张三".
                texts.add(line.substring(line.indexOf(" GBK ") + 5));
            }
        }
        // Fields the ticket does not carry (身份证号, 联系电话, 服务包) still print as a label with an empty
        // value, in their fixed place.
        assertEquals(Arrays.asList("家庭医生履约服务单", "服务机构：社区卫生服务中心", "姓名：张三", "性别：男", "年龄：68",
                "身份证号：", "联系电话：", "服务包：", "服务项目：高血压随访", "服务时间：2020-05-06 09:30",
                "服务医生：李医生", "协同护士：王护士"), texts);
        // The connection is opened once, to the bonded printer's address, before anything is
        // printed.
        assertTrue(read(out).startsWith("[POS] OPEN Bluetooth 00:11:22:33:44:55\n"));
    }

    /** Runs the main looper until the condition holds (the printer works on the screen's threads), at most 10 s. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms; each round idles the main looper first, so callbacks the printer
        // threads posted run before the next check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more after the last round, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    private static String read(File f) {
        try {
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
