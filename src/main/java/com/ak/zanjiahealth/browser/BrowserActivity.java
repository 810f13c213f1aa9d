package com.ak.zanjiahealth.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ak.zanjiahealth.R;
import com.ak.zanjiahealth.config.UrlH5Config;
import com.ak.zanjiahealth.module.bean.ReadHealthyConditionBean;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;
import com.ak.zanjiahealth.view.main.autograph.AutographActivity;
import com.ak.zanjiahealth.view.main.readhealthtcard.ReadHealthyCardActivity;
import com.ak.zanjiahealth.widget.TitleView;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The in-app browser of the H5 pages: loads the address it is started with, sending the page
 * headers of {@link UrlH5Config#getWebViewHeader}, shows the page's title, goes back through the
 * page history before closing, and shows the error page when the address is empty or fails to
 * load. The page asks for the signature pad and the resident-card picker through the script object
 * {@link #JS_NAME} ({@link PageBridge}); results that other screens post for the page (an uploaded
 * picture's address, the resident chosen in the picker) are handed to the page's script.
 */
public class BrowserActivity extends CommonAppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHARE = "share";
    public static final String JS_NAME = "android";

    TextView tvScan;
    TextView tvRecord;
    TextView tvRightBtn;
    TextView tvQianyuejilu;
    ImageView tvTopPlus;
    TextView tvApplicationRecord;
    TextView tvRecordAcceptance;
    ProgressBar regReqCodeGifView;
    TextView tvLeftHint;
    AutoRelativeLayout rlLeft;
    TitleView titleView;
    TextView tvFinish;
    ImageView backButton;
    AutoRelativeLayout errorPage;
    TextView tvShare;
    TextView tvCollection;
    TextView tv_tjjl;

    WebView webView;
    BaseWebChromeClient chromeClient;
    private String url;
    /** The picker's last filters (GojsoncardCondition), kept to reopen it with them. */
    ReadHealthyConditionBean readHealthyConditionBean;

    public static void toActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    public static void toActivity(Activity activity, String url, int share) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHARE, share);
        activity.startActivity(intent);
    }

    /** With an empty url this opens straight on the error page under the given title. */
    public static void toActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    /** The tuberculosis (肺结核) pages; they open in the same browser. */
    public static void fjhtoActivity(Activity activity, String url) {
        toActivity(activity, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        initCreate();
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra(EXTRA_URL);
        eventBusRegister();
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.getTvTitle().setText(title == null ? "" : title);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PageBridge(), JS_NAME);
        chromeClient = new BaseWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                regReqCodeGifView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title given by the caller stays.
                if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)) && !TextUtils.isEmpty(title)) {
                    titleView.getTvTitle().setText(title);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                regReqCodeGifView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                regReqCodeGifView.setVisibility(View.GONE);
                tvFinish.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request == null || request.isForMainFrame()) {
                    showError();
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(url)) {
            showError();
            return;
        }
        load(url);
    }

    @Override
    protected void initListener() {
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    load(url);
                }
            }
        });
    }

    private void load(String address) {
        errorPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(address, UrlH5Config.getWebViewHeader(this));
    }

    private void showError() {
        regReqCodeGifView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorPage.setVisibility(View.VISIBLE);
    }

    /** Calls the page's function of that name with the text as its one argument. */
    private void callPage(String function, String value) {
        if (webView != null) {
            webView.evaluateJavascript(function + "(" + JSONObject.quote(value == null ? "" : value) + ")", null);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
            default:
                // The other title buttons stay hidden: nothing in the app shows them.
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chromeClient == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            chromeClient.quxiao(requestCode, resultCode, data);
        } else if (requestCode == BaseWebChromeClient.FILECHOOSER_RESULTCODE) {
            chromeClient.filechooserResult(requestCode, resultCode, data);
        } else if (requestCode == BaseWebChromeClient.FILECHOOSER_5_RESULTCODE) {
            chromeClient.filechooserResult5(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** The resident chosen in ReadHealthyCardActivity, as JSON, goes to the page's form. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void healthycard(Event.Gojsoncard event) {
        callPage("healthycard", event.getMsg());
    }

    /** The page asks for the resident-card picker, which reopens with its last filters. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void healthycard(Event.GoHealthycard event) {
        ReadHealthyCardActivity.toActivity(this, readHealthyConditionBean);
    }

    /** The page asks for the signature pad; the drawing's address comes back through ImUrl. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void H5gosign(Event.H5gosign event) {
        AutographActivity.toActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GojsoncardCondition(Event.GojsoncardCondition event) {
        readHealthyConditionBean = event.getReadHealthyConditionBean();
    }

    /** Address of an uploaded picture (signature, ID card, insurance card) for the page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImUrl(Event.ImUrl event) {
        callPage("ImUrl", event.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void H5Usergetfacetoh5(Event.H5Usergetfacetoh5 event) {
        callPage("H5Usergetfacetoh5", event.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void H5Doctorgetfaceok(Event.H5Doctorgetfaceok event) {
        callPage("H5Doctorgetfaceok", event.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void H5Doctorcheckfacemaintoother(Event.H5Doctorcheckfacemaintoother event) {
        callPage("H5Doctorcheckfacemaintoother", event.getMsg());
    }

    /** The page's requests to the app, as window.android.H5gosign() and GoHealthycard(); calls arrive off the main thread. */
    public static class PageBridge {
        @JavascriptInterface
        public void H5gosign() {
            EventBus.getDefault().post(new Event.H5gosign());
        }

        @JavascriptInterface
        public void GoHealthycard() {
            EventBus.getDefault().post(new Event.GoHealthycard());
        }
    }
}
