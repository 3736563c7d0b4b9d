package com.hd.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MvHandler extends Handler {
	final MvService service;

	MvHandler(MvService s, Looper looper) {
		super(looper);
		service = s;
	}

	// dispatches the results forwarded by the MvForwardListener classes
	public void handleMessage(Message message) {
		switch (message.what) {


		case 201:
			service.handleGiftList((com.b.a.c) message.obj);
			break;


		case 202:
			service.handleRideList((com.b.a.c) message.obj);
			break;


		case 203:
			service.handleFaceList((com.b.a.c) message.obj);
			break;


		case 204:
			service.handleGifConfig((com.b.a.c) message.obj);
			break;
		
		}
	}
}
