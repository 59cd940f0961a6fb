/*
 * Loads the page named by the "url" intent extra into a WebView that runs JavaScript, accepts
 * cookies and keeps every link navigation inside itself. With no extra, the view stays blank.
 */
package com.pririvik.androidapp.activities

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.pririvik.androidapp.R

class BlankWebViewActivity : AppCompatActivity() {
    lateinit var webView: WebView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_blank_webview)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true;
        webView.webViewClient = object : WebViewClient() {
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView. A null url is ignored.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { view?.loadUrl(it) }
                return true
            }
        }
        val url = intent.getStringExtra("url");
        val cookieManager: CookieManager = CookieManager.getInstance();
        // Cookie acceptance is switched on before loadUrl, so the first request can already store
        // cookies.
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().setAcceptCookie(true)
        val cookies: String? = cookieManager.getCookie("https://www.sports-portal.example")
        if(url != null){
            webView.loadUrl(url)
        }
    }

}
