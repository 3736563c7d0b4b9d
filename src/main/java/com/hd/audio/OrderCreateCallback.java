/*
 * Moves the order-creation reply off the request callback onto OrderActivity's handler, so the
 * handler decides what happens next.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

/**
 * Order reply for OrderActivity, forwarded as message 101.
 */
class OrderCreateCallback implements ResponseCallback {

	final OrderActivity activity;

	OrderCreateCallback(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		// obtainMessage carries the Result as msg.obj; code 101 lets the handler tell this reply
		// from the status reply.
		activity.handler.sendMessage(activity.handler.obtainMessage(101, result));
	}

}
