/*
 * Sends the first page result to RefreshListFragment's handler as message 100, routed to
 * handleFirstPage.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class RefreshFirstPageCallback implements ResponseCallback {
	final RefreshListFragment owner;

	RefreshFirstPageCallback(RefreshListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(100, result));
	}
}
