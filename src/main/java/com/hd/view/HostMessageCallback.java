/*
 * Forwards a request result to the handler of the owning DemandedSongPage as message 101, with the
 * Result carried in the message's obj field.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Message;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class HostMessageCallback implements ResponseCallback
{
	final DemandedSongPage owner;

	HostMessageCallback(DemandedSongPage owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResult(Result result)
	{
		Handler handler = owner.handler;
		Message msg = handler.obtainMessage(101, result);
		handler.sendMessage(msg);
	}
}
