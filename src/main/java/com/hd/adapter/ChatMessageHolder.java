/*
 * Caches one chat row's text, send-state indicators and ride icon so that
 * ChatMessageAdapter.getView skips repeated lookups.
 */
package com.hd.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ChatMessageHolder {

	final ChatMessageAdapter outer;

	ChatMessageHolder(ChatMessageAdapter adapter)
	{
		this.outer = adapter;
		
	}
	
	TextView text;
	ImageView failIcon;
	ImageView rideIcon;
	ProgressBar progress;
}
