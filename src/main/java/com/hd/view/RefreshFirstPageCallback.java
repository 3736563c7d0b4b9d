package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class RefreshFirstPageCallback implements ResponseCallback {
	final RefreshListFragment owner;

	RefreshFirstPageCallback(RefreshListFragment paramRefreshListFragment) {
		owner = paramRefreshListFragment;
	}

	@Override
	public void onResult(Result paramResult) {
		// RefreshListFragment.onMessage handles message 100 as the first page.
		owner.handler.sendMessage(owner.handler.obtainMessage(100, paramResult));
	}
}
