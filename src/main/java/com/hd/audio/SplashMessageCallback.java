/*
 * Relays each response Result to the splash activity's handler as a message with what 103 and the
 * result as obj, so the reply is processed on that handler's thread.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SplashMessageCallback implements ResponseCallback {
    final SplashActivity activity;

    SplashMessageCallback(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(103, result));
    }
}
