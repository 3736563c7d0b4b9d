/*
 * Marks the man choice: it sets the shared PersonInfoView.updateEnabled to 1, the value the save
 * listener sends, and shows only the man icon as pressed.
 */
package com.hd.view;

import android.view.View;
import android.widget.ImageView;

import com.xc.yiux.R;

class SexManClickListener implements View.OnClickListener {
	final PersonInfoView owner;
	final ImageView manView;
	final ImageView womanView;

	SexManClickListener(PersonInfoView owner,
			ImageView manView, ImageView womanView) {
		this.owner = owner;
		this.manView = manView;
		this.womanView = womanView;
	}

	@Override
	public void onClick(View view) {
		PersonInfoView.updateEnabled = 1;
		this.manView.setImageResource(R.drawable.enroll_sex_man_pressed);
		this.womanView.setImageResource(R.drawable.enroll_sex_woman_normal);
	}
}
