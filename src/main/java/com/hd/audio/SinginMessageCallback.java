/*
 * Relays each response Result to the sign-in activity's handler as a message with what 1001 and
 * the result as obj, so the reply is processed on that handler's thread.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SinginMessageCallback implements ResponseCallback {
    final SinginActivity activity;

    SinginMessageCallback(SinginActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(1001, result));
    }
}
