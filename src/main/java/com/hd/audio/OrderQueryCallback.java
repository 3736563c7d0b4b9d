/*
 * Moves the order-status reply off the request callback onto OrderActivity's handler, so the
 * handler decides what happens next.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

/**
 * OrderStatus reply for OrderActivity, forwarded as message 201.
 */
class OrderQueryCallback implements ResponseCallback {

	final OrderActivity activity;

	OrderQueryCallback(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Result result) {
		// obtainMessage carries the Result as msg.obj; code 201 lets the handler tell this reply
		// from the creation reply.
		activity.handler.sendMessage(activity.handler.obtainMessage(201, result));
	}

}
