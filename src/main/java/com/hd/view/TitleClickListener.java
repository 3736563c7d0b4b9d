/*
 * Routes clicks on the title popup's views by id: play mode and back go to popup methods, while
 * title, full-screen and lock reach the callback only when it is non-null. Other ids are ignored.
 */
package com.hd.view;

import android.view.View;

import com.xc.yiux.R;

class TitleClickListener implements View.OnClickListener {

	final LivingTitlePopupWindow popup;
	
	TitleClickListener(LivingTitlePopupWindow pop){
		popup = pop;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title:
			if (popup.callback != null) {
				popup.callback.onTitleClick();
			}
			break;
		case R.id.play_mode:
			popup.onPlayMode();
			break;
		case R.id.back:
			popup.onBack();
			break;
		case R.id.screen_full:
			if (popup.callback != null) {
				popup.callback.onFullClick();
			}
			break;		
		case R.id.screen_lock:
			if (popup.callback != null) {
				popup.callback.onLockClick();
			}
			break;
		}
	}
}
