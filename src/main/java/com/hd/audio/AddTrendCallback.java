/*
 * Forwards a posting reply to AddTrendActivity's handler under MSG_POSTED, so the activity reads
 * the Result in its own message handling.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class AddTrendCallback implements ResponseCallback {

	final AddTrendActivity activity;

	AddTrendCallback(AddTrendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler.obtainMessage(AddTrendActivity.MSG_POSTED, result));
	}

}
