/*
 * Forwards the face-list reply to MvService's handler as message 203, with the Result as the
 * message object.
 */
package com.hd.service;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class FaceListListener implements ResponseCallback {
	final MvService service;

	FaceListListener(MvService s) {
		service = s;
	}

	public void onResult(Result result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				203, result));
	}
}
