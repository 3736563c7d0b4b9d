/*
 * Hands the first-page load result directly to PagedListPage.onLoadResult.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class PageLoadCallback implements ResponseCallback
{
	final PagedListPage owner;

	PageLoadCallback(PagedListPage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Result result)
	{
		owner.onLoadResult(result);
	}
}
