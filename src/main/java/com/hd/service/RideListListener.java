/*
 * Forwards the ride-list reply to MvService's handler as message 202, with the Result as the
 * message object.
 */
package com.hd.service;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class RideListListener implements ResponseCallback {
	final MvService service;

	RideListListener(MvService s) {
		service = s;
	}

	public void onResult(Result result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				202, result));
	}
}
