/*
 * Pull-to-refresh trigger for the anchor column list: it reloads the column from its first page.
 */
package com.hd.audio;

import com.hd.api.VideoApi;
import com.hd.callback.NotifyCallback;

class AnchorColumnRefreshListener implements NotifyCallback {
    final AnchorColumnActivity activity;

    AnchorColumnRefreshListener(AnchorColumnActivity a) {
        activity = a;
    }

    @Override
    public void onNotify() {
        // Resetting to 0 means the next load-more, which increments first, requests page 1.
        activity.pageNum = 0;
        VideoApi.getMainListPage(activity.columnType, activity.pageNum, activity.pageSize,
                new AnchorColumnRefreshCallback(this));
    }
}
