/*
 * On click, walks every key of the activity's signinDayNums map and calls requestGetGift with each
 * mapped value. That sends one request per ExpiryType entry, and nothing if the map is empty.
 */
package com.hd.audio;

import android.view.View;

import com.hd.config.ExpiryType;

import java.util.Iterator;

class SinginRecordClickListener implements View.OnClickListener {
    final SinginActivity activity;

    SinginRecordClickListener(SinginActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        Iterator<ExpiryType> iter = activity.signinDayNums.keySet().iterator();
        while (iter.hasNext()) {
            ExpiryType et = iter.next();
            activity.requestGetGift(activity.signinDayNums.get(et));
        }
    }
}
