/*
 * Back control for the web screen: it steps back in the WebView history when historyEnabled is set
 * and history exists, and otherwise finishes the activity.
 */
package com.hd.audio;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        if (activity.historyEnabled && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
