package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PullDownRefreshCallback implements ResponseCallback {
	final PullDownRefreshListener owner;

	PullDownRefreshCallback(PullDownRefreshListener paramPullDownRefreshListener) {
		owner = paramPullDownRefreshListener;
	}

	@Override
	public void onResult(Result paramResult) {
		// RefreshListFragment.onMessage handles message 102 as a refresh.
		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(102,
				paramResult));
	}
}
