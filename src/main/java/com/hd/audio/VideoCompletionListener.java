/*
 * When playback completes, stops the duration and progress timers first, then calls the activity's
 * startPlayback, so no timer from the finished run keeps ticking.
 */
package com.hd.audio;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final OrgVedioActivity activity;

    VideoCompletionListener(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.stopDurationTimer();
        activity.stopProgressTimer();
        activity.startPlayback();
    }
}
