/*
 * When the view reports a larger top offset than before, calls the activity's resetToComment with
 * the text 评论; other moves are ignored.
 */
package com.hd.audio;

import com.hd.view.BoundsCallback;

class CommentScrollListener implements BoundsCallback {

	final CommentActivity activity;

	CommentScrollListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBoundsChanged(int l, int t, int oldl, int oldt) {
		if (t > oldt) {
			activity.resetToComment("评论");
		}
	}

}
