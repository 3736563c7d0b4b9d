/*
 * On click, asks the person-info activity to pick a photo with argument 2, which differs from
 * PersonInfoClickListener2's argument 1.
 */
package com.hd.audio;

import android.view.View;

class PersonInfoClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoClickListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickPhoto(2);
    }
}
