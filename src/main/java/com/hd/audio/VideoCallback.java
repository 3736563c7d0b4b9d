/*
 * Turns a no-argument callback into a call to OrgVedioActivity.onRetry.
 */
package com.hd.audio;

import com.hd.callback.SimpleCallback;

class VideoCallback implements SimpleCallback {
    final OrgVedioActivity activity;

    VideoCallback(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimple() {
        activity.onRetry();
    }
}
