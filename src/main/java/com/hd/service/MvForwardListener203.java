package com.hd.service;

class MvForwardListener203 implements com.b.a.a {
	final MvService service;

	MvForwardListener203(MvService s) {
		service = s;
	}

	public void a(com.b.a.c result) {
		service.handler.sendMessage(service.handler.obtainMessage(
				203, result));
	}
}
