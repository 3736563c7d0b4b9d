package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * Comments reloaded from page 1 after a post: replace the list on the UI thread through
 * handleReviewsLoaded.
 */
class ReloadReviewsCallback implements ResponseCallback, Runnable {

	final OrgAudioActivity activity;
	private Result result;

	ReloadReviewsCallback(OrgAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		this.result = result;
		// Not a handler message: OrgAudioActivity reads every message as a progress tick.
		activity.handler.post(this);
	}

	@Override
	public void run() {
		activity.handleReviewsLoaded(result);
	}

}
