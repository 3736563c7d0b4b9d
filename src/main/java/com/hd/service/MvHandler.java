/*
 * Moves MvService list results onto this handler's looper thread. Codes 201 to 204 each pass the
 * Result in obj to the matching MvService method, and any other code is dropped.
 */
package com.hd.service;

import android.os.Handler;
import com.b.event.Result;
import android.os.Looper;
import android.os.Message;

class MvHandler extends Handler {
	final MvService service;

	MvHandler(MvService s, Looper looper) {
		super(looper);
		service = s;
	}

	// dispatches the results forwarded by the GiftListListener, RideListListener, FaceListListener and GifConfigListener
	public void handleMessage(Message message) {
		switch (message.what) {


		case 201:
			service.handleGiftList((Result) message.obj);
			break;


		case 202:
			service.handleRideList((Result) message.obj);
			break;


		case 203:
			service.handleFaceList((Result) message.obj);
			break;


		case 204:
			service.handleGifConfig((Result) message.obj);
			break;
		
		}
	}
}
