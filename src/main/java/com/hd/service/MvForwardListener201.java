package com.hd.service;

class MvForwardListener201 implements com.b.a.a {
	final MvService service;

	MvForwardListener201(MvService s) {
		service = s;
	}

	public void a(com.b.a.c result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				201, result));
	}
}
