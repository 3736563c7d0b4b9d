/*
 * Receives a response result and posts a VideoInfoRunnable to the OrgVedioActivity UI thread,
 * where it reaches onCommentResult.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class VideoInfoCallback implements ResponseCallback {
    final OrgVedioActivity activity;

    VideoInfoCallback(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        activity.runOnUiThread(new VideoInfoRunnable(this, result));
    }
}
