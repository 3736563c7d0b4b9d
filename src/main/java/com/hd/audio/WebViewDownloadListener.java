/*
 * Turns a WebView download into an ACTION_VIEW intent for its URL, so another app handles the
 * download. Null URLs and schemes other than http or https are ignored.
 */
package com.hd.audio;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebViewDownloadListener implements DownloadListener {
    final WebViewActivity activity;

    WebViewDownloadListener(WebViewActivity a) {
        activity = a;
    }

    public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
