/*
 * Hands each response directly to SettingActivity.onLogoutResponse, without a handler hop, on the
 * thread that invokes the callback.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SettingResultCallback implements ResponseCallback {
    final SettingActivity activity;

    SettingResultCallback(SettingActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Result result) {
        activity.onLogoutResponse(result);
    }
}
