package com.hd.audio;

import java.util.TimerTask;

class ProgressBarTask extends TimerTask {
    final OrgVedioActivity activity;

    ProgressBarTask(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Step the bar forward and wrap around when it is full
        activity.loadingSeekBar.setProgress(activity.loadingSeekBar.getProgress() + 1);
        // setProgress clamps at max, so with max 100 the bar goes 99, 100, then 0.
        if (activity.loadingSeekBar.getProgress() >= activity.loadingSeekBar.getMax()) {
            activity.loadingSeekBar.setProgress(0);
        }
    }
}
