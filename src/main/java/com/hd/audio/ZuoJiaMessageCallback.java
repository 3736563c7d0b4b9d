/*
 * Relays each response to the garage activity's handler. Its what code is chosen at construction,
 * so one class can serve several request types.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class ZuoJiaMessageCallback implements ResponseCallback {
    final ZuoJiaActivity activity;
    final int what;

    ZuoJiaMessageCallback(ZuoJiaActivity a, int w) {
        activity = a;
        what = w;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(what, result));
    }
}
