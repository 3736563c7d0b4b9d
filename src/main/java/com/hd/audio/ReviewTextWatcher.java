package com.hd.audio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the comment box (del_msg_body_content) only while it holds text.
 */
class ReviewTextWatcher implements TextWatcher {

	final OrgAudioActivity activity;

	ReviewTextWatcher(OrgAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.deleteButton != null) {
			activity.deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		}
	}

}
