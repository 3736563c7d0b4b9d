/*
 * Posts the result of a delete request to the song page's handler as message 104, which onMessage
 * routes to handleDeleteResult.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class SongDeleteCallback implements ResponseCallback {
    final SongPage songPage;

    SongDeleteCallback(SongPage songPage) {
        this.songPage = songPage;
    }

    @Override
    public void onResult(Result result) {
        songPage.handler.sendMessage(songPage.handler.obtainMessage(
                104, result));
    }
}
