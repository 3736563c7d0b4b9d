/*
 * Opens LoginActivity from RightSlidingMenuFragment. It is passed as the login button listener of
 * that fragment's sign-in dialog.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.view.View;

import com.hd.audio.LoginActivity;

class LoginClickListener implements View.OnClickListener {
	final RightSlidingMenuFragment fragment;

    LoginClickListener (RightSlidingMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				LoginActivity.class));
	}
}
