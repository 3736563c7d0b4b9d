/*
 * Runnable posted by the page's scheduleLoad. It clears canLoadMore, shows a wait dialog and
 * resets to page 0, then requests the first page, whose result returns through
 * DelayedLoadCallback.
 */
package com.hd.view;

import com.hd.api.VideoApi;
import com.xc.yiux.R;

class DelayedLoadTask implements Runnable {
	final RefreshListPage owner;
	
	DelayedLoadTask(RefreshListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.canLoadMore = false;
		owner.showDialog(owner.activity, R.string.wait, true, null);
		owner.pageIndex = 0;
		VideoApi.getMainListPage(owner.category, owner.pageIndex, owner.pageSize, new DelayedLoadCallback(this));
	}

}
