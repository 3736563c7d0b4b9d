package com.hd.wiwi.main;

import android.view.View;

import com.hd.config.ExpiryType;

/**
 * Claims each reward in signInRewards (UserGetDaynum with the type the sign-in reply named it
 * by). An empty map claims none, and the order follows the map's key iteration.
 */
class DefaultMainKeyClickListener implements View.OnClickListener {
	final FragmentDefaultMain main;

	DefaultMainKeyClickListener(FragmentDefaultMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		for (ExpiryType expiryType : main.signInRewards.keySet()) {
			main.requestGift(main.signInRewards.get(expiryType));
		}
	}
}
