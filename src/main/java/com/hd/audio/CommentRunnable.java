/*
 * Carries one result from CommentCallback2 onto the UI thread. When run, it hands that result to
 * the owning activity's onPraiseResult.
 */
package com.hd.audio;

import com.b.event.Result;

class CommentRunnable implements Runnable {
    final CommentCallback2 callbackOwner;
    final Result result;

    CommentRunnable(CommentCallback2 commentCallback2, Result result) {
        callbackOwner = commentCallback2;
        this.result = result;
    }

    @Override
    public void run() {
        callbackOwner.activity.onPraiseResult(result);
    }
}
