/*
 * Runs on a header pull-to-refresh. It resets the song page's pageIndex to 0 and requests the
 * user's first 16 songs, so a later load-more continues from page 1.
 */
package com.hd.view;

import com.hd.audio.PersonInfoActivity;
import com.hd.api.ApiCalls;
import com.hd.callback.NotifyCallback;

class SongRefreshListener implements NotifyCallback {
    final SongPage songPage;

    SongRefreshListener(SongPage songPage) {
        this.songPage = songPage;
    }

    @Override
    public void onNotify() {
        int userId = ((PersonInfoActivity) songPage.activity).userInfo.uid;
        songPage.pageIndex = 0;
        ApiCalls.listSnsMusic(userId, songPage.pageIndex,
                16, new SongRefreshCallback(this));
    }
}
