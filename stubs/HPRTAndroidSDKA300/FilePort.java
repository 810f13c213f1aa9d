/*
 * Stand-in for the HPRT printer SDK (the port behind HPRTAndroidSDKA300.HPRTPrinterHelper).
 * No registry serves that SDK; this is a plain stand-in for a printer device.
 */
package HPRTAndroidSDKA300;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The printer device stand-in: every command it is sent is appended, one line each and in order,
 * to {@code <app files dir>/printer_output.txt} (the file the lvrenyang stand-in writes too),
 * prefixed "[HPRT] ".
 */
class FilePort implements IPort {

    static final String OUTPUT_FILE = "printer_output.txt";
    private static final Object LOCK = new Object();

    private final File file;
    private final String target;
    private boolean open = true;

    FilePort(Context context, String target) {
        this.file = new File(context.getFilesDir(), OUTPUT_FILE);
        this.target = target;
    }

    String getTarget() {
        return target;
    }

    @Override
    public boolean IsOpen() {
        return open;
    }

    @Override
    public int WriteData(String command) {
        if (!open) {
            return -1;
        }
        byte[] line = ("[HPRT] " + command + "\n").getBytes(StandardCharsets.UTF_8);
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

    @Override
    public boolean ClosePort() {
        if (!open) {
            return false;
        }
        WriteData("CLOSE " + target);
        open = false;
        return true;
    }
}
