/*
 * Relays the sign-in reply to the activity's handler, reached through the listener that sent the
 * request, as a message with what 10001 and the result as obj.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SinginRequestCallback implements ResponseCallback {
    final SinginClickListener listener;

    SinginRequestCallback(SinginClickListener l) {
        listener = l;
    }

    @Override
    public void onResult(Result result) {
        listener.activity.handler.sendMessage(listener.activity.handler.obtainMessage(10001, result));
    }
}
