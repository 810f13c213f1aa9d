/*
 * Shows a print preview of a service record passed in as JSON and sends it to a receipt printer.
 * onCreate parses the "data" extra twice, first into XiamenDybean and then its parameter string
 * into the listBean kept in dayinbean, which TaskPrint later hands to XiaMenPrints.PrintTicket
 * together with the AppStart settings. Two connection paths share the status labels: the static
 * HPRTPrinterHelper port (USB permission broadcasts, WiFi and device-list results in
 * onActivityResult) and a BTPrinting link wrapped by mPos, opened and closed by tasks on the
 * executor. The IOCallBack methods post Event.DY codes that the DY subscriber turns into status
 * text, and DeviceType picks the print route when the user confirms.
 */
package com.solvovel;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import HPRTAndroidSDKA300.IPort;
import HPRTAndroidSDKA300.PublicFunction;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.utils.StrUtil;
import com.ak.zanjiahealth.utils.ToastCenterUtils;
import com.ak.zanjiahealth.widget.TitleView;
import com.google.gson.Gson;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.IOCallBack;
import com.lvrenyang.io.Pos;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaYin_XiaMen_Activity extends CommonAppCompatActivity implements IOCallBack {
    /**
     * Same action string is used for the permission PendingIntent and the receiver filter, so
     * mUsbReceiver only sees the results of requestPermission calls made here.
     */
    private static final String ACTION_USB_PERMISSION = "com.SolvoVel";
    /**
     * Static, so it outlives this activity instance; it is replaced on spinner selection, USB
     * grant and WiFi connect, and set to null when a USB open fails, which makes closeBt and
     * onClickConnect skip PortClose.
     */
    private static HPRTPrinterHelper HPRTPrinter = new HPRTPrinterHelper();
    private static IPort Printer = null;
    public static String paper = "0";
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private ArrayAdapter arrPrinterList;
    private Button btnGetStatus;
    /**
     * Parsed in onCreate and read from an executor thread by TaskPrint; it stays null if parsing
     * throws.
     */
    private XiamenDybean.listBean dayinbean;
    private ProgressDialog dialog;
    /**
     * Built anew on each print request in onClickDo; both dialog listeners dismiss it through this
     * field.
     */
    MaterialDialog dialogtishi;
    /**
     * Created on the main thread in onCreate so the image-printing thread in onActivityResult can
     * report back: message 1 means success, anything else failure.
     */
    private Handler handler;
    private BluetoothAdapter mBluetoothAdapter;
    private String strdata;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tvxietonggonggongweisheng)
    TextView tvxietonggonggongweisheng;
    @BindView(R.id.tvxietonggonggongweishengorg)
    TextView tvxietonggonggongweishengorg;
    @BindView(R.id.tvxietonghushi)
    TextView tvxietonghushi;
    @BindView(R.id.tvxietonghushiorg)
    TextView tvxietonghushiorg;
    @BindView(R.id.tvxietongly)
    TextView tvxietongly;
    @BindView(R.id.tvxietongyisheng)
    TextView tvxietongyisheng;
    @BindView(R.id.tvxietongyishengorg)
    TextView tvxietongyishengorg;
    /**
     * Application context, used for receiver registration, strings, toasts and the helper
     * constructors.
     */
    private Context thisCon = null;
    private PublicFunction publicFunction = null;
    private PublicAction PAct = null;
    private Button btnWIFI = null;
    private TextView btnBT = null;
    private Button btnUSB = null;
    private Spinner spnPrinterList = null;
    private TextView txtTips = null;
    private TextView txtTips2 = null;
    private Button btnOpenCashDrawer = null;
    private Button btnSampleReceipt = null;
    private Button btn1DBarcodes = null;
    private Button btnQRCode = null;
    private Button btnPDF417 = null;
    private Button btnCut = null;
    private String ConnectType = "";
    /**
     * Starts as the first entry of the printer list and follows the spinner; it is passed to the
     * WiFi screen and tested in CapturePrinterFunction.
     */
    private String PrinterName = "";
    private String PortParam = "";
    private UsbManager mUsbManager = null;
    /**
     * Holds whichever USB device was seen last: the enumeration loop, the permission broadcast and
     * the detach broadcast all overwrite it.
     */
    private UsbDevice device = null;
    private PendingIntent mPermissionIntent = null;
    /**
     * Print route chosen in PrintConfirmListener: 0 is set by OnOpen after a BTPrinting
     * connection, 1 by a successful device-list result (onActivityResult case 3).
     */
    public int DeviceType = 0;
    /**
     * On a granted permission it opens the helper port on that USB device; on detach it closes the
     * port if the device has a printer-class interface.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (ACTION_USB_PERMISSION.equals(action)) {
                    // Locks the receiver instance, not the activity.
                    synchronized (this) {
                        DaYin_XiaMen_Activity.this.device = (UsbDevice) intent.getParcelableExtra("device");
                        // A denied request returns here, leaving device set but no port opened and
                        // the status text unchanged.
                        if (!intent.getBooleanExtra("permission", false)) {
                            return;
                        }
                        // The helper is always built with the PRINT_NAME_A350 constant here,
                        // whatever model the spinner shows.
                        DaYin_XiaMen_Activity.HPRTPrinter = new HPRTPrinterHelper(DaYin_XiaMen_Activity.this.thisCon, HPRTPrinterHelper.PRINT_NAME_A350);
                        // PortOpen returns 0 on success; any other code is appended to the error
                        // text, so a result of 3 shows the connect-error string followed by "3".
                        int openResult = HPRTPrinterHelper.PortOpen(DaYin_XiaMen_Activity.this.device);
                        if (openResult != 0) {
                            DaYin_XiaMen_Activity.HPRTPrinter = null;
                            DaYin_XiaMen_Activity.this.txtTips.setText(DaYin_XiaMen_Activity.this.thisCon.getString(R.string.activity_main_connecterr) + openResult);
                            return;
                        }
                        DaYin_XiaMen_Activity.this.txtTips.setText(DaYin_XiaMen_Activity.this.thisCon.getString(R.string.activity_main_connected));
                    }
                }
                // The two action checks are independent ifs, but an intent carries one action, so
                // at most one branch runs.
                if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                    DaYin_XiaMen_Activity.this.device = (UsbDevice) intent.getParcelableExtra("device");
                    if (DaYin_XiaMen_Activity.this.device != null) {
                        int count = DaYin_XiaMen_Activity.this.device.getInterfaceCount();
                        // PortClose and the text reset run once per printer-class interface, so a
                        // device with two such interfaces closes twice.
                        for (int i = 0; i < count; i++) {
                            UsbInterface intf = DaYin_XiaMen_Activity.this.device.getInterface(i);
                            // 7 is the USB printer interface class
                            if (intf.getInterfaceClass() == 7) {
                                HPRTPrinterHelper.PortClose();
                                DaYin_XiaMen_Activity.this.txtTips.setText(R.string.activity_main_tips);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Reacts to an ACL disconnect of any Bluetooth device, not only the printer, by closing the
     * helper port and resetting the tip text.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
                try {
                    HPRTPrinterHelper.PortClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DaYin_XiaMen_Activity.this.txtTips.setText(R.string.activity_main_tips);
            }
        }
    };
    /**
     * Open, print and close tasks all go through this pool; with 30 threads, tasks submitted back
     * to back can run at the same time rather than in order.
     */
    ExecutorService executor = Executors.newScheduledThreadPool(30);
    /**
     * Bound to mBt in onCreate, so the commands Pos produces travel over the Bluetooth link.
     */
    Pos mPos = new Pos();
    BTPrinting mBt = new BTPrinting();

    class DialogCancelListener implements View.OnClickListener {
        DialogCancelListener() {
        }

        public void onClick(View v) {
            DaYin_XiaMen_Activity.this.dialogtishi.dismiss();
        }
    }

    /**
     * Closes the Bluetooth link on an executor thread so the caller returns at once.
     */
    public class TaskClose implements Runnable {
        BTPrinting bt = null;

        public TaskClose(BTPrinting b) {
            this.bt = b;
        }

        public void run() {
            this.bt.Close();
        }
    }

    /**
     * Opens the Bluetooth link to the given address off the main thread; the outcome reaches this
     * activity through the IOCallBack methods registered with SetCallBack in onCreate.
     */
    public class TaskOpen implements Runnable {
        BTPrinting bt = null;
        String address = null;
        Context context = null;

        public TaskOpen(BTPrinting b, String ad, Context con) {
            this.bt = b;
            this.address = ad;
            this.context = con;
        }

        public void run() {
            this.bt.Open(this.address, this.context);
        }
    }

    public class TaskPrint implements Runnable {
        Pos pos = null;

        public TaskPrint(Pos p) {
            this.pos = p;
        }

        public void run() {
            // Builds and sends the ticket from dayinbean using the global print settings in
            // AppStart; this runs on the executor thread.
            final boolean bPrintResult = XiaMenPrints.PrintTicket(dayinbean, getApplicationContext(), this.pos, AppStart.nPrintWidth, AppStart.bCutter, AppStart.bDrawer, AppStart.bBeeper, AppStart.nPrintCount, AppStart.nPrintContent, AppStart.nCompressMethod, AppStart.bCheckReturn);

            // Toasts must be shown on the main thread, so the result is posted back with
            // runOnUiThread.
            DaYin_XiaMen_Activity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (bPrintResult) {
                        Toast.makeText(DaYin_XiaMen_Activity.this, "打印成功！", 0).show();
                    } else {
                        Toast.makeText(DaYin_XiaMen_Activity.this, "打印失败,请检验打印机连接状态", 0).show();
                    }
                }
            });
        }
    }

    /**
     * Dismisses the dialog, then prints through TaskPrint when DeviceType is 0; any other value
     * goes to HMZ3Print, which only shows a not-supported toast.
     */
    class PrintConfirmListener implements View.OnClickListener {
        PrintConfirmListener() {
        }

        public void onClick(View view) {
            DaYin_XiaMen_Activity.this.dialogtishi.dismiss();
            try {
                if (DaYin_XiaMen_Activity.this.DeviceType == 0) {
                    DaYin_XiaMen_Activity.this.NM301Print();
                } else if (DaYin_XiaMen_Activity.this.DeviceType == 1) {
                    DaYin_XiaMen_Activity.this.HMZ3Print();
                } else {
                    DaYin_XiaMen_Activity.this.HMZ3Print();
                }
            } catch (Exception e) {
            }
        }
    }

    private class OnItemSelectedPrinter implements AdapterView.OnItemSelectedListener {
        private OnItemSelectedPrinter() {
        }

        public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long id) {
            // Replaces the shared static helper with one for the chosen model and then adjusts
            // which buttons are visible; Android also fires this once when the adapter is first
            // set.
            DaYin_XiaMen_Activity.this.PrinterName = DaYin_XiaMen_Activity.this.arrPrinterList.getItem(position).toString();
            DaYin_XiaMen_Activity.HPRTPrinter = new HPRTPrinterHelper(DaYin_XiaMen_Activity.this.thisCon, DaYin_XiaMen_Activity.this.PrinterName);
            DaYin_XiaMen_Activity.this.CapturePrinterFunction();
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_yin__xia_men_);
        ButterKnife.bind(this);
        eventBusRegister();
        // Pos must be bound to its transport and the callback set before any TaskOpen or TaskPrint
        // can run on the executor.
        this.mPos.Set(this.mBt);
        this.mBt.SetCallBack(this);
        try {
            this.thisCon = getApplicationContext();
            this.btnWIFI = (Button) findViewById(R.id.btnWIFI);
            this.btnUSB = (Button) findViewById(R.id.btnUSB);
            this.btnBT = (TextView) findViewById(R.id.btnBT);
            this.spnPrinterList = (Spinner) findViewById(R.id.spn_printer_list);
            this.txtTips = (TextView) findViewById(R.id.txtTips);
            this.txtTips2 = (TextView) findViewById(R.id.txtTips2);
            this.btnSampleReceipt = (Button) findViewById(R.id.btnSampleReceipt);
            this.btnOpenCashDrawer = (Button) findViewById(R.id.btnOpenCashDrawer);
            this.btn1DBarcodes = (Button) findViewById(R.id.btn1DBarcodes);
            this.btnQRCode = (Button) findViewById(R.id.btnQRCode);
            this.btnPDF417 = (Button) findViewById(R.id.btnPDF417);
            this.btnCut = (Button) findViewById(R.id.btnCut);
            this.btnGetStatus = (Button) findViewById(R.id.btnGetStatus);
            // Permission results come back as broadcasts with ACTION_USB_PERMISSION, matching the
            // filter registered just below.
            this.mPermissionIntent = PendingIntent.getBroadcast(this.thisCon, 0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
            // Registered on the application context, so onDestroy has to unregister it on that
            // same context.
            this.thisCon.registerReceiver(this.mUsbReceiver, filter);
            IntentFilter intent2 = new IntentFilter();
            intent2.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            registerReceiver(this.mReceiver, intent2);
            this.publicFunction = new PublicFunction(this.thisCon);
            this.PAct = new PublicAction(this.thisCon);
            InitSetting();
            InitCombox();
            this.spnPrinterList.setOnItemSelectedListener(new OnItemSelectedPrinter());
            // Used only by the image-print thread; both branches cancel dialog, which exists once
            // onActivityResult case 1 has created it.
            this.handler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        Toast.makeText(DaYin_XiaMen_Activity.this.thisCon, "succeed", 0).show();
                        DaYin_XiaMen_Activity.this.dialog.cancel();
                        return;
                    }
                    Toast.makeText(DaYin_XiaMen_Activity.this.thisCon, "failure", 0).show();
                    DaYin_XiaMen_Activity.this.dialog.cancel();
                }
            };
            // A missing extra or bad JSON throws here, and the catch shows an error toast and
            // skips the status and title setup.
            this.strdata = getIntent().getStringExtra("data");
            XiamenDybean xiamenDybean = new Gson().fromJson(this.strdata, XiamenDybean.class);
            String json = xiamenDybean.getParameter();
            this.dayinbean = new Gson().fromJson(json, XiamenDybean.listBean.class);
            // If a helper port is already open, status codes map to labels: 0 ready, 2 no paper, 6
            // open, anything else error. The title text is set only on this branch.
            if (HPRTPrinterHelper.IsOpened()) {
                this.txtTips.setText("打印机连接成功");
                switch (HPRTPrinterHelper.getstatus()) {
                    case 0:
                        this.txtTips2.setText(getString(R.string.activity_Statues_ready));
                        break;
                    case 2:
                        this.txtTips2.setText(getString(R.string.activity_Statues_nopage));
                        break;
                    case 6:
                        this.txtTips2.setText(getString(R.string.activity_Statues_open));
                        break;
                    default:
                        this.txtTips2.setText(getString(R.string.activity_Statues_error));
                        break;
                }
                TitleView titleView = (TitleView) findViewById(R.id.title_view);
                titleView.getTvTitle().setText("履约服务打印预览");
                return;
            }
            this.txtTips.setText("请连接打印机！");
            this.txtTips2.setText("未获取到打印机状态！");
        } catch (Exception e) {
            ToastCenterUtils.toastCentershow(this, "信息有误或打印机有误");
        }
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Copies the saved "papertype" into Activity_Main.paper unless it is empty; the image print in
     * onActivityResult sends Form only when that value is "1".
     */
    private void InitSetting() {
        String paper = this.publicFunction.ReadSharedPreferencesData("papertype");
        if (!"".equals(paper)) {
            Activity_Main.paper = paper;
        }
    }

    /**
     * Picks the printer list by the sdk_type string resource, and "all" uses a custom item layout.
     * If no value matches, the adapter stays empty, getItem(0) throws and the catch leaves the
     * spinner without an adapter.
     */
    private void InitCombox() {
        try {
            this.arrPrinterList = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
            String strSDKType = this.thisCon.getString(R.string.sdk_type);
            if (strSDKType.equals("all")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_cpcl, R.layout.item_printlist);
            }
            if (strSDKType.equals("hprt")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_hprt, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("mkt")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_mkt, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("mprint")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_mprint, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("sycrown")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_sycrown, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("mgpos")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_mgpos, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("ds")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_ds, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("cst")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_cst, android.R.layout.simple_spinner_item);
            }
            if (strSDKType.equals("other")) {
                this.arrPrinterList = ArrayAdapter.createFromResource(this, R.array.printer_list_other, android.R.layout.simple_spinner_item);
            }
            this.arrPrinterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.PrinterName = this.arrPrinterList.getItem(0).toString();
            this.spnPrinterList.setAdapter(this.arrPrinterList);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true if Bluetooth was already on, or came on within 500 ms of calling enable;
     * returns false if there is no adapter or it is still off.
     */
    private boolean EnableBluetooth() {
        boolean bRet = false;
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.mBluetoothAdapter != null) {
            if (this.mBluetoothAdapter.isEnabled()) {
                bRet = true;
            } else {
                this.mBluetoothAdapter.enable();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (this.mBluetoothAdapter.isEnabled()) {
                    bRet = true;
                    Log.d("PRTLIB", "BTO_EnableBluetooth --> Open OK");
                }
            }
        } else {
            Log.d("SolvoVel", "Activity_Main --> EnableBluetooth " + "Bluetooth Adapter is null.");
        }
        return bRet;
    }

    /**
     * Switches on resultCode, not requestCode: 1 prints an image file, 2 sends a binary file, 3 is
     * the device-list result, 4 is the WiFi result. Cases that return skip super.onActivityResult;
     * cases that break reach it.
     */
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (resultCode) {
            case 1:
                try {
                    this.dialog = new ProgressDialog(this);
                    this.dialog.setMessage("Printing.....");
                    this.dialog.setProgress(100);
                    this.dialog.show();
                    // Printing runs on its own thread and reports through handler, so the progress
                    // dialog stays responsive.
                    new Thread() {
                        public void run() {
                            try {
                                String strImageFile = data.getExtras().getString("FilePath");
                                Bitmap bmp = BitmapFactory.decodeFile(strImageFile);
                                int height = bmp.getHeight();
                                // The print area height follows the bitmap: a 400-pixel-tall image
                                // gives printAreaSize("0", "200", "200", "400", "1").
                                HPRTPrinterHelper.printAreaSize("0", "200", "200", height + "", "1");
                                int printResult = HPRTPrinterHelper.Expanded("0", "0", bmp, 0);
                                if ("1".equals(Activity_Main.paper)) {
                                    HPRTPrinterHelper.Form();
                                }
                                HPRTPrinterHelper.Print();
                                // Print is sent whatever Expanded returned; only a positive
                                // Expanded result counts as success.
                                if (printResult > 0) {
                                    DaYin_XiaMen_Activity.this.handler.sendEmptyMessage(1);
                                    return;
                                }
                                DaYin_XiaMen_Activity.this.handler.sendEmptyMessage(0);
                            } catch (Exception e) {
                                DaYin_XiaMen_Activity.this.handler.sendEmptyMessage(0);
                            }
                        }
                    }.start();
                    return;
                } catch (Exception e) {
                    break;
                }
            case 2:
                try {
                    String strPRNFile = data.getExtras().getString("FilePath");
                    HPRTPrinterHelper.PrintBinaryFile(strPRNFile);
                    return;
                } catch (Exception e2) {
                    break;
                }
            case 3:
                try {
                    // An is_connected value of 0 means the device list connected the helper, so
                    // printing switches to DeviceType 1.
                    int state = data.getExtras().getInt("is_connected");
                    if (state == 0) {
                        this.DeviceType = 1;
                        this.txtTips.setText(this.thisCon.getString(R.string.activity_main_connected));
                        switch (HPRTPrinterHelper.getstatus()) {
                            case 0:
                                this.txtTips2.setText(getString(R.string.activity_Statues_ready));
                                break;
                            case 2:
                                this.txtTips2.setText(getString(R.string.activity_Statues_nopage));
                                break;
                            case 6:
                                this.txtTips2.setText(getString(R.string.activity_Statues_open));
                                break;
                            default:
                                this.txtTips2.setText(getString(R.string.activity_Statues_error));
                                break;
                        }
                        break;
                    }
                    this.txtTips.setText(this.thisCon.getString(R.string.activity_main_connecterr));
                    this.txtTips2.setText(getString(R.string.activity_Statues_error));
                    break;
                } catch (Exception e3) {
                    break;
                }
            case 4:
                try {
                    String scanResult = data.getExtras().getString("is_connected");
                    // A "NO" result shows the scan error; an address without a dot returns
                    // silently with no message.
                    if (scanResult.equals("NO")) {
                        this.txtTips.setText(this.thisCon.getString(R.string.activity_main_scan_error));
                        return;
                    }
                    String strIPAddress = data.getExtras().getString("IPAddress");
                    String strPort = data.getExtras().getString("Port");
                    if (strIPAddress == null || !strIPAddress.contains(".")) {
                        return;
                    }
                    // The model comes from the current spinner item, and the port string has the
                    // form "WiFi,<ip>,<port>".
                    HPRTPrinter = new HPRTPrinterHelper(this.thisCon, this.spnPrinterList.getSelectedItem().toString().trim());
                    int nPortType = HPRTPrinterHelper.PortOpen("WiFi," + strIPAddress + "," + strPort);
                    if (nPortType != 0) {
                        this.txtTips.setText(this.thisCon.getString(R.string.activity_main_connecterr));
                        return;
                    } else {
                        this.txtTips.setText(this.thisCon.getString(R.string.activity_main_connected));
                        return;
                    }
                } catch (Exception e4) {
                    break;
                }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint({"NewApi"})
    public void onClickConnect(View view) {
        // Every path first closes both the helper port and the Bluetooth link, so only one
        // connection is kept at a time.
        if (this.checkClick.isClickEvent()) {
            closeBt();
            try {
                if (HPRTPrinter != null) {
                    HPRTPrinterHelper.PortClose();
                }
                Intent serverIntent;
                if (view.getId() == R.id.btnBT) {
                    EnableBluetooth();
                    // On API 23 and above, missing coarse-location permission triggers a request
                    // with code 100, and the device list is not opened on this tap.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 100);
                        } else {
                            this.ConnectType = "Bluetooth";
                            serverIntent = new Intent(this.thisCon, Activity_DeviceList.class);
                            startActivityForResult(serverIntent, 3);
                        }
                    } else {
                        this.ConnectType = "Bluetooth";
                        serverIntent = new Intent(this.thisCon, Activity_DeviceList.class);
                        startActivityForResult(serverIntent, 3);
                    }
                } else if (view.getId() == R.id.btnWIFI) {
                    this.ConnectType = "WiFi";
                    serverIntent = new Intent(this.thisCon, Activity_Wifi.class);
                    serverIntent.putExtra("PN", this.PrinterName);
                    startActivityForResult(serverIntent, 4);
                } else if (view.getId() == R.id.btnUSB) {
                    this.ConnectType = "USB";
                    this.mUsbManager = (UsbManager) this.thisCon.getSystemService("usb");
                    Iterator<UsbDevice> deviceIterator = this.mUsbManager.getDeviceList().values().iterator();
                    boolean HavePrinter = false;
                    // Asks permission for every attached device that has a printer-class
                    // interface; each grant arrives in mUsbReceiver, which opens that device.
                    while (deviceIterator.hasNext()) {
                        this.device = deviceIterator.next();
                        int count = this.device.getInterfaceCount();
                        for (int i = 0; i < count; i++) {
                            UsbInterface intf = this.device.getInterface(i);
                            // 7 is the USB printer interface class
                            if (intf.getInterfaceClass() == 7) {
                                HavePrinter = true;
                                this.mUsbManager.requestPermission(this.device, this.mPermissionIntent);
                            }
                        }
                    }
                    // The hint is shown only when no attached device has a printer-class
                    // interface.
                    if (!HavePrinter) {
                        this.txtTips.setText(this.thisCon.getString(R.string.activity_main_connect_usb_printer));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void onClickbtnSetting(View view) {
        if (this.checkClick.isClickEvent()) {
            try {
                Intent myIntent = new Intent(this, Activity_Setting.class);
                startActivityForResult(myIntent, 1);
            } catch (Exception e) {
            }
        }
    }

    private void PrintSN() {
        try {
            // An empty or null serial number shows the data-error toast instead.
            String strSN = HPRTPrinterHelper.getPrintSN();
            if (TextUtils.isEmpty(strSN)) {
                Toast.makeText(this.thisCon, getString(R.string.activity_main_data_error), 0).show();
            } else {
                Toast.makeText(this.thisCon, strSN, 0).show();
            }
        } catch (Exception e) {
        }
    }

    private void ReverseFeed() {
        try {
            // Feeds the paper back by 50 units through the helper port.
            HPRTPrinterHelper.ReverseFeed(50);
        } catch (Exception e) {
        }
    }

    private void CapturePrinterFunction() {
        try {
            // The non-short-circuit | evaluates every comparison, but the result is the same as
            // with ||. Names outside these five leave button visibility as it was.
            if (this.PrinterName.equals("HM-T300") | this.PrinterName.equals("HM-A300") | this.PrinterName.equals("108B") | this.PrinterName.equals("R42") | this.PrinterName.equals("106B")) {
                this.btnCut.setVisibility(8);
                this.btnOpenCashDrawer.setVisibility(0);
                this.btn1DBarcodes.setVisibility(0);
                this.btnQRCode.setVisibility(0);
                this.btnPDF417.setVisibility(8);
                this.btnWIFI.setVisibility(8);
                this.btnBT.setVisibility(0);
                this.btnSampleReceipt.setVisibility(0);
                this.btnGetStatus.setVisibility(0);
            }
        } catch (Exception e) {
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // closeBt queues TaskClose before shutdown, and shutdown still runs tasks already
        // submitted, so the Bluetooth close still happens.
        closeBt();
        this.executor.shutdown();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (this.mUsbReceiver != null) {
                // registered on the application context in onCreate
                this.thisCon.unregisterReceiver(this.mUsbReceiver);
            }
            if (this.mReceiver != null) {
                unregisterReceiver(this.mReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void initListener() {
    }

    /**
     * Runs on the main thread, so it can set the labels even when the event is posted from an
     * executor thread by the IOCallBack methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DY(@NonNull Event.DY event) {
        switch (event.getMsg()) {
            case "1":
                this.txtTips.setText("打印机连接成功！");
                this.txtTips2.setText("打印机就绪！");
                return;
            case "2":
                this.txtTips.setText("请连接打印机！");
                this.txtTips2.setText("未获取到打印机状态！");
                return;
            case "3":
                this.txtTips.setText("请连接打印机！");
                this.txtTips2.setText("未获取到打印机状态！");
                return;
            default:
                // "bt@<address>" opens a Bluetooth connection to that address
                if (event.getMsg().startsWith("bt")) {
                    // The address is the text between the first and second "@"; a message starting
                    // with "bt" but lacking "@" throws ArrayIndexOutOfBoundsException here.
                    this.executor.submit(new TaskOpen(this.mBt, event.getMsg().split("@")[1], this));
                    return;
                }
                return;
        }
    }

    /**
     * Success callback for the Bluetooth link: DeviceType 0 routes confirmed prints to TaskPrint,
     * DY "1" makes the subscriber show the connected text, and DYBt "1" goes to any other
     * subscribers.
     */
    public void OnOpen() {
        this.DeviceType = 0;
        EventBus.getDefault().post(new Event.DY("1"));
        EventBus.getDefault().post(new Event.DYBt("1"));
        // The open runs on an executor thread, so the toast is posted to the main thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(DaYin_XiaMen_Activity.this, "设备连接成功", 0).show();
            }
        });
    }

    /**
     * Posts DY "2", which the subscriber shows as not connected.
     */
    public void OnOpenFailed() {
        EventBus.getDefault().post(new Event.DYBt("1"));
        EventBus.getDefault().post(new Event.DY("2"));
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(DaYin_XiaMen_Activity.this, "设备连接失败", 0).show();
            }
        });
    }

    /**
     * Posts DY "3", which resets the labels the same way as a failed open.
     */
    public void OnClose() {
        EventBus.getDefault().post(new Event.DY("3"));
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(DaYin_XiaMen_Activity.this, "设备断开连接成功", 0).show();
            }
        });
    }

    public void onClickDo(View view) {
        if (this.checkClick.isClickEvent()) {
            if (!HPRTPrinterHelper.IsOpened()) {
            }
            // The print button needs both click checks to pass before the confirmation dialog is
            // built; printing itself starts only from PrintConfirmListener.
            if (view.getId() == R.id.btnPrintTestPage) {
                if (StrUtil.isFastClick()) {
                    try {
                        this.dialogtishi = new MaterialDialog(this).setMessage("是否确定打印?").setPositiveButton("确定", new PrintConfirmListener()).setNegativeButton("取消", new DialogCancelListener());
                        this.dialogtishi.show();
                    } catch (Exception e) {
                    }
                }
            } else if (view.getId() == R.id.btnReverseFeed) {
                ReverseFeed();
            } else if (view.getId() == R.id.btn_background) {
                startActivity(new Intent(this, Activity_TextBackground.class));
            } else if (view.getId() == R.id.btn_printSN) {
                PrintSN();
            }
        }
    }

    public void onClickClose(View view) {
        closeBt();
    }

    /**
     * Shows a not-supported toast and sends nothing to the printer.
     */
    public void HMZ3Print() {
        Toast.makeText(this.thisCon, "暂不支持此型号", 0).show();
    }

    /**
     * Queues the print and returns at once; the result comes back as a toast from TaskPrint.
     */
    public void NM301Print() {
        this.executor.submit(new TaskPrint(this.mPos));
    }

    /**
     * Each step has its own try, so a failing PortClose or label update does not stop the
     * Bluetooth close from being queued. Called before a new connection, on the close button and
     * in onDestroy.
     */
    public void closeBt() {
        try {
            if (HPRTPrinter != null) {
                HPRTPrinterHelper.PortClose();
            }
            this.txtTips.setText(R.string.activity_main_tips);
            this.txtTips2.setText("未获取到打印机状态！");
        } catch (Exception e) {
        }
        try {
            this.executor.submit(new TaskClose(this.mBt));
        } catch (Exception e2) {
        }
    }
}
