/*
 * Closes the photo choice popup when its cancel button is clicked.
 */
package com.hd.view;

import android.view.View;

class PhotoChooseCancelListener implements View.OnClickListener {
	final PhotoChoosePopup owner;

	PhotoChooseCancelListener(PhotoChoosePopup popup) {
		owner = popup;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
	}
}
