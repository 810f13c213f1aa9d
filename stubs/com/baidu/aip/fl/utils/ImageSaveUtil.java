/*
 * Stand-in for the Baidu face-liveness kit (com.baidu.aip.fl.utils.ImageSaveUtil). No registry
 * reachable here serves that vendor SDK, so this is written from the project's calls:
 * loadCameraBitmapPath(context, fileName), the path of a picture the face screen saved under that
 * name.
 */
package com.baidu.aip.fl.utils;

import android.content.Context;

import java.io.File;

public class ImageSaveUtil {

    private ImageSaveUtil() {
    }

    /** The absolute path a picture saved under fileName has. */
    public static String loadCameraBitmapPath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
