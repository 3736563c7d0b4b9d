/*
 * Relays each response Result to the activity's handler as a message with what 10002 and the
 * result as obj, so the reply is processed on that handler's thread.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class ZuoJiaMessageCallback3 implements ResponseCallback {
    final ZuoJiaActivity activity;

    ZuoJiaMessageCallback3(ZuoJiaActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(10002, result));
    }
}
