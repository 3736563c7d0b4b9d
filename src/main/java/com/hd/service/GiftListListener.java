/*
 * Forwards the gift-list reply to MvService's handler as message 201, with the Result as the
 * message object.
 */
package com.hd.service;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class GiftListListener implements ResponseCallback {
	final MvService service;

	GiftListListener(MvService s) {
		service = s;
	}

	public void onResult(Result result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				201, result));
	}
}
