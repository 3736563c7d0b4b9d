/*
 * On pull-down, resets the fragment's page to 0 and requests the first 16 anchors of its category
 * again; the result returns as message 102.
 */
package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.callback.NotifyCallback;

class PullDownRefreshListener implements NotifyCallback {
	final RefreshListFragment owner;

	PullDownRefreshListener(RefreshListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onNotify() {
		int i = owner.categoryId;
		RefreshListFragment fragment = owner;
		int j = 0;
		fragment.page = j;
		ApiCalls.sendMainAnchorType(i, j, 16, new PullDownRefreshCallback(
				this));
	}
}
