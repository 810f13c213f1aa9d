package com.ak.zanjiahealth.browser.x5;

import android.app.Activity;
import android.content.Intent;

import com.ak.zanjiahealth.browser.BrowserActivity;

/**
 * The browser that UrlH5Config.toX5Browser opens. The X5 web engine is not part of this build, so
 * the page opens in the same Android WebView browser as BrowserActivity.
 */
public class BrowserX5Activity extends BrowserActivity {

    public static void toActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, BrowserX5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }
}
