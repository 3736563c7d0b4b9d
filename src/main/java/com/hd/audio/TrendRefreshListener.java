/*
 * Refresh trigger that requests page 1, with 16 items, of the trend user's list for the current
 * dataType, without touching pageIndex.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;
import com.hd.callback.NotifyCallback;

class TrendRefreshListener implements NotifyCallback {
    final TrendActivity activity;

    TrendRefreshListener(TrendActivity a) {
        activity = a;
    }

    @Override
    public void onNotify() {
        ApiCalls.listSnsDynamic(activity.trendUser.uid, 1,
            16, activity.dataType,
            new TrendRefreshCallback(this));
    }
}
