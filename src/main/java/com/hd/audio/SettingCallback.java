/*
 * Passes a response result straight to SettingActivity.onUpdateResponse on whatever thread
 * delivers it, with no handler or UI-thread hop.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SettingCallback implements ResponseCallback {
    final SettingActivity activity;

    SettingCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(Result result) {
        this.activity.onUpdateResponse(result);
    }
}
