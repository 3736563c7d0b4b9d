/*
 * A Handler bound to the given Looper that passes every message it receives to its
 * MessageLinearLayout's handleMessage.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler
{
	final MessageLinearLayout owner;

	MessageHandler(MessageLinearLayout owner, Looper looper)
	{
		super(looper);
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		owner.handleMessage(msg);
	}
}
