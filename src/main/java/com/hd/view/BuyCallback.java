/*
 * Relays the outcome of a VIP purchase request to the owning VipPurchaseView's handler as message
 * 101, the code its onMessage routes to onBuyResult.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Message;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class BuyCallback implements ResponseCallback
{
	final BuyClickListener buyListener;

	BuyCallback(BuyClickListener buyListener)
	{
		this.buyListener = buyListener;
	}
	
	@Override
	public void onResult(Result result)
	{
		Handler handler = buyListener.owner.handler;
		Message message = handler.obtainMessage(101, result);
		handler.sendMessage(message);
	}
}
