/*
 * Pull-down refresh handler. In wall mode it fetches the main list for the banner, and that result
 * then reloads page 0. Otherwise it resets pageIndex to 0 and reloads the list directly.
 */
package com.hd.view;

import com.hd.api.VideoApi;
import com.hd.callback.NotifyCallback;

class HeaderRefreshListener implements NotifyCallback {
	final RefreshListPage owner;

	HeaderRefreshListener(RefreshListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onNotify() {
		if (owner.wallMode) {
			VideoApi.getMainList(0, new HeaderReloadCallback(this));
		} else {
			owner.pageIndex = 0;
			VideoApi.getMainListPage(owner.category, owner.pageIndex, owner.pageSize, new HeaderLoadCallback(this));
		}
	}

}
