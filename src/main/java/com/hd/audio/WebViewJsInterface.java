/*
 * Bridge whose annotated methods page scripts can call. One finishes the activity, one adds points
 * or loads a URL, and one posts message 101 to the handler after a 100 ms delay.
 */
package com.hd.audio;

import android.webkit.JavascriptInterface;

public class WebViewJsInterface {
    final WebViewActivity activity;

    public WebViewJsInterface(WebViewActivity a) {
        activity = a;
    }

    @JavascriptInterface
    public void DownActCloseJs(int num) {
        activity.finish();
    }

    @JavascriptInterface
    public void DownActJs(int pointType, int points, String url) {
        // Only pointType 100 credits points; any other value treats the call as a request to load
        // url.
        if (pointType == 100) {
            WebViewActivity.addPointsOf(activity, points);
        } else {
            activity.requestWeb(url);
        }
    }

    @JavascriptInterface
    public void requestJs(int data) {
        activity.handler.sendEmptyMessageDelayed(101, 100);
    }
}
