package com.telvetro.sdklibrary.utils;

/** Address joining for paths the server hands out. */
public class NetUtils {

    /**
     * A full address: the path as it is when it already is one (http/https), else the host and the
     * path joined by one "/". "" for an empty path.
     */
    public static String Judgeurl(String path, String host) {
        if (StringUtils.isEmptyWithNullStr(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String h = host == null ? "" : host;
        if (h.endsWith("/") && path.startsWith("/")) {
            return h + path.substring(1);
        }
        if (!h.isEmpty() && !h.endsWith("/") && !path.startsWith("/")) {
            return h + "/" + path;
        }
        return h + path;
    }
}
