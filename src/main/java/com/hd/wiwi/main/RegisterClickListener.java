/*
 * Opens RegisterActivity from RightSlidingMenuFragment. It is passed as the register button
 * listener of that fragment's sign-in dialog.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.view.View;

import com.hd.audio.RegisterActivity;

class RegisterClickListener implements View.OnClickListener {
	final RightSlidingMenuFragment fragment;

	RegisterClickListener (RightSlidingMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				RegisterActivity.class));
	}
}
