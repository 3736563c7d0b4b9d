/*
 * Posts the first-page trend result to the trend page's handler as message 103, which
 * handleListResult processes.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class TrendCallback implements ResponseCallback {
    final TrendPage trendPage;

    TrendCallback(TrendPage trendPage) {
        this.trendPage = trendPage;
    }

    @Override
    public void onResult(Result result) {
        trendPage.handler.sendMessage(trendPage.handler.obtainMessage(
                103, result));
    }
}
