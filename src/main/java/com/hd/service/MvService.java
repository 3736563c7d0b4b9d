/*
 * Loads shared room resources on request from the event bus. Each of four event ids starts one
 * asynchronous fetch: gift types, rides, faces, or the gift-animation XML config. The loaders hand
 * ApiCalls or XmlParser a listener that holds this service. The handle methods take a Result,
 * check it, and write the data into ResourceCache; a failed check leaves the cache as it was.
 */
package com.hd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.chat.XmlParser;
import com.hd.common.Logger;
import com.hd.manager.ResourceCache;
import com.hd.model.ApiResult;
import com.hd.model.FaceData;
import com.hd.model.GiftTypeList;
import com.hd.model.ShopItemList;
import com.b.event.Result;

import java.util.HashMap;

public class MvService extends Service implements EventListener {

	Handler	handler	= new MvHandler(this, Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		// Binding returns null, so the service is used only by starting it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		EventBus.getInstance().register(this, "load_gift_data");
		EventBus.getInstance().register(this, "load_ride_data");
		EventBus.getInstance().register(this, "load_face_data");
		EventBus.getInstance().register(this, "load_gif_xml");
	}

	@Override
	public void onDestroy() {
		// Unregistering here stops later load events from reaching a destroyed service.
		EventBus.getInstance().unregister(this);
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onEventReceived(String eventId, Object obj) {
		Logger.logInfo(eventId);
		if (eventId.equals("load_gift_data")) {
			loadGiftData();
		}
		else if (eventId.equals("load_ride_data")) {
			loadRideData();
		}
		else if (eventId.equals("load_face_data")) {
			loadFaceData();
		}
		else if (eventId.equals("load_gif_xml")) {
			loadGifXml();
		}
	}

	void loadGiftData() {
		ApiCalls.listGifts(new GiftListListener(this));
	}

	void loadRideData() {
		ApiCalls.listZuoJia(new RideListListener(this));
	}

	void loadFaceData() {
		ApiCalls.listLiveOtherFace(new FaceListListener(this));
	}

	private void loadGifXml() {
		// The config address is fixed, so pointing at a different config means changing this call.
		XmlParser.fetchXmlAsync("http://www.liveshow.example/config/app_gift_config.xml", new GifConfigListener(this));
	}

	/**
	 * Only resultCode 9999 is accepted, and result.data is then cast to HashMap. Any other code
	 * leaves the current animation resources in place.
	 */
	final void handleGifConfig(Result result) {
		if (result.resultCode == 9999) {
			ResourceCache.getInstance().updateGiftAnimRes((HashMap) result.data);
		}
	}

	/**
	 * Both checks must pass: isSuccessCode on the Result, then isSuccessResponse on the ApiResult
	 * it carries. Only then are the cached gift types replaced; handleRideList follows the same
	 * order.
	 */
	protected void handleGiftList(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult json = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(json)) {
				ResourceCache.getInstance().updateGiftTypes(new GiftTypeList(json.getData()));
			}
		}
	}

	protected void handleRideList(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult json = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(json)) {
				ResourceCache.getInstance().updateRideList(new ShopItemList(json.getData()));
			}
		}
	}

	/**
	 * One FaceData parse feeds four separate maps: userFaces, vipFaces, guibinFaces and otherFaces
	 * are each written to their own cache map in turn.
	 */
	protected void handleFaceList(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult json = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(json)) {
				FaceData faceList = new FaceData(json.getData());
				ResourceCache.getInstance().updateFaceMap(faceList.userFaces);
				ResourceCache.getInstance().updateVipFaceMap(faceList.vipFaces);
				ResourceCache.getInstance().updateGuestFaceMap(faceList.guibinFaces);
				ResourceCache.getInstance().updateOtherFaceMap(faceList.otherFaces);
			}
		}
	}
}
