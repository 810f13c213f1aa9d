/*
 * Shows one web page, taken from the intent's Intent_URl, in a WebView with JavaScript and DOM
 * storage on and a user agent ending in SState.UA_END, and copies the page's title into the title
 * bar. onCreate calls init, initView, initData and initListener in that order, so the URL is read
 * and the WebView set up before anything loads. Pages call the host through the JsBridge object
 * registered under JS_NAME. The back arrow and system back both step through the web history
 * before the screen closes.
 */
package com.telvetro.sdklibrary.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telvetro.sdklibrary.R;
import com.telvetro.sdklibrary.Singleton;
import com.telvetro.sdklibrary.base.BaseAppCompatActivity;
import com.telvetro.sdklibrary.constant.SState;
import com.telvetro.sdklibrary.constant.SType;
import com.telvetro.sdklibrary.utils.LogUtil;

/**
 * The SDK's H5 pages (extra Intent_URl), with or without the title bar (isShowToolBar; its height
 * in dp setNavHeight when given). A page talks to the host through the JS object "ZJSdkNative":
 * postMessage(keyName, paramaters) reaches Singleton's message listener on the main thread; close()
 * ends the screen.
 */
public class WebOutShowActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Scripts on the page reach the bridge under this name, e.g.
     * window.ZJSdkNative.postMessage(...); changing it breaks every page that calls it.
     */
    public static final String JS_NAME = "ZJSdkNative";

    private View mCommonBack;
    private TextView mTitle;
    private WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_web);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mUrl = getIntent().getStringExtra(SType.Intent_URl);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        setImmerseLayout();
        setBottomBar();
        mCommonBack = findViewById(R.id.common_back);
        mTitle = findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        View titleBar = findViewById(R.id.lay_titleBar);
        boolean showToolBar = getIntent().getBooleanExtra("isShowToolBar", true);
        titleBar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        // A height in dp, 0 when the extra is absent; it replaces the layout's height only for a
        // shown bar and a positive value, so 48 at a density of 3 gives a 144 px bar.
        int navHeight = getIntent().getIntExtra("setNavHeight", 0);
        if (showToolBar && navHeight > 0) {
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, navHeight, getResources().getDisplayMetrics());
            titleBar.setLayoutParams(lp);
        }
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Appends to the WebView's default agent rather than replacing it, so the engine's own
        // tokens stay in the string.
        settings.setUserAgentString(settings.getUserAgentString() + SState.UA_END);
        // Without a WebViewClient, links the page follows would be handed to another app instead
        // of loading in this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle.setText(title);
            }
        });
        mWebView.addJavascriptInterface(new JsBridge(), JS_NAME);
    }

    @Override
    protected void initData() {
        LogUtil.e("--- WebOutShowActivity load " + mUrl);
        // A missing extra leaves the WebView blank rather than loading a null URL.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected void initListener() {
        mCommonBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The back arrow comes here too: each press returns one page in the web history, and the
        // activity closes only when no history is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /** The page's side of the bridge; its calls arrive off the main thread. */
    public class JsBridge {
        @JavascriptInterface
        public void postMessage(final String keyName, final String paramaters) {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // the listener call and finish are moved to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the message is delivered, so one set after the
                    // page loaded still receives it; with none set the message is dropped. It gets
                    // mWebView so it can answer the page.
                    if (Singleton.getInstance().mMyMsgListenser != null) {
                        Singleton.getInstance().mMyMsgListenser.myHandelMsg(keyName, paramaters, mWebView);
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
