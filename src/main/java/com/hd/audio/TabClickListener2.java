/*
 * On click, asks the person-info activity to take a photo with argument 3, unlike
 * TabClickListener's 4.
 */
package com.hd.audio;

import android.view.View;

class TabClickListener2 implements View.OnClickListener {
    final PersonInfoActivity activity;

    TabClickListener2(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.takePhoto(3);
    }
}
