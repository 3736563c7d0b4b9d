/*
 * Click listener that hands every click to the BaseActivity's goBack method.
 */
package com.hd.audio;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener {

	final BaseActivity activity;

	BaseActivityClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.goBack();
	}

}
