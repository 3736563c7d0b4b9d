/*
 * A handler bound to the looper given at construction that hands every message to
 * handleRankingMessage, which acts only on what 101.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RankingHandler extends Handler {
    final TodayRankingView todayRankingView;

    RankingHandler(TodayRankingView todayRankingView, Looper mainLooper) {
        super(mainLooper);
        this.todayRankingView = todayRankingView;
    }

    @Override
    public void handleMessage(Message msg) {
        todayRankingView.handleRankingMessage(msg);
    }
}
