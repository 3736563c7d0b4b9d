/*
 * Carries one result from VideoResultCallback onto the UI thread. When run, it hands that result
 * to the owning activity's onVideoDetailLoaded.
 */
package com.hd.audio;

import com.b.event.Result;

class VideoResultRunnable implements Runnable {
    final VideoResultCallback callbackOwner;
    final Result result;

    VideoResultRunnable(VideoResultCallback videoResultCallback, Result result) {
        callbackOwner = videoResultCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callbackOwner.activity.onVideoDetailLoaded(result);
    }
}
