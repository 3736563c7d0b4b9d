/*
 * On header pull, resets offset to 0 and refetches the first page, whose result goes to
 * onLoadResult and replaces the list.
 */
package com.hd.view;

import com.hd.api.VideoApi;
import com.hd.callback.NotifyCallback;

class PageHeaderRefresher implements NotifyCallback
{

	final PagedListPage owner;

	PageHeaderRefresher(PagedListPage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onNotify()
	{
		owner.offset = 0;
		VideoApi.getMainListPage(owner.keyword, owner.offset, owner.pageSize, new PageRefreshCallback(this));
	}
}
