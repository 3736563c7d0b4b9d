/*
 * Click handler bound to one VersionInfo at construction; it passes that version's download URL
 * and name to SettingActivity.openDownloadUrl.
 */
package com.hd.audio;

import android.view.View;

import com.hd.model.VersionInfo;

class SettingItemClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final VersionInfo versionInfo;

    SettingItemClickListener(SettingActivity a, VersionInfo v) {
        activity = a;
        versionInfo = v;
    }

    public void onClick(View v) {
        activity.openDownloadUrl(versionInfo.downUrl, versionInfo.name);
    }
}
