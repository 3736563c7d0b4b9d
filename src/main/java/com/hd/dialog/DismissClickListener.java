/*
 * Wraps a click listener so the sign-in dialog is cancelled first and the wrapped listener, which
 * may be null, runs afterwards.
 */
package com.hd.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	private final SignInDialog dialog;
	private final View.OnClickListener listener;

	DismissClickListener(SignInDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
		if (listener != null) {
			listener.onClick(view);
		}
	}
}
