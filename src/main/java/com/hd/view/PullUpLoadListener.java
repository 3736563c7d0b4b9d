/*
 * On pull-up, raises the fragment's page by one and requests it: after page 0 the first pull-up
 * asks for page 1.
 */
package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class PullUpLoadListener implements SimpleCallback {
	final RefreshListFragment owner;

	PullUpLoadListener(RefreshListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSimple() {
		int i = owner.categoryId;
		RefreshListFragment fragment = owner;
		int j = 1 + fragment.page;
		fragment.page = j;
		ApiCalls.sendMainAnchorType(i, j, 16, new ResultMessageCallback(this));
	}
}
