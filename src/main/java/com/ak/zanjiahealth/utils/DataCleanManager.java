/*
 * Measures and empties the app's internal cache folder and, when one exists, its external cache
 * folder. getFolderSize sums file lengths recursively, and getFormatSize turns the total into KB,
 * MB or GB text. deleteContents removes children depth-first. getExternalCacheDir can return null,
 * for example with no external storage, and then only the internal folder is used.
 */
package com.ak.zanjiahealth.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除
 */
public class DataCleanManager {

    /**
     * Size of the internal and external cache folders together, as text such as "0.0KB", "1.25MB".
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the internal and external cache folders (the folders stay).
     */
    public static void clearIntExtCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes, so a file removed during the walk does not
        // break the sum.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null on an I/O error or a non-directory, and such a folder then adds
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory's contents are removed first because File.delete only removes empty
                // directories.
                deleteContents(child);
            }
            // delete's result is ignored, so an undeletable file stays and the loop goes on.
            child.delete();
        }
    }

    private static String getFormatSize(long bytes) {
        // For example, 1536 bytes gives 1.5, shown as "1.5KB", and 1,572,864 bytes gives 1.5 MB,
        // shown as "1.50MB". 1,048,575 bytes is just under 1024 KB, so it rounds to "1024.0KB".
        double kilo = bytes / 1024.0;
        if (kilo < 1024) {
            return new BigDecimal(kilo).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mega = kilo / 1024;
        if (mega < 1024) {
            return new BigDecimal(mega).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double giga = mega / 1024;
        return new BigDecimal(giga).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
