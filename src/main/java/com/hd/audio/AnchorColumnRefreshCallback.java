/*
 * Completes a refresh request by handing its response to handleRefreshResult on the activity,
 * reached through the listener that issued it.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class AnchorColumnRefreshCallback implements ResponseCallback {
    final AnchorColumnRefreshListener listener;

    AnchorColumnRefreshCallback(AnchorColumnRefreshListener l) {
        listener = l;
    }

    @Override
    public void onResult(Result result) {
        listener.activity.handleRefreshResult(result);
    }
}
