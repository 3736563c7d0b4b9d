package com.hd.view;

class Msg101Listener implements com.b.a.a {

	final SongRequestView owner;
	
	Msg101Listener(SongRequestView song){
		owner = song;
	}

	@Override
	public void a(com.b.a.c result) {
		// Passes the result to the owner's handler as message 101, processed on its looper.
		owner.handler.sendMessage(owner.handler.obtainMessage(101, result));			
	}

	

}
