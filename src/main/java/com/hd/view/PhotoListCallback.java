package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PhotoListCallback implements ResponseCallback {
	final PhotoFragment owner;

	PhotoListCallback(PhotoFragment paramPhotoFragment) {
		owner = paramPhotoFragment;
	}

	@Override
	public void onResult(Result paramResult) {
		// PhotoFragment.onMessage handles message 103 as the first page.
		owner.handler.sendMessage(owner.handler.obtainMessage(103, paramResult));
	}
}
