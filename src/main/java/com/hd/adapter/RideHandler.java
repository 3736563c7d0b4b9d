/*
 * Passes purchase results, sent as message 101 with a Result, to the adapter's
 * handlePurchaseResult; other message codes are ignored.
 */
package com.hd.adapter;

import android.os.Handler;
import android.os.Message;

import com.b.event.Result;

class RideHandler extends Handler {

	final RideAdapter adapter;

	RideHandler(RideAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// purchase response
		case 101: {
			adapter.handlePurchaseResult((Result) msg.obj);
		}
			break;

		}
	}
}
