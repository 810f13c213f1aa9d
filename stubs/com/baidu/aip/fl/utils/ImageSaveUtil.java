/*
 * Stand-in for the Baidu face-liveness kit (com.baidu.aip.fl.utils.ImageSaveUtil). No registry
 * reachable here serves that vendor SDK, so this is written from the project's calls:
 * loadCameraBitmapPath(context, fileName), the path of a picture the face screen saved under that
 * name, and saveCameraBitmap, which that screen saves it with.
 */
package com.baidu.aip.fl.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveUtil {

    private ImageSaveUtil() {
    }

    /** Saves the picture as JPEG in the app's files directory under fileName. */
    public static void saveCameraBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    /** The absolute path a picture saved under fileName has. */
    public static String loadCameraBitmapPath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
