/*
 * Stand-in for the HPRT printer SDK (HPRTAndroidSDKA300.HPRTPrinterHelper).
 * No registry serves that SDK; this is a plain stand-in for a printer device: it connects to no
 * printer but checks the connection target on this device and writes what would be printed, in
 * order, to {@code <app files dir>/printer_output.txt} (lines prefixed "[HPRT] ").
 */
package HPRTAndroidSDKA300;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.File;
import java.util.zip.CRC32;

/**
 * One printer port shared by the whole app (static). PortOpen returns 0 when the port is open,
 * -1 for a bad port setting and -2 when the device can't be reached (USB device without a printer
 * interface or permission). Print commands return -1 while no port is open.
 */
public class HPRTPrinterHelper {

    public static final String PRINT_NAME_A350 = "HM-A350";

    /** USB interface class of printers. */
    private static final int USB_CLASS_PRINTER = 7;

    private static Context context;
    private static String printerName = PRINT_NAME_A350;
    private static FilePort port;

    public HPRTPrinterHelper() {
    }

    public HPRTPrinterHelper(Context context, String printerName) {
        HPRTPrinterHelper.context = context.getApplicationContext();
        HPRTPrinterHelper.printerName = printerName;
    }

    /** Opens the USB printer; the app must hold USB permission for the device. */
    public static synchronized int PortOpen(UsbDevice device) {
        if (device == null || context == null) {
            return -1;
        }
        boolean printer = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == USB_CLASS_PRINTER) {
                printer = true;
            }
        }
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!printer || usb == null || !usb.hasPermission(device)) {
            return -2;
        }
        return open("USB " + device.getDeviceName());
    }

    /** Opens "WiFi,&lt;ip&gt;,&lt;port&gt;" (the only setting the app passes). */
    public static synchronized int PortOpen(String portSetting) {
        if (portSetting == null || context == null) {
            return -1;
        }
        String[] parts = portSetting.split(",");
        if (parts.length == 3 && "WiFi".equalsIgnoreCase(parts[0].trim())) {
            String ip = parts[1].trim();
            int tcpPort;
            try {
                tcpPort = Integer.parseInt(parts[2].trim());
            } catch (NumberFormatException e) {
                return -1;
            }
            if (!isIpv4(ip) || tcpPort < 1 || tcpPort > 65535) {
                return -1;
            }
            return open("WiFi " + ip + ":" + tcpPort);
        }
        return -1;
    }

    public static synchronized boolean PortClose() {
        if (port == null) {
            return false;
        }
        boolean closed = port.ClosePort();
        port = null;
        return closed;
    }

    public static synchronized boolean IsOpened() {
        return port != null && port.IsOpen();
    }

    /** 0: ready; -1: no port open. (The stand-in device never runs out of paper or opens its cover.) */
    public static synchronized int getstatus() {
        return IsOpened() ? 0 : -1;
    }

    /** Starts a label: offset, horizontal and vertical resolution, height and quantity. */
    public static synchronized int printAreaSize(String offset, String horizontal, String vertical, String height, String qty) {
        return write("AREA offset=" + offset + " h=" + horizontal + " v=" + vertical + " height=" + height + " qty=" + qty);
    }

    /** Puts a picture at x,y on the label; returns the bytes of its one-bit image, or -1. */
    public static synchronized int Expanded(String x, String y, Bitmap bitmap, int type) {
        if (bitmap == null || !IsOpened()) {
            return -1;
        }
        int bytes = (bitmap.getWidth() + 7) / 8 * bitmap.getHeight();
        if (write("IMAGE x=" + x + " y=" + y + " " + bitmap.getWidth() + "x" + bitmap.getHeight() + " type=" + type + " bytes=" + bytes) < 0) {
            return -1;
        }
        return bytes;
    }

    /** Feeds to the start of the next label. */
    public static synchronized int Form() {
        return write("FORM");
    }

    public static synchronized int Print() {
        return write("PRINT");
    }

    /** Sends a ready-made printer file as it is; returns its size, or -1. */
    public static synchronized int PrintBinaryFile(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || !IsOpened()) {
            return -1;
        }
        write("BINARY " + file.getName() + " bytes=" + file.length());
        return (int) file.length();
    }

    /** The serial number of the connected device (made from its connection), or "" when none is open. */
    public static synchronized String getPrintSN() {
        if (!IsOpened()) {
            return "";
        }
        CRC32 crc = new CRC32();
        crc.update((printerName + "|" + port.getTarget()).getBytes());
        return String.format("%08X", crc.getValue());
    }

    /** Pulls the paper back by n dots. */
    public static synchronized int ReverseFeed(int dots) {
        return write("REVERSE_FEED " + dots);
    }

    private static int open(String target) {
        PortClose();
        port = new FilePort(context, target);
        port.WriteData("OPEN " + target + " model=" + printerName);
        return 0;
    }

    private static int write(String command) {
        if (!IsOpened()) {
            return -1;
        }
        return port.WriteData(command) < 0 ? -1 : 0;
    }

    private static boolean isIpv4(String ip) {
        String[] octets = ip.split("\\.", -1);
        if (octets.length != 4) {
            return false;
        }
        for (String o : octets) {
            if (o.isEmpty() || o.length() > 3) {
                return false;
            }
            for (int i = 0; i < o.length(); i++) {
                if (!Character.isDigit(o.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(o) > 255) {
                return false;
            }
        }
        return true;
    }
}
