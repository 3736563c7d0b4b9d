package com.hd.service;

class MvForwardListener204 implements com.b.a.a {
	final MvService service;

	MvForwardListener204(MvService s) {
		service = s;
	}

	public void a(com.b.a.c result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				204, result));
	}
}
