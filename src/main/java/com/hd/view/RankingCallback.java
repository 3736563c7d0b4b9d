/*
 * Forwards a ranking result to the ranking view's main-looper handler as message 101, so
 * handleRankingMessage processes it on the UI thread.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class RankingCallback implements ResponseCallback {
    final TodayRankingView todayRankingView;

    RankingCallback(TodayRankingView todayRankingView) {
        this.todayRankingView = todayRankingView;
    }

    @Override
    public void onResult(Result result) {
        todayRankingView.handler
                .sendMessage(todayRankingView.handler.obtainMessage(101, result));
    }
}
