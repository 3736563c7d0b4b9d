/*
 * Receives the sliding menu's closed callback for MainActivity; onClosed has an empty body.
 */
package com.hd.wiwi.main;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MainMenuClosedListener implements SlidingMenu.OnClosedListener {
	final MainActivity activity;

	MainMenuClosedListener (MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClosed() {
	}
}
