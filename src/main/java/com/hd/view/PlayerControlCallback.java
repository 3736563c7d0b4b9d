/*
 * Player actions for the title bar's clicks; onBackIntercept returns true to consume a back press.
 */
package com.hd.view;

public interface PlayerControlCallback {

	boolean onBackIntercept();

	void onTitleClick();

	void onLockClick();
	
	void onFullClick();
}
