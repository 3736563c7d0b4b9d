/*
 * Carries one result from VideoStatusCallback onto the UI thread. When run, it hands that result
 * to the owning activity's onCommentsLoaded.
 */
package com.hd.audio;

import com.b.event.Result;

class VideoStatusRunnable implements Runnable {
    final VideoStatusCallback callbackOwner;
    final Result result;

    VideoStatusRunnable(VideoStatusCallback videoStatusCallback, Result result) {
        callbackOwner = videoStatusCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callbackOwner.activity.onCommentsLoaded(result);
    }
}
