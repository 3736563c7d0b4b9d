package com.hd.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ChatMessageHolder {

	final ChatMessageAdapter outer;

	ChatMessageHolder(ChatMessageAdapter paramChatMessageAdapter)
	{
		this.outer = paramChatMessageAdapter;
		
	}
	
	TextView text;
	ImageView failIcon;
	ImageView rideIcon;
	ProgressBar progress;
}
