/*
 * On pull-to-refresh, resets the activity's shared page counter to 1, so a later load-more asks
 * for page 2, then requests 16 entries filtered by keyword with the reply as message 101.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;
import com.hd.callback.NotifyCallback;

class AttentionFansRefreshListener implements NotifyCallback {

	final AttentionFansActivity activity;
	final String keyword;

	AttentionFansRefreshListener(AttentionFansActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onNotify() {
		activity.page = 1;
		ApiCalls.sendNamedList(activity.userId, 16, activity.page, keyword, new AttentionFansRefreshCallback(this));
	}

}
