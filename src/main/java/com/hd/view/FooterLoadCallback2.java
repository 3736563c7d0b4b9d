/*
 * Posts a load-more result to the PagedListView handler as message 101, which onMessage routes to
 * onLoadMoreResult.
 */
package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class FooterLoadCallback2 implements ResponseCallback
{
	final FooterRefreshListener2 owner;

	FooterLoadCallback2(FooterRefreshListener2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Result result)
	{
		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(101, result));
	}
}
