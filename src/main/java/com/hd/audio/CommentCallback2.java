/*
 * Receives a response result and posts a CommentRunnable to the OrgVedioActivity UI thread, where
 * the result reaches onPraiseResult.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class CommentCallback2 implements ResponseCallback {
    final OrgVedioActivity activity;

    CommentCallback2(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        activity.runOnUiThread(new CommentRunnable(this, result));
    }
}
