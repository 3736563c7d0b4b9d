/*
 * On pull-to-refresh, reloads the hot activities list through
 * HotActivityListActivity.loadActivitiesOf, passing code 10001.
 */
package com.hd.audio;

import com.hd.callback.NotifyCallback;

class HotActivityRefreshListener implements NotifyCallback {

	final HotActivityListActivity activity;

	HotActivityRefreshListener(HotActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotify() {
		HotActivityListActivity.loadActivitiesOf(activity, 10001);
	}

}
