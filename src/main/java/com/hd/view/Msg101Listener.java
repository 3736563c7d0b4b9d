/*
 * Hands a response result to SongRequestView's handler as message 101 with the result as obj, so
 * it is processed on that handler's thread.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class Msg101Listener implements ResponseCallback {

	final SongRequestView owner;
	
	Msg101Listener(SongRequestView song){
		owner = song;
	}

	@Override
	public void onResult(Result result) {
		owner.handler.sendMessage(owner.handler.obtainMessage(101, result));			
	}

	

}
