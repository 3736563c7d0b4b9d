package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * Reply to a comment sent from OrgAudioActivity: handled on the UI thread by handleCommentResult.
 */
class ReviewSendCallback implements ResponseCallback, Runnable {

	final OrgAudioActivity activity;
	private Result result;

	ReviewSendCallback(OrgAudioActivity activity) {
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
		activity.handleCommentResult(result);
	}

}
