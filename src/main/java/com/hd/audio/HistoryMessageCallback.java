/*
 * Forwards a history request result to the HistoryActivity handler under the what code given at
 * construction, so each request can be told apart by its own code.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class HistoryMessageCallback implements ResponseCallback {

	final HistoryActivity activity;
	final int what;

	HistoryMessageCallback(HistoryActivity activity, int what) {
		this.activity = activity;
		this.what = what;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler.obtainMessage(what,
				result));
	}

}
