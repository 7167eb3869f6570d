package com.bravetor.qzmwh.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.cons.ParamCons;

/**
 * Full-screen web page opened by WelcomeActivity when the remote switch says isWap 1. It shows
 * the page under the ParamCons.wapUrl extra.
 */
public class ThirdWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_third_web);
        ButterKnife.bind(this);

        // The page is a web app, so scripts must run; its links stay in this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(ParamCons.wapUrl));
    }
}
