/*
 * On click, calls AppActivityStack's exit with the application context. It then clears the stored
 * server address to (null, 0) and sets MvApplication's isEnabled flag to true.
 */
package com.hd.wiwi.main;

import android.view.View;

import com.hd.audio.AppActivityStack;
import com.hd.audio.MvApplication;

class MainLogoutClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainLogoutClickListener (MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		AppActivityStack.getInstance().exit(activity.getApplicationContext());
		MvApplication.getInstance().setServerAddress (null, 0);
		MvApplication.getInstance().isEnabled = true;
	}
}
