/*
 * Relays a refresh reply to the trend activity's handler, reached through the issuing listener, as
 * a message with what 101 and the result as obj.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class TrendRefreshCallback implements ResponseCallback {
    final TrendRefreshListener listener;

    TrendRefreshCallback(TrendRefreshListener l) {
        listener = l;
    }

    @Override
    public void onResult(Result result) {
        listener.activity.handler.sendMessage(listener.activity.handler.obtainMessage(101, result));
    }
}
