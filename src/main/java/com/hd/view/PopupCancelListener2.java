package com.hd.view;

import android.view.View;

/**
 * Cancels the view's sexDialog. The value already put in updateEnabled stays set.
 */
class PopupCancelListener2 implements View.OnClickListener {
	final PersonInfoView owner;

	PopupCancelListener2(PersonInfoView paramPersonInfoView) {
		owner = paramPersonInfoView;
	}

	@Override
	public void onClick(View paramView) {
		owner.sexDialog.cancel();
	}
}
