/*
 * Handler bound to the given looper that passes every message to BaseFragment.handleMessage, so
 * subclasses handle messages on that looper's thread.
 */
package com.hd.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BaseFragmentHandler extends Handler {

	final BaseFragment fragment;

	BaseFragmentHandler(BaseFragment fragment, Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.handleMessage(msg);
	}

}
