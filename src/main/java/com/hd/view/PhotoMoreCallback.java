/*
 * Sends a next-page photo result to the fragment's handler as message 102, reaching the fragment
 * through the scroll listener.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PhotoMoreCallback implements ResponseCallback {
	final PhotoScrollListener owner;

	PhotoMoreCallback(PhotoScrollListener listener) {
		owner = listener;
	}

	@Override
	public void onResult(Result result) {
		owner.owner.handler.sendMessage(owner.owner.handler.obtainMessage(102,
				result));
	}
}
