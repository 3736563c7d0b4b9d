/*
 * Sends the photo delete result to PhotoFragment's handler as message 104, which onMessage routes
 * to handleDeletePhotos.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PhotoDeleteCallback implements ResponseCallback {
	final PhotoFragment owner;

	PhotoDeleteCallback(PhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(104, result));
	}
}
