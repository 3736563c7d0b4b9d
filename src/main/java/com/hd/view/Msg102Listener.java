package com.hd.view;

class Msg102Listener implements com.b.a.a {

	public Msg102Listener(SongRequestView songRequestView) {
		owner = songRequestView;
	}

	final SongRequestView owner;

	@Override
	public void a(com.b.a.c result) {
		// Passes the result to the owner's handler as message 102, processed on its looper.
		owner.handler.sendMessage(owner.handler.obtainMessage(102, result));
	}

}
