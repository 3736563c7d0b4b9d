/*
 * Runs on a header pull-to-refresh. It resets the trend page's pageIndex to 0 and requests the
 * user's first 16 posts, so a later load-more continues from page 1.
 */
package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.audio.PersonInfoActivity;
import com.hd.callback.NotifyCallback;

class TrendRefreshListener implements NotifyCallback {
    final TrendPage trendPage;

    TrendRefreshListener(TrendPage trendPage) {
        this.trendPage = trendPage;
    }

    @Override
    public void onNotify() {
        int userId = ((PersonInfoActivity) trendPage.activity).userInfo.uid;
        trendPage.pageIndex = 0;
        ApiCalls.listSnsDynamic(userId, trendPage.pageIndex,
                16, 0, new TrendRefreshCallback(this));
    }
}
