package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

/**
 * Pull-up twin of PullDownRefreshCallback: hands a load-more reply to the fragment's handler.
 */
class ResultMessageCallback implements ResponseCallback {
	final PullUpLoadListener owner;

	ResultMessageCallback(PullUpLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Result result) {
		// RefreshListFragment.onMessage handles message 101 as a load more.
		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(101,
				result));
	}
}
