/*
 * On footer pull, advances PagedListPage's offset by one page and fetches it; onLoadMoreResult
 * decrements the offset again if the load fails.
 */
package com.hd.view;

import com.hd.api.VideoApi;
import com.hd.callback.SimpleCallback;

class PageFooterRefresher implements SimpleCallback
{
	final PagedListPage owner;

	PageFooterRefresher(PagedListPage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSimple()
	{
		VideoApi.getMainListPage(owner.keyword, ++owner.offset, owner.pageSize, new PageFooterCallback(this));
	}
}
