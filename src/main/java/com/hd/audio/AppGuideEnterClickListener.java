/*
 * On a click of the guide's enter control, starts MainActivity with two serializable extras copied
 * from the guide's own launch intent: ext_normal and the AppConfig.infoKey entry. It then finishes
 * the guide so that Back does not return to it.
 */
package com.hd.audio;

import android.content.Intent;
import android.view.View;

import com.hd.wiwi.main.MainActivity;
import com.hd.config.AppConfig;

class AppGuideEnterClickListener implements View.OnClickListener {
    final AppGuideActivity activity;

    AppGuideEnterClickListener(AppGuideActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("ext_normal",
                activity.getIntent().getSerializableExtra("ext_normal"));
        mainIntent.putExtra(AppConfig.infoKey,
                activity.getIntent().getSerializableExtra(AppConfig.infoKey));
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
