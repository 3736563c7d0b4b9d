/*
 * Drives the payment WebView's loading feedback and navigation. A loading dialog is shown when
 * each page starts and hidden when it finishes. Load errors become a toast, and every link is
 * loaded back into the activity's own webView after a query repair.
 */
package com.hd.audio;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hd.common.Logger;
import com.xc.yiux.R;

class PayWebViewClient extends WebViewClient {
    final PayResultForWebActivity activity;

    PayWebViewClient(PayResultForWebActivity payResultForWebActivity) {
        this.activity = payResultForWebActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.showLoading(R.string.web_wait, true, null);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.showToast("Sorry! " + description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Repair a second '?' in the redirect so the parameters are parsed
        if (url.indexOf("action=SuspendUrlYee?") > 0) {
            // The check uses > 0, so a match at index 0 is left unchanged. For example,
            // ...action=SuspendUrlYee?x=1 becomes ...action=SuspendUrlYee&x=1.
            url = url.replace("action=SuspendUrlYee?", "action=SuspendUrlYee&");
        }
        Logger.logWarn("webpaydate", "payLoadUrl:" + url);
        // Loading the URL here and returning true keeps navigation inside this WebView rather than
        // handing it to another app.
        this.activity.webView.loadUrl(url);
        return true;
    }
}
