/*
 * Handler on a given looper that passes every message to its owner's onMessage; BaseHandlerHelper
 * creates one on the main looper.
 */
package com.hd.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class OwnerHandler extends Handler {

	final BaseHandlerHelper owner;
	OwnerHandler(BaseHandlerHelper base, Looper loop){
		super(loop);
		owner = base;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.onMessage(msg);
	}

	
}
