/*
 * Right-button handler for CustomDialog's second constructor: cancels only when cancelOnClick is
 * set, then calls the optional listener, so the dialog can stay open after a click.
 */
package com.hd.dialog;

import android.view.View;

class RightFlagClickListener implements View.OnClickListener {
	final CustomDialog dialog;
	final View.OnClickListener listener;
	final boolean cancelOnClick;
	
	RightFlagClickListener(CustomDialog dialog, boolean cancelOnClick, 
			View.OnClickListener listener) {
		this.dialog = dialog;
		this.cancelOnClick = cancelOnClick;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		if (cancelOnClick) {
			dialog.cancel();
		}
		if (listener != null) {
			listener.onClick(v);
		}
	}
	
}
