/*
 * Posts the first-page load result to the PagedListView handler as message 100, which onMessage
 * routes to onLoadResult; loadPage creates it.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Message;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class ListLoadCallback implements ResponseCallback
{
	final PagedListView owner;

	ListLoadCallback(PagedListView owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResult(Result result)
	{
		Handler handler = owner.handler;
		Message message = handler.obtainMessage(100, result);
		handler.sendMessage(message);
	}
}
