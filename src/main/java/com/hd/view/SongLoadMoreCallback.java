/*
 * Posts a load-more result to the song page's handler as message 102, reaching the page through
 * the listener; handleLoadMoreResult then appends the rows.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class SongLoadMoreCallback implements ResponseCallback {
    final SongLoadMoreListener loadMoreListener;

    SongLoadMoreCallback(SongLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onResult(Result result) {
        loadMoreListener.songPage.handler.sendMessage(loadMoreListener.songPage.handler.obtainMessage(
                102, result));
    }
}
