/*
 * Passes a finished request's result to the fragment's handler as message 100, the code
 * CommonListFragment.onMessage routes to handleResult.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class CommonListLoadCallback implements ResponseCallback {
	final CommonListFragment owner;

	CommonListLoadCallback(CommonListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(100, result));
	}
}
