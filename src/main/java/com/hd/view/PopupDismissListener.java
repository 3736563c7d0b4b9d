/*
 * Clears the gift popup's adapter selection through releaseAdapter whenever the popup is
 * dismissed.
 */
package com.hd.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final GiftPopupWindow popup;
	PopupDismissListener(GiftPopupWindow pop){
		popup = pop;
	}

	@Override
	public void onDismiss() {
		popup.releaseAdapter();
	}
}
