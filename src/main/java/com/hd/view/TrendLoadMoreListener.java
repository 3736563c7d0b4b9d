/*
 * Runs when the list footer asks for more. It raises the trend page's pageIndex before requesting
 * that page of 16 posts, and the page lowers the index again when the request fails.
 */
package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.audio.PersonInfoActivity;
import com.hd.callback.SimpleCallback;

class TrendLoadMoreListener implements SimpleCallback {
    final TrendPage trendPage;

    TrendLoadMoreListener(TrendPage trendPage) {
        this.trendPage = trendPage;
    }

    @Override
    public void onSimple() {
        int userId = ((PersonInfoActivity) trendPage.activity).userInfo.uid;
        trendPage.pageIndex++;
        ApiCalls.listSnsDynamic(userId, trendPage.pageIndex, 16,
                0, new TrendLoadMoreCallback(this));
    }
}
