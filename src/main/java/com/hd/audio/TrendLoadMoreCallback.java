/*
 * Relays a load-more reply to the trend activity's handler, reached through the issuing listener,
 * as a message with what 102 and the result as obj.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class TrendLoadMoreCallback implements ResponseCallback {
    final TrendLoadMoreListener listener;

    TrendLoadMoreCallback(TrendLoadMoreListener l) {
        listener = l;
    }

    @Override
    public void onResult(Result result) {
        listener.activity.handler.sendMessage(listener.activity.handler.obtainMessage(102, result));
    }
}
