/*
 * Base LinearLayout that builds its views in the subclass's initLayout and handles messages from
 * its main-looper handler in handleMessage, on the UI thread.
 */
package com.hd.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class MessageLinearLayout extends LinearLayout
{
	public Handler handler = new MessageHandler(this, Looper.getMainLooper());

    LayoutInflater inflater;
	Context context;

	public MessageLinearLayout(Context context)
	{
		super(context);
		inflater = LayoutInflater.from(context);
		this.context = context;
		// Called from the constructor, before subclass field initializers run, so initLayout must
		// not rely on subclass fields; inflater and context are already set.
		initLayout(context);
	}

	public abstract void initLayout(Context context);

	public abstract void handleMessage(Message msg);
}
