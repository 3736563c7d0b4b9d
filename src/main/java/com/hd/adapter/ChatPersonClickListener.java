/*
 * Handles a tap on a name link in a chat row: parses the text as a uid and posts the matching
 * sender or receiver on the event bus under "click_chat_person".
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.UserInfo2;
import com.hd.view.OnSpanClickListener;

class ChatPersonClickListener implements OnSpanClickListener {
	final ChatMessageAdapter outer;
	final UserInfo2 sender;
	final UserInfo2 receiver;

	ChatPersonClickListener(ChatMessageAdapter adapter, UserInfo2 sender, UserInfo2 receiver)
	{
		this.outer = adapter;
		this.sender = sender;
		this.receiver = receiver;

	}

	@Override
	public void onSpanClick(View view, String text)
	{
		// Non-numeric text throws NumberFormatException, and a uid matching neither user posts
		// nothing.
		int uid = Integer.parseInt(text);
		if (uid == this.sender.uid){
			com.event.bus.EventBus.getInstance().post(this.sender,"click_chat_person");
		}else if (uid == this.receiver.uid){
			com.event.bus.EventBus.getInstance().post(this.receiver,"click_chat_person");
		}
	}
}
