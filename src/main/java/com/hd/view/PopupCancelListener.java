package com.hd.view;

import android.view.View;

/**
 * Cancels the view's infoDialog and keeps no state of its own.
 */
class PopupCancelListener implements View.OnClickListener {
	final PersonInfoView owner;

	PopupCancelListener(PersonInfoView paramPersonInfoView) {
		owner = paramPersonInfoView;
	}

	@Override
	public void onClick(View paramView) {
		owner.infoDialog.cancel();
	}
}
