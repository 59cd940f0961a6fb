/*
 * Sets up a WebView around one base URL and limits where its links go. Each setup method enables
 * JavaScript, DOM storage and wide viewport, and registers a separate anonymous WebViewClient on
 * the view, so this instance itself is never registered. Each then loads the base URL and allows
 * third-party cookies. Initialize redirects links containing the base URL back to it and lets
 * other links through, closing the optional progress dialog on page finish or after five seconds.
 * InitializeSingleURL does the reverse, keeping the view on the base URL.
 */
package com.pririvik.androidapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AppWebViewClient
/**
 * Customized WebViewClient that keeps users on the configured page
 * when links are clicked.
 */
extends WebViewClient {
    public WebView webView;
    public String url;
    public ProgressDialog progressDialog;
    public static final String TAG = AppWebViewClient.class.getSimpleName();

    /**
     * Constructor
     */
    public AppWebViewClient(Context context, WebView webView, String url) {

        this.webView = webView;
        this.url = url;
    }
    /**
     * Constructor
     */
    public AppWebViewClient(Context context, WebView webView, String url,ProgressDialog progressDialog) {

        this.webView = webView;
        this.url = url;

        this.progressDialog = progressDialog;
        // The dialog appears as soon as the client is built, before any load starts, so it must be
        // non-null.
        progressDialog.show();
    }

    public void Initialize() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Fallback dismissal after 5000 ms even if no page finishes; new Handler() binds to the
        // calling thread's Looper, so Initialize needs a Looper thread such as the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        }, 5000);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A substring test: with base URL B, a link to B plus a query string matches and
                // reloads plain B, dropping the query; returning true stops the WebView from
                // loading the clicked URL itself.
                if (url.contains(AppWebViewClient.this.url)) {
                    view.loadUrl(AppWebViewClient.this.url);
                    Log.i(TAG, "Processing webview url click...");
                    return true;
                } else {
                    // The default WebViewClient returns false here, so the WebView loads the
                    // clicked URL itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        webView.loadUrl(this.url);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    public void InitializeSingleURL() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Inverse rule: any link whose URL does not contain the base URL is replaced by a
                // load of the base URL.
                if (url.contains(AppWebViewClient.this.url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    view.loadUrl(AppWebViewClient.this.url);
                    Log.i(TAG, "Processing webview url click...");
                    return true;
                }
            }
        });

        webView.loadUrl(this.url);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
