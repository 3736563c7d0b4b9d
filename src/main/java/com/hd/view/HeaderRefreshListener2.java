/*
 * On header pull, resets PagedListView to the first page (offset 0) and re-requests 16 anchors for
 * the stored page value, answered through HeaderLoadCallback2.
 */
package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.callback.NotifyCallback;

class HeaderRefreshListener2 implements NotifyCallback
{
	final PagedListView owner;

	HeaderRefreshListener2(PagedListView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onNotify()
	{
		owner.offset = 0;
		ApiCalls.sendMainAnchorType(owner.page, owner.offset, 16, new HeaderLoadCallback2(this));
	}
}
