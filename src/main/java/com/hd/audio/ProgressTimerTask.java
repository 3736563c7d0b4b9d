package com.hd.audio;

import android.media.MediaPlayer;

import com.hd.model.PlayerState;

import java.util.TimerTask;

/**
 * Runs every second on the Timer thread while a song plays: moves the progress bar (in ms) and
 * sends the elapsed time in whole seconds as msg.what, which OrgAudioActivity.handleMessage
 * formats with TimeUtils.formatDuration.
 */
class ProgressTimerTask extends TimerTask {

	final OrgAudioActivity activity;

	ProgressTimerTask(OrgAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MediaPlayer player = activity.mediaPlayer;
		if (player == null || activity.playState != PlayerState.play) {
			return;
		}
		try {
			int position = player.getCurrentPosition();
			activity.progressBar.setProgress(position);
			activity.handler.sendEmptyMessage(position / 1000);
		} catch (IllegalStateException e) {
			// The player was stopped or released on the UI thread meanwhile.
		}
	}

}
