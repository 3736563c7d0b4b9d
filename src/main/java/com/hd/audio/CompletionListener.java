package com.hd.audio;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final OrgAudioActivity activity;

	CompletionListener(OrgAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Repeats, moves on or picks a random song according to the play mode.
		activity.onTrackCompleted();
	}

}
