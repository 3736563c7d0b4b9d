/*
 * On a load-more request, advances the activity's shared page counter by one and asks for that
 * page of 16 entries filtered by keyword, with the reply routed back as message 102.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;
import com.hd.callback.SimpleCallback;

class AttentionFansLoadMoreListener implements SimpleCallback {

	final AttentionFansActivity activity;
	final String keyword;

	AttentionFansLoadMoreListener(AttentionFansActivity activity,
			String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onSimple() {
		activity.page += 1;
		ApiCalls.sendNamedList(activity.userId, 16, activity.page, keyword, new AttentionFansLoadMoreCallback(this));
	}

}
