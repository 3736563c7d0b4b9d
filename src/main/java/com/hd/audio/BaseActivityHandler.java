/*
 * Handler bound to the given looper that passes every message to BaseActivity.handleMessage, so
 * subclasses handle messages on that looper's thread.
 */
package com.hd.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BaseActivityHandler extends Handler {

	final BaseActivity activity;

	BaseActivityHandler(BaseActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage(msg);
	}

}
