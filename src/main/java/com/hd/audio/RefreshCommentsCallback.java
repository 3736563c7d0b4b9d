package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * Comment reload after a post in OrgTrendActivity: hands the reply to onCommentsReloaded on the
 * UI thread.
 */
class RefreshCommentsCallback implements ResponseCallback, Runnable {

	final OrgTrendActivity activity;
	private Result result;

	RefreshCommentsCallback(OrgTrendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		this.result = result;
		activity.handler.post(this);
	}

	@Override
	public void run() {
		activity.onCommentsReloaded(result);
	}

}
