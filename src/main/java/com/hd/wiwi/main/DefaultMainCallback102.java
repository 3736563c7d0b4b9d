/*
 * Forwards a response to FragmentDefaultMain's handler as a message with what 102 and the result
 * as obj, so handling runs on the handler's thread.
 */
package com.hd.wiwi.main;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class DefaultMainCallback102 implements ResponseCallback {
	final FragmentDefaultMain main;

	DefaultMainCallback102 (FragmentDefaultMain main) {
		this.main = main;
	}

	@Override
	public void onResult(Result result) {
		main.handler.sendMessage(main.handler.obtainMessage(
				102, result));
	}
}
