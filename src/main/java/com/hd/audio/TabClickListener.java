/*
 * On click, asks the person-info activity to take a photo with argument 4, unlike
 * TabClickListener2's 3.
 */
package com.hd.audio;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    TabClickListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.takePhoto(4);
    }
}
