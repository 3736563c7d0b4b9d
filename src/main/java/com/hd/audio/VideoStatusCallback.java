/*
 * Receives a response result and posts a VideoStatusRunnable to the OrgVedioActivity UI thread,
 * where it reaches onCommentsLoaded.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class VideoStatusCallback implements ResponseCallback {
    final OrgVedioActivity activity;

    VideoStatusCallback(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        activity.runOnUiThread(new VideoStatusRunnable(this, result));
    }
}
