package com.hd.audio;

import com.hd.callback.SimpleCallback;

class ReviewFooterRefreshListener implements SimpleCallback {

	final OrgAudioActivity activity;

	ReviewFooterRefreshListener(OrgAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSimple() {
		// Loads the next page (page already points past the last loaded one).
		activity.refreshReviews();
	}

}
