/*
 * Saves the chosen sex: it closes the sex dialog, shows a wait dialog and sends
 * PersonInfoView.updateEnabled, which the two sex click listeners set to 1 or 2.
 */
package com.hd.view;

import android.view.View;

import com.hd.api.ApiCalls;
import com.hd.audio.MvApplication;
import com.xc.yiux.R;

class SaveProfileClickListener implements View.OnClickListener {
	final PersonInfoView owner;

	SaveProfileClickListener(PersonInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismissSexDialog();
		owner.showDialog(owner.activity, R.string.wait, true, null);
		ApiCalls.sendUpdateSex(
				MvApplication.getInstance().getCurrentUser().uid,
				MvApplication.getInstance().getCurrentUser().authKey, PersonInfoView.updateEnabled,
				new SaveProfileCallback(this));
	}
}
