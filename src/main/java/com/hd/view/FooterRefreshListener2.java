/*
 * Loads the next 16-anchor page on footer pull; offset advances before the request, and
 * onLoadMoreResult steps it back if the load fails.
 */
package com.hd.view;

import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class FooterRefreshListener2 implements SimpleCallback
{
	final PagedListView owner;

	FooterRefreshListener2(PagedListView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSimple()
	{
		ApiCalls.sendMainAnchorType(owner.page, ++owner.offset, 16, new FooterLoadCallback2(this));
	}
}
