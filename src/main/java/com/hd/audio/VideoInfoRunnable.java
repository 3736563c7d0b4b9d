/*
 * Carries one result from VideoInfoCallback onto the UI thread. When run, it hands that result to
 * the owning activity's onCommentResult.
 */
package com.hd.audio;

import com.b.event.Result;

class VideoInfoRunnable implements Runnable {
    final VideoInfoCallback callbackOwner;
    final Result result;

    VideoInfoRunnable(VideoInfoCallback videoInfoCallback, Result result) {
        callbackOwner = videoInfoCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callbackOwner.activity.onCommentResult(result);
    }
}
