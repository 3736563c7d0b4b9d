/*
 * Load-more trigger that requests page pageIndex + 1, with 16 items, of the trend user's list for
 * the current dataType. pageIndex itself is not changed here.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class TrendLoadMoreListener implements SimpleCallback {
    final TrendActivity activity;

    TrendLoadMoreListener(TrendActivity a) {
        activity = a;
    }

    @Override
    public void onSimple() {
        ApiCalls.listSnsDynamic(activity.trendUser.uid, activity.pageIndex + 1,
                16, activity.dataType,
                new TrendLoadMoreCallback(this));
    }
}
