/*
 * Receives a response result and posts a VideoResultRunnable to the OrgVedioActivity UI thread,
 * where it reaches onVideoDetailLoaded.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class VideoResultCallback implements ResponseCallback {
    final OrgVedioActivity activity;

    VideoResultCallback(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        activity.runOnUiThread(new VideoResultRunnable(this, result));
    }
}
