package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class CommonListLoadCallback implements ResponseCallback {
	final CommonListFragment owner;

	CommonListLoadCallback(CommonListFragment paramCommonListFragment) {
		owner = paramCommonListFragment;
	}

	@Override
	public void onResult(Result paramResult) {
		owner.handler.sendMessage(owner.handler.obtainMessage(100, paramResult));
	}
}
