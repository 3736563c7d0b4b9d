/*
 * Posts a pull-to-refresh result to the song page's handler as message 101, reaching the page
 * through the listener; handleListResult then replaces the rows.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class SongRefreshCallback implements ResponseCallback {
    final SongRefreshListener refreshListener;

    SongRefreshCallback(SongRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onResult(Result result) {
        refreshListener.songPage.handler.sendMessage(refreshListener.songPage.handler.obtainMessage(
                101, result));
    }
}
