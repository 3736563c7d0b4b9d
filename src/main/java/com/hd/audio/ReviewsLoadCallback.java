package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * Next page of song comments (first load and footer load-more): appended on the UI thread by
 * appendReviews.
 */
class ReviewsLoadCallback implements ResponseCallback, Runnable {

	final OrgAudioActivity activity;
	private Result result;

	ReviewsLoadCallback(OrgAudioActivity activity) {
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
		activity.appendReviews(result);
	}

}
