/*
 * Resets the shared page counter to 1 and requests the first 16 comments for the current content,
 * with the reply arriving as message 102.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;
import com.hd.callback.NotifyCallback;

class CommentRefreshListener implements NotifyCallback {

	final CommentActivity activity;

	CommentRefreshListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotify() {
		activity.page = 1;
		ApiCalls.listSnsComments(activity.contentId, activity.page, 16, new CommentRefreshCallback(this));
	}

}
