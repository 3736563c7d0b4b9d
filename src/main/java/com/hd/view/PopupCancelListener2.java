/*
 * Cancels the PersonInfoView sexDialog when clicked.
 */
package com.hd.view;

import android.view.View;

class PopupCancelListener2 implements View.OnClickListener {
	final PersonInfoView owner;

	PopupCancelListener2(PersonInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.sexDialog.cancel();
	}
}
