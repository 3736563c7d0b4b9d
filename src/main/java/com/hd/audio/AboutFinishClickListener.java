/*
 * Click listener that closes the AboutActivity it was built with by calling its finish method.
 */
package com.hd.audio;

import android.view.View;

class AboutFinishClickListener implements View.OnClickListener {

	final AboutActivity activity;

	AboutFinishClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
