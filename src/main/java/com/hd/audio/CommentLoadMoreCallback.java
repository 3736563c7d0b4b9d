/*
 * Posts a load-more page of comments to the CommentActivity handler as message 101; refresh
 * results use 102, and submit or reply results use 103.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class CommentLoadMoreCallback implements ResponseCallback {

	final CommentLoadMoreListener parent;

	CommentLoadMoreCallback(CommentLoadMoreListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Result result) {
		parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(101, result));
	}

}
