/*
 * On click, starts the settings screen's logout by calling requestLogout on the activity.
 */
package com.hd.audio;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestLogout();
    }
}
