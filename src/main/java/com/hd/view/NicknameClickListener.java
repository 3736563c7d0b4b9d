/*
 * Checks the text typed in the input box. When it is acceptable, it closes the input dialog, shows
 * a wait dialog and sends the nickname update for the current user.
 */
package com.hd.view;

import android.view.View;

import com.hd.api.ApiCalls;
import com.hd.util.StringUtil;
import com.hd.audio.MvApplication;
import com.xc.yiux.R;

class NicknameClickListener implements View.OnClickListener {
	final PersonInfoView owner;

	NicknameClickListener(PersonInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		String str = owner.inputEdit.getText().toString();
		// Empty text, and text containing '?' or '&', is refused with a prompt, and the input
		// dialog stays open.
		if (StringUtil.isEmpty(str)) {
			owner.showToastRes(R.string.nickname_prompt_01);
		} else if (!str.contains("?") && !str.contains("&")) {
			owner.dismissInputDialog();
			owner.showDialog(owner.activity, R.string.wait, true, null);
			ApiCalls.sendUpdateNickname(
					MvApplication.getInstance().getCurrentUser().uid,
					MvApplication.getInstance().getCurrentUser().authKey, str,
					new NicknameCallback(this));
		} else {
			owner.showToastRes(R.string.nickname_prompt_02);
		}
	}
}
