/*
 * Posts a pull-to-refresh result to the PagedListView handler as message 102, the code onMessage
 * routes to onRefreshResult, which replaces the anchor list.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Message;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class HeaderLoadCallback2 implements ResponseCallback
{
	final HeaderRefreshListener2 owner;

	HeaderLoadCallback2(HeaderRefreshListener2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onResult(Result result)
	{
		Handler handler = owner.owner.handler;
		Message message = handler.obtainMessage(102, result);
		handler.sendMessage(message);
	}
}
