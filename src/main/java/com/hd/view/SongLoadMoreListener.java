/*
 * Runs when the list footer asks for more. It raises the song page's pageIndex before requesting
 * that page of 16 songs, and the page lowers the index again if the request fails.
 */
package com.hd.view;

import com.hd.audio.PersonInfoActivity;
import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class SongLoadMoreListener implements SimpleCallback {
    final SongPage songPage;

    SongLoadMoreListener(SongPage songPage) {
        this.songPage = songPage;
    }

    @Override
    public void onSimple() {
        int userId = ((PersonInfoActivity) songPage.activity).userInfo.uid;
        songPage.pageIndex++;
        ApiCalls.listSnsMusic(userId, songPage.pageIndex,
                16, new SongLoadMoreCallback(this));
    }
}
