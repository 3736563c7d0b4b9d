/*
 * Passes every response directly to AnchorColumnActivity.handleRefreshResult, the same method the
 * pull-to-refresh path reaches.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class AnchorColumnCallback implements ResponseCallback {
    final AnchorColumnActivity activity;

    AnchorColumnCallback(AnchorColumnActivity a) { activity = a; }

    @Override
    public void onResult(Result result) {
        activity.handleRefreshResult(result);
    }
}
