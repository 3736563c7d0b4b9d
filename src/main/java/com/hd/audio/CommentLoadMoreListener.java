/*
 * Advances the activity's shared page counter and requests that page of comments for the current
 * content, 16 per page, with the reply arriving as message 101.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class CommentLoadMoreListener implements SimpleCallback {

	final CommentActivity activity;

	CommentLoadMoreListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSimple() {
		activity.page += 1;
		ApiCalls.listSnsComments(activity.contentId, activity.page, 16, new CommentLoadMoreCallback(this));
	}

}
