/*
 * Stand-in for the lvrenyang printer SDK (com.lvrenyang.io.BTPrinting).
 * No registry serves that SDK; this is a plain stand-in for a Bluetooth printer device: it checks
 * the address and the device's Bluetooth adapter, then writes what would be printed, in order, to
 * {@code <app files dir>/printer_output.txt} (lines prefixed "[POS] ").
 */
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A Bluetooth printer connection. */
public class BTPrinting {

    static final String OUTPUT_FILE = "printer_output.txt";
    private static final Object LOCK = new Object();

    private IOCallBack callBack;
    private File file;
    private String address;
    private boolean opened;

    public void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Connects to the printer at this Bluetooth address; the adapter must be on. Calls OnOpen or
     * OnOpenFailed and returns whether it opened.
     */
    public boolean Open(String address, Context context) {
        Close();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String upper = address == null ? null : address.trim().toUpperCase();
        boolean ok = context != null && upper != null && BluetoothAdapter.checkBluetoothAddress(upper)
                && adapter != null && adapter.isEnabled();
        if (ok) {
            synchronized (this) {
                this.file = new File(context.getFilesDir(), OUTPUT_FILE);
                this.address = adapter.getRemoteDevice(upper).getAddress();
                this.opened = true;
            }
            ok = Write("OPEN Bluetooth " + this.address) >= 0;
            if (!ok) {
                opened = false;
            }
        }
        if (callBack != null) {
            if (ok) {
                callBack.OnOpen();
            } else {
                callBack.OnOpenFailed();
            }
        }
        return ok;
    }

    /** Disconnects; calls OnClose when a connection was open. */
    public void Close() {
        synchronized (this) {
            if (!opened) {
                return;
            }
            Write("CLOSE Bluetooth " + address);
            opened = false;
        }
        if (callBack != null) {
            callBack.OnClose();
        }
    }

    public synchronized boolean IsOpened() {
        return opened;
    }

    /** Sends one printer command line; returns the bytes sent, or -1 when not connected. */
    public synchronized int Write(String command) {
        if (!opened) {
            return -1;
        }
        byte[] line = ("[POS] " + command + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (LOCK) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(line);
            } catch (IOException e) {
                return -1;
            }
        }
        return line.length;
    }
}
