/*
 * On click, hides the face grid and gives focus back to the comment input box so typing can
 * continue.
 */
package com.hd.audio;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.faceGrid.setVisibility(View.GONE);
		activity.editText.requestFocus();
	}

}
