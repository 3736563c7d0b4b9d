/*
 * Posts a pull-to-refresh result to the trend page's handler as message 101, reaching the page
 * through the listener; handleListResult then replaces the posts.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class TrendRefreshCallback implements ResponseCallback {
    final TrendRefreshListener refreshListener;

    TrendRefreshCallback(TrendRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onResult(Result result) {
        refreshListener.trendPage.handler.sendMessage(refreshListener.trendPage.handler
                .obtainMessage(101, result));
    }
}
