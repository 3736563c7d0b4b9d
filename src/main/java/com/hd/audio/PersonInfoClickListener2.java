/*
 * On click, asks the person-info activity to pick a photo with argument 1, which differs from
 * PersonInfoClickListener's argument 2.
 */
package com.hd.audio;

import android.view.View;

class PersonInfoClickListener2 implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoClickListener2(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickPhoto(1);
    }
}
