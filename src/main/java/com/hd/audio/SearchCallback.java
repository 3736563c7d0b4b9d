/*
 * Forwards a response result to the search activity's handler as message 101, so it is processed
 * on the handler's thread.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SearchCallback implements ResponseCallback {
    final SearchActivity activity;

    SearchCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(this.activity.handler.obtainMessage(101, result));
    }
}
