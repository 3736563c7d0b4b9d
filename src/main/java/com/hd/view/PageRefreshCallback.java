/*
 * Sends a header-refresh result to PagedListPage.onLoadResult, the same method that handles the
 * initial load.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class PageRefreshCallback implements ResponseCallback
{
	final PageHeaderRefresher owner;

	PageRefreshCallback(PageHeaderRefresher owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Result result)
	{
		owner.owner.onLoadResult(result);
	}
}
