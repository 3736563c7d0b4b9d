package com.hd.service;

class MvForwardListener202 implements com.b.a.a {
	final MvService service;

	MvForwardListener202(MvService s) {
		service = s;
	}

	public void a(com.b.a.c result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				202, result));
	}
}
