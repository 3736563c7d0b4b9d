package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

/**
 * ZuoJiaList reply for GridPage, forwarded to its handler as message 101.
 */
class RideShopCallback implements ResponseCallback
{
	final GridPage owner;

	RideShopCallback(GridPage owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Result result)
	{
		owner.handler.sendMessage(owner.handler.obtainMessage(101, result));
	}
}
