/*
 * Connects the pull-to-refresh listener to the album activity: callback a reloads through the
 * static requestLoad with false, and callback b calls loadMore.
 */
package com.hd.audio;

import com.pulltorefresh.lib.PullToRefreshBase;
import com.pulltorefresh.lib.n;

class AlbumRefreshListener implements n {
    final AlbumActivity activity;

    AlbumRefreshListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        AlbumActivity.requestLoad(activity, false);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        activity.loadMore();
    }
}
