package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class PullUpLoadListener implements SimpleCallback {
	final RefreshListFragment owner;

	PullUpLoadListener(RefreshListFragment paramRefreshListFragment) {
		owner = paramRefreshListFragment;
	}

	@Override
	public void onSimple() {
		int i = owner.categoryId;
		RefreshListFragment localRefreshListFragment = owner;
		int j = 1 + localRefreshListFragment.page;
		// page rises before the request, and handleLoadMore lowers it on failure. For example,
		// after page 0 this asks for page 1.
		localRefreshListFragment.page = j;
		ApiCalls.sendMainAnchorType(i, j, 16, new ResultMessageCallback(this));
	}
}
