package com.example.mylibrary.browser;

import android.app.Activity;

import com.ak.zanjiahealth.browser.BrowserActivity;
import com.example.mylibrary.AuthorizeSingleBean;

import java.util.Map;

/**
 * Opens a page of the collaboration platform: its H5 address (AuthorizeSingleBean's h5url, set by
 * init) plus the page path and the parameters as a query string, in the app's browser.
 */
public class UrlH5Config {

    public static void toBrowser(Activity activity, String url, Map<String, Object> map) {
        StringBuilder address = new StringBuilder(AuthorizeSingleBean.getInstance().getH5url()).append(url);
        if (map != null && !map.isEmpty()) {
            String sep = url.contains("?") ? "&" : "?";
            for (Map.Entry<String, Object> e : map.entrySet()) {
                address.append(sep).append(e.getKey()).append('=').append(e.getValue());
                sep = "&";
            }
        }
        BrowserActivity.toActivity(activity, address.toString());
    }
}
