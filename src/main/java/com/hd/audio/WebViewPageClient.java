package com.hd.audio;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hd.common.Logger;
import com.xc.yiux.R;

/**
 * Keeps every navigation inside the WebView of WebViewActivity and shows a wait dialog while each
 * page loads.
 */
class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.showLoading(R.string.web_wait, true, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.hideLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.hideLoading();
        this.activity.showToast("Sorry! " + description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logWarn("webview", "loadUrl:" + url);
        // Links open in this WebView instead of an external browser.
        view.loadUrl(url);
        return true;
    }
}
