/*
 * Forwards a card request result to the CardActivity handler as message 101, which keeps it apart
 * from submit results sent on 201.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CardRequestCallback implements ResponseCallback {

	final CardActivity activity;

	CardRequestCallback(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		activity.handler.sendMessage(activity.handler
				.obtainMessage(101, result));
	}

}
