/*
 * Cancels the PersonInfoView infoDialog when clicked.
 */
package com.hd.view;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
	final PersonInfoView owner;

	PopupCancelListener(PersonInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.infoDialog.cancel();
	}
}
