/*
 * Stand-in for the lvrenyang printer SDK (com.lvrenyang.io.Pos).
 * No registry serves that SDK; this is a plain stand-in for a receipt printer: each command goes
 * to the connection set with Set (see BTPrinting for where it ends up).
 */
package com.lvrenyang.io;

import android.graphics.Bitmap;

/** Receipt printer commands over a connection. Commands sent while not connected are lost. */
public class Pos {

    private BTPrinting io;

    public void Set(BTPrinting io) {
        this.io = io;
    }

    /** 0 left, 1 centre, 2 right, for the lines that follow. */
    public void POS_S_Align(int align) {
        send("ALIGN " + align);
    }

    /** Prints text starting at dot x, scaled by widthTimes/heightTimes, in a font type and style. */
    public void POS_S_TextOut(String text, String encoding, int x, int widthTimes, int heightTimes, int fontType, int fontStyle) {
        send("TEXT x=" + x + " w=" + widthTimes + " h=" + heightTimes + " font=" + fontType + " style=" + fontStyle
                + " " + encoding + " " + text);
    }

    public void POS_FeedLine() {
        send("FEED");
    }

    /** Prints a picture scaled to width dots; only its size and settings are recorded. */
    public void POS_PrintPicture(Bitmap bitmap, int width, int binaryAlgorithm, int compressMethod) {
        if (bitmap == null) {
            return;
        }
        send("IMAGE " + bitmap.getWidth() + "x" + bitmap.getHeight() + " width=" + width
                + " binary=" + binaryAlgorithm + " compress=" + compressMethod);
    }

    public void POS_CutPaper() {
        send("CUT");
    }

    /** Beeps count times, each millis long. */
    public void POS_Beep(int count, int millis) {
        send("BEEP " + count + "x" + millis + "ms");
    }

    /** Opens cash drawer id with a pulse of duration ms. */
    public void POS_KickDrawer(int id, int duration) {
        send("DRAWER " + id + " " + duration + "ms");
    }

    /**
     * Asks the printer for its status byte; true with status[0] = 0x12 (online, no error) when
     * it answered, false when it is not connected. timeout and retries bound the wait on a real link.
     */
    public boolean POS_QueryStatus(byte[] status, int timeout, int retries) {
        if (send("STATUS?") < 0) {
            return false;
        }
        if (status != null && status.length > 0) {
            status[0] = 0x12;
        }
        return true;
    }

    private int send(String command) {
        return io == null ? -1 : io.Write(command);
    }
}
