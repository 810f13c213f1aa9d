package com.ak.zanjiahealth.utils;

import android.media.MediaMetadataRetriever;

import com.ak.zanjiahealth.http.MD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字符串与点击相关的小工具
 */
public class StrUtil {

    /**
     * Taps closer together than this are treated as one.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * Returns true when the tap may proceed, i.e. at least MIN_CLICK_DELAY_TIME ms have passed
     * since the last tap that was let through; false for a repeated fast tap.
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * 32 位小写 MD5（UTF-8）
     */
    public static String md5(String string) {
        return MD5Utils.encodeByMD5(string);
    }

    /**
     * 手机号中间四位打星：13812345678 -> 138****5678. A null or too short number throws.
     */
    public static String makephonexing(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Bytes after the TOC byte of one AMR-NB frame, by frame type. */
    private static final int[] AMR_NB_FRAME_SIZES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    /**
     * 语音时长（秒）。An AMR-NB file ("#!AMR\n") is measured by counting its 20 ms frames; any
     * other file by the platform's metadata. An unreadable file gives 0.
     */
    public static double getAmrDuration(File file) {
        byte[] header = new byte[6];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            if (in.read(header) == 6 && "#!AMR\n".equals(new String(header, "ISO-8859-1"))) {
                long frames = 0;
                int toc;
                while ((toc = in.read()) != -1) {
                    int size = AMR_NB_FRAME_SIZES[(toc >> 3) & 0x0F];
                    long skipped = 0;
                    while (skipped < size) {
                        long n = in.skip(size - skipped);
                        if (n <= 0) {
                            break;
                        }
                        skipped += n;
                    }
                    if (skipped < size) {
                        break;
                    }
                    frames++;
                }
                return frames * 0.02;
            }
        } catch (IOException e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) / 1000.0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
