/*
 * Sends the first-page photo result to PhotoFragment's handler as message 103, routed to
 * handleInitialPhotos.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PhotoListCallback implements ResponseCallback {
	final PhotoFragment owner;

	PhotoListCallback(PhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(103, result));
	}
}
