/*
 * Forwards a response to FragmentDefaultMain's handler as a message with what 103 and the result
 * as obj, so handling runs on the handler's thread.
 */
package com.hd.wiwi.main;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class DefaultMainCallback103 implements ResponseCallback {
	final FragmentDefaultMain main;

	DefaultMainCallback103 (FragmentDefaultMain main) {
		this.main = main;
	}

	@Override
	public void onResult(Result result) {
		main.handler.sendMessage(main.handler.obtainMessage(
				103, result));
	}
}
