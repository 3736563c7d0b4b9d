package com.hd.wiwi.main;

import android.view.View;

import com.hd.config.ExpiryType;

/**
 * Shows one message dialog per entry in signInRewards. An empty map shows none, and the order
 * follows the map's key iteration.
 */
class DefaultMainKeyClickListener implements View.OnClickListener {
	final FragmentDefaultMain main;

	DefaultMainKeyClickListener(FragmentDefaultMain main) {
		this.main = main;
	}

	@Override
	public void onClick(View v) {
		for (ExpiryType expiryType : main.signInRewards.keySet()) {
			main.showMessageDialog(main.signInRewards.get(expiryType));
		}
	}
}
