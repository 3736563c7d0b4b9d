/*
 * Handler for CustomDialog's left button: cancels the dialog first, then calls the caller's
 * listener if one was given.
 */
package com.hd.dialog;

import android.view.View;

class LeftButtonListener implements View.OnClickListener {
	final CustomDialog dialog;
	final View.OnClickListener listener;
	
	LeftButtonListener(CustomDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		if (listener != null) {
			listener.onClick(v);
		}
	}
	
}
