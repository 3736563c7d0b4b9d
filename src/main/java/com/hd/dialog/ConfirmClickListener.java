/*
 * Forwards a fixed action code to an IntCallback on any click, ignoring which button fired;
 * showExitConfirm uses it for its positive button.
 */
package com.hd.dialog;

import android.content.DialogInterface;

import com.hd.callback.IntCallback;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final int actionType;
	final IntCallback actionCallback;
	
	ConfirmClickListener(IntCallback actionCallback, int actionType) {
		this.actionCallback = actionCallback;
		this.actionType = actionType;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		actionCallback.onInt(actionType);
	}
}
