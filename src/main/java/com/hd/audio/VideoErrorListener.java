/*
 * On a media player error, stops the activity's timers and returns false. By MediaPlayer's
 * contract, it then also calls the completion listener.
 */
package com.hd.audio;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final OrgVedioActivity activity;

    VideoErrorListener(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.stopTimers();
        return false;
    }
}
