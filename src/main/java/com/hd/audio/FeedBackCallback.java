/*
 * Forwards a feedback request result to the FeedBackActivity handler as message 1001, so the
 * response is handled on the handler's looper.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class FeedBackCallback implements ResponseCallback {

	final FeedBackActivity activity;

	FeedBackCallback(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler
				.obtainMessage(1001, result));
	}

}
