/*
 * Posts a refreshed first page of comments to the CommentActivity handler as message 102, distinct
 * from load-more pages on 101.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CommentRefreshCallback implements ResponseCallback {

	final CommentRefreshListener parent;

	CommentRefreshCallback(CommentRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Result result) {
		parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(102, result));
	}

}
