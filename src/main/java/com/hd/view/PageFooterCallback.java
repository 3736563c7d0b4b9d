/*
 * Passes a load-more result straight to PagedListPage.onLoadMoreResult, with no Handler in
 * between.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class PageFooterCallback implements ResponseCallback
{
	final PageFooterRefresher owner;

	PageFooterCallback(PageFooterRefresher owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Result result)
	{
		owner.owner.onLoadMoreResult(result);
	}
}
