/*
 * Posts a pull-to-refresh result for the follow or fans list to the activity's handler as message
 * 101, separate from load-more results on 102.
 */
package com.hd.audio;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class AttentionFansRefreshCallback implements ResponseCallback {

	final AttentionFansRefreshListener parent;

	AttentionFansRefreshCallback(AttentionFansRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Result result) {
		parent.activity.handler
				.sendMessage(parent.activity.handler.obtainMessage(101, result));
	}

}
