/*
 * Completes a load-more request by handing its response to handleLoadMoreResult on the activity,
 * reached through the listener that issued the request.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class AnchorColumnLoadMoreCallback implements ResponseCallback {
    final AnchorColumnLoadMoreListener listener;

    AnchorColumnLoadMoreCallback(AnchorColumnLoadMoreListener l) {
        listener = l;
    }

    @Override
    public void onResult(Result result) {
        listener.activity.handleLoadMoreResult(result);
    }
}
