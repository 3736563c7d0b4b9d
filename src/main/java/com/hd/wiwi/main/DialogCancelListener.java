/*
 * When the dialog is cancelled, control returns to the fragment, which runs checkSignIn() again.
 */
package com.hd.wiwi.main;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final FragmentDefaultMain main;

	DialogCancelListener (FragmentDefaultMain main) {
		this.main = main;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		main.checkSignIn();
	}
}
