/*
 * On pull-to-refresh, reloads the history through HistoryActivity.loadHistoryOf, passing code
 * 10001.
 */
package com.hd.audio;

import com.hd.callback.NotifyCallback;

class HistoryRefreshListener implements NotifyCallback {

	final HistoryActivity activity;

	HistoryRefreshListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotify() {
		HistoryActivity.loadHistoryOf(activity, 10001);
	}

}
