package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * First comment load of OrgTrendActivity: clears the loading dialog and hands the reply to
 * onCommentsLoaded on the UI thread.
 */
class LoadCommentsCallback implements ResponseCallback, Runnable {

	final OrgTrendActivity activity;
	private Result result;

	LoadCommentsCallback(OrgTrendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		this.result = result;
		activity.handler.post(this);
	}

	@Override
	public void run() {
		activity.hideLoading();
		activity.onCommentsLoaded(result);
	}

}
