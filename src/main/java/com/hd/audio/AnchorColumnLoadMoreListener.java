/*
 * Load-more trigger for the anchor column list: it fetches the next page of the activity's column.
 */
package com.hd.audio;

import com.hd.api.VideoApi;
import com.hd.callback.SimpleCallback;

class AnchorColumnLoadMoreListener implements SimpleCallback {
    final AnchorColumnActivity activity;

    AnchorColumnLoadMoreListener(AnchorColumnActivity a) {
        activity = a;
    }

    @Override
    public void onSimple() {
        // Incremented before the request, so after a refresh to page 0 the first load-more asks
        // for page 1.
        activity.pageNum++;
        VideoApi.getMainListPage(activity.columnType, activity.pageNum, activity.pageSize,
            new AnchorColumnLoadMoreCallback(this));
    }
}
