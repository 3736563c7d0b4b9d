/*
 * Posts a load-more result to the trend page's handler as message 102, reaching the page through
 * the listener; handleLoadMoreResult then appends the posts.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class TrendLoadMoreCallback implements ResponseCallback {
    final TrendLoadMoreListener loadMoreListener;

    TrendLoadMoreCallback(TrendLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onResult(Result result) {
        loadMoreListener.trendPage.handler.sendMessage(loadMoreListener.trendPage.handler
                .obtainMessage(102, result));
    }
}
