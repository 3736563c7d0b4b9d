/*
 * Chrome client that copies each title the WebView reports into the title bar, but only while the
 * activity's own title is empty. The superclass handler still runs first.
 */
package com.hd.audio;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity a) {
        activity = a;
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(activity.title)) {
            activity.titleView.setText(title);
        }
    }
}
