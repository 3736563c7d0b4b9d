/*
 * Does the same hand-off for the mode-2 fan list request: the result goes to the fragment's
 * handler as message 100.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class CommonListRetryCallback implements ResponseCallback {
	final CommonListFragment owner;

	CommonListRetryCallback(CommonListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(100, result));
	}
}
