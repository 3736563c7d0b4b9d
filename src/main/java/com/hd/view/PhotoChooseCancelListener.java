package com.hd.view;

import android.view.View;

class PhotoChooseCancelListener implements View.OnClickListener {
	final PhotoChoosePopup owner;

	PhotoChooseCancelListener(PhotoChoosePopup paramPhotoChoosePopup) {
		owner = paramPhotoChoosePopup;
	}

	@Override
	public void onClick(View paramView) {
		// Only dismisses the popup, and no camera or gallery action runs.
		owner.dismiss();
	}
}
