/*
 * Hands a response result to SongRequestView's handler as message 102 with the result as obj, so
 * it is processed on that handler's thread.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class Msg102Listener implements ResponseCallback {

	public Msg102Listener(SongRequestView songRequestView) {
		owner = songRequestView;
	}

	final SongRequestView owner;

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(102, result));
	}

}
