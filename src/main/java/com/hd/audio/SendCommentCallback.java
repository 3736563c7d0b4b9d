package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * Reply to a comment sent from OrgTrendActivity: hands it to onCommentSent on the UI thread.
 */
class SendCommentCallback implements ResponseCallback, Runnable {

	final OrgTrendActivity activity;
	private Result result;

	SendCommentCallback(OrgTrendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		this.result = result;
		activity.handler.post(this);
	}

	@Override
	public void run() {
		activity.onCommentSent(result);
	}

}
