/*
 * Sends a pull-down refresh result to RefreshListFragment's handler as message 102, which
 * onMessage routes to handleRefresh.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PullDownRefreshCallback implements ResponseCallback {
	final PullDownRefreshListener owner;

	PullDownRefreshCallback(PullDownRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Result result) {
		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(102,
				result));
	}
}
