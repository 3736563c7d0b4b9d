/*
 * Posts the first-page song result to the song page's handler as message 103, which
 * handleListResult treats like a refresh.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class SongListCallback implements ResponseCallback {
    final SongPage songPage;

    SongListCallback(SongPage songPage) {
        this.songPage = songPage;
    }

    @Override
    public void onResult(Result result) {
        songPage.handler.sendMessage(songPage.handler.obtainMessage(
                103, result));
    }
}
