/*
 * Sends the sex update result to PersonInfoView's handler as message 104, reaching it through the
 * click listener that sent the request.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SaveProfileCallback implements ResponseCallback {
	final SaveProfileClickListener owner;

	SaveProfileCallback(SaveProfileClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Result result) {
		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(104,
				result));
	}
}
