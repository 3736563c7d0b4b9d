package com.hd.audio;

import android.media.MediaPlayer;

import com.hd.util.TimeUtils;

/**
 * The song is loaded: shows its length, turns the controls back on and starts playing.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {

	final OrgAudioActivity activity;

	PreparedListener(OrgAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		int duration = mp.getDuration();
		activity.totalTime = TimeUtils.formatDuration(duration / 1000);
		activity.songTime.setText(TimeUtils.formatDuration(0) + "/" + activity.totalTime);
		activity.progressBar.setMax(duration);
		activity.progressBar.setProgress(0);
		activity.setControlsEnabled(true);
		activity.play();
	}

}
