/*
 * Delivers the sign-in reply to the fragment reached through the click listener, posting it to
 * main.handler with what 101.
 */
package com.hd.wiwi.main;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class MainRequestCallback implements ResponseCallback {
	final DefaultMainRequestClickListener outer;
	
	MainRequestCallback (DefaultMainRequestClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult(Result result) {
		outer.main.handler.sendMessage(outer.main.handler.obtainMessage(
				101, result));
	}
}
