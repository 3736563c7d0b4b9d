/*
 * Forwards the gif-config reply to MvService's handler as message 204, with the Result as the
 * message object.
 */
package com.hd.service;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class GifConfigListener implements ResponseCallback {
	final MvService service;

	GifConfigListener(MvService s) {
		service = s;
	}

	public void onResult(Result result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				204, result));
	}
}
