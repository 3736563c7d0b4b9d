/*
 * Turns the payment page's outcome into an activity result. onJsAlert parses the alert text. It
 * sets result 1001 with order extras when returnCode is "100", sets 1002 otherwise, and then
 * finishes the activity. onProgressChanged scales page progress for the window progress bar.
 */
package com.hd.audio;

import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hd.chat.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PayWebChromeClient extends WebChromeClient {
    final PayResultForWebActivity activity;

    PayWebChromeClient(PayResultForWebActivity payResultForWebActivity) {
        this.activity = payResultForWebActivity;
    }

    // The pay page reports its result as JSON through a JavaScript alert
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        JSONObject json = JsonUtils.toJsonObject((Object) message);
        try {
            String code = json.getString("returnCode");
            String desc = json.getString("returnDesc");
            // Only the string "100" takes the path with extras, and any other code shows
            // returnDesc as a toast. If either key is missing, a JSONException is thrown and the
            // result becomes 1002.
            if (code.equals("100")) {
                JSONObject data = JsonUtils.toJsonObject((Object) json.getString("returnData"));
                Intent intent = new Intent();
                // tradeno is added only when it is present and non-null, whereas a missing
                // ordercode throws and falls to the catch.
                if (!data.isNull("tradeno")) {
                    intent.putExtra("tradeno", data.getString("tradeno"));
                }
                intent.putExtra("ordercode", data.getString("ordercode"));
                this.activity.setResult(1001, intent);
            } else {
                this.activity.showToast(desc);
                this.activity.setResult(1002, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.setResult(1002, null);
        }
        this.activity.finish();
        // Cancelling the JsResult closes the alert without showing a dialog, and returning true
        // tells WebView the alert was handled here.
        result.cancel();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView reports 0 to 100 and Activity.setProgress expects 0 to 10000, so 50 becomes
        // 5000.
        this.activity.setProgress(newProgress * 100);
    }
}
