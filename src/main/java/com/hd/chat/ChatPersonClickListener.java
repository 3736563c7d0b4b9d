/*
 * Handles taps on user links in a chat line by posting the matching user to the event bus under
 * "click_chat_person".
 */
package com.hd.chat;

import android.view.View;

import com.hd.model.UserInfo2;
import com.hd.view.OnSpanClickListener;

final class ChatPersonClickListener implements OnSpanClickListener {

	final UserInfo2 firstUser;
	final UserInfo2 secondUser;

	ChatPersonClickListener(UserInfo2 firstUser, UserInfo2 secondUser) {
		this.firstUser = firstUser;
		this.secondUser = secondUser;
	}

	@Override
	public void onSpanClick(View v, String key) {
		// key is the link URL and must parse as an int uid, else NumberFormatException is thrown;
		// a uid matching neither user does nothing.
		int uid = Integer.parseInt(key);

		if (uid == firstUser.uid) {
			// 发送点击通知
			com.event.bus.EventBus.getInstance().post(this.firstUser, "click_chat_person");
		} else if (uid == secondUser.uid) {
            // 发送点击通知
            com.event.bus.EventBus.getInstance().post(this.secondUser, "click_chat_person");
		}
	}
}
