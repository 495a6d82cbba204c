package com.alvebex.hongtaistaff.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;

/**
 * Shows the page of a banner (type "1"), whose address comes in the "url" extra.
 */
public class BannerDetailActivity extends BaseActivity {

    WebView webView;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_banner_detail, null);
        webView = view.findViewById(R.id.web_view);
        return view;
    }

    @Override
    public void initData() {
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public String setTopTitle() {
        return "详情";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
