/*
 * Lets the user scrub the video. isLoading is true only between touch start and touch stop, and
 * only then do progress changes seek the video and update the current-time label.
 */
package com.hd.audio;

import android.widget.SeekBar;

class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OrgVedioActivity activity;

    VideoSeekBarListener(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only follow the bar while the user is dragging it
        if (activity.isLoading) {
            // Progress is in milliseconds, matching setMax(getDuration()) in VideoProgressTask, so
            // a progress of 61000 shows formatDuration(61).
            activity.videoView.seekTo(progress);
            activity.setTextAsync(activity.curDurationText, activity.formatDuration(progress / 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.isLoading = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.isLoading = false;
    }
}
