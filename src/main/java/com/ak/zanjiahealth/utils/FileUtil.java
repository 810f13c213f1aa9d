package com.ak.zanjiahealth.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtil {

    /**
     * The one file the hand-written signature is saved to and uploaded from: the same path on
     * every call, in the app's private files folder.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "signature.png");
    }
}
