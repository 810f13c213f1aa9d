package com.ak.zanjiahealth.utils;

import com.ak.zanjiahealth.config.AppConfig;

/**
 * 服务器返回的相对路径补全为完整地址
 */
public class FileUrlUtil {

    /**
     * A file path from the server (head icon, menu icon, voice file) as a full address on the
     * resource host. A full http(s) address is returned as it is; null becomes "".
     */
    public static String getUrl(String path) {
        if (path == null || path.trim().isEmpty()) {
            return "";
        }
        if (isFullUrl(path)) {
            return path;
        }
        return join(AppConfig.apiUrls.resourceUrl(), path);
    }

    /**
     * The same as getUrl, for image paths.
     */
    public static String getImageFullUrl(String path) {
        return getUrl(path);
    }

    /**
     * An H5 page path such as "/doctor/doctor-info" on AppConfig.H5_HOST. A full http(s) address
     * is returned as it is; null becomes "".
     */
    public static String getH5Url(String path) {
        if (path == null) {
            return "";
        }
        if (isFullUrl(path)) {
            return path;
        }
        return join(AppConfig.H5_HOST, path);
    }

    private static boolean isFullUrl(String path) {
        String p = path.trim().toLowerCase();
        return p.startsWith("http://") || p.startsWith("https://");
    }

    private static String join(String host, String path) {
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }
}
