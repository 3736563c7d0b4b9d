/*
 * Footer load-more hook: it advances the page's pageIndex and then asks for that page. The page's
 * onNextPage undoes the step if the request fails.
 */
package com.hd.view;

import com.hd.api.VideoApi;
import com.hd.callback.SimpleCallback;

class FooterRefreshListener implements SimpleCallback {
	final RefreshListPage owner;
	
	FooterRefreshListener(RefreshListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onSimple() {
		owner.pageIndex ++;
		VideoApi.getMainListPage(owner.category, owner.pageIndex, owner.pageSize, new FooterLoadCallback(this));
	}

}
