/*
 * Polls the video position from a timer thread and mirrors it on the player seek bar and time
 * labels. pendingValue holds the last position seen. A new positive position calls
 * stopProgressTimer and updates the UI, while an unchanged one calls startProgressTimer. Nothing
 * happens while isPlaying is false or while the position is 0.
 */
package com.hd.audio;

import java.util.TimerTask;

class VideoProgressTask extends TimerTask {
    final OrgVedioActivity activity;

    VideoProgressTask(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isPlaying) {
            int position = activity.videoView.getCurrentPosition();
            // Position moved: playback is running, so update the bar and time labels
            if (activity.pendingValue != position && position > 0) {
                activity.stopProgressTimer();
                if (!activity.isSending) {
                    activity.playerSeekBar.setMax(activity.videoView.getDuration());
                    activity.setTextAsync(activity.totalDurationText, activity.formatDuration(activity.videoView.getDuration() / 1000));
                    // Once isSending is true, later ticks skip setting the maximum and total time.
                    // For example, a 95000 ms video shows formatDuration(95) as its total.
                    activity.isSending = true;
                }
                activity.playerSeekBar.setProgress(position);
                // Positions are in milliseconds and divided by 1000 for display, so 61500 ms shows
                // formatDuration(61).
                activity.setTextAsync(activity.curDurationText, activity.formatDuration(position / 1000));
                activity.pendingValue = position;
            } else if (activity.pendingValue == position) {
                // Position stalled: playback is buffering
                activity.startProgressTimer();
            }
        }
    }
}
