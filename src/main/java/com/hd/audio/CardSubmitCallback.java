/*
 * Forwards an order submit result to the CardActivity handler as message 201, distinct from the
 * request results sent on 101.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CardSubmitCallback implements ResponseCallback {

	final CardActivity activity;

	CardSubmitCallback(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler
				.obtainMessage(201, result));
	}

}
