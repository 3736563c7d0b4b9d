/*
 * On refresh, calls ZuoJiaActivity.requestPageOf with the activity and the constant 10001.
 */
package com.hd.audio;

import com.hd.callback.NotifyCallback;

class ZuoJiaRefreshListener implements NotifyCallback {
    final ZuoJiaActivity activity;

    ZuoJiaRefreshListener(ZuoJiaActivity a) {
        activity = a;
    }

    @Override
    public void onNotify() {
        ZuoJiaActivity.requestPageOf(activity, 10001);
    }
}
