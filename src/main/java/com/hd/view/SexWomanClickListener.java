/*
 * Marks the woman choice: it sets the shared PersonInfoView.updateEnabled to 2 for the save
 * listener to send, and shows only the woman icon as pressed.
 */
package com.hd.view;

import android.view.View;
import android.widget.ImageView;

import com.xc.yiux.R;

class SexWomanClickListener implements View.OnClickListener {
	final PersonInfoView owner;
	final ImageView manView;
	final ImageView womanView;

	SexWomanClickListener(PersonInfoView owner,
			ImageView manView, ImageView womanView) {
		this.owner = owner;
		this.manView = manView;
		this.womanView = womanView;
	}

	@Override
	public void onClick(View view) {
		PersonInfoView.updateEnabled = 2;
		this.manView.setImageResource(R.drawable.enroll_sex_man_normal);
		this.womanView.setImageResource(R.drawable.enroll_sex_woman_pressed);
	}
}
