/*
 * Shows a full-screen WebView that loads AppConstants.privacyLink, with JavaScript enabled and
 * page loading handled by a WebViewClientImpl built with this activity.
 */
package com.torlalin.multiplephotoblender;

import listeners.WebViewClientImpl;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseActivity;

import config.AppConstants;

public class WebActivity extends BaseActivity {
    public WebView web;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The WebView is taken from the activity_web layout, so setContentView must run before
        // this lookup.
        web = (WebView) findViewById(R.id.web);

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        web.setWebViewClient(new WebViewClientImpl(this));
        web.loadUrl(AppConstants.privacyLink);
    }

    @Override
    public void onBackPressed() {
        // Only delegates to BaseActivity; nothing here moves back through the WebView's page
        // history.
        super.onBackPressed();
    }
}
