// Stand-in for the Getui push SDK's PushManager: no push service is started and nothing is sent.
// As the SDK does, initialize hands the app's receiver (action "com.igexin.sdk.action." + the
// PUSH_APPID meta-data) a client id (action 10002), and passThrough hands it a pass-through
// message (action 10001), in place of the Getui server; every feedback receipt is accepted.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {
	public static final int GET_MSG_DATA = 10001;
	public static final int GET_CLIENTID = 10002;

	private static PushManager instance;

	private boolean initialized;
	private final String clientId = UUID.randomUUID().toString().replace("-", "");

	private PushManager() {
	}

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
		initialized = true;
		Bundle extras = new Bundle();
		extras.putInt("action", GET_CLIENTID);
		extras.putString("clientid", clientId);
		broadcast(context, extras);
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * What the SDK does when the Getui server pushes a pass-through message to this device.
	 */
	public void passThrough(Context context, String taskId, String messageId, byte[] payload) {
		Bundle extras = new Bundle();
		extras.putInt("action", GET_MSG_DATA);
		extras.putString("taskid", taskId);
		extras.putString("messageid", messageId);
		extras.putByteArray("payload", payload);
		broadcast(context, extras);
	}

	/**
	 * The receipt for a pass-through message (actionId 90001 and up). Nothing goes anywhere.
	 */
	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		return true;
	}

	private static void broadcast(Context context, Bundle extras) {
		String appId;
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			appId = meta == null ? null : meta.getString("PUSH_APPID");
		} catch (PackageManager.NameNotFoundException e) {
			appId = null;
		}
		if (appId == null) {
			return;
		}
		Intent intent = new Intent("com.igexin.sdk.action." + appId);
		intent.setPackage(context.getPackageName());
		intent.putExtras(extras);
		context.sendBroadcast(intent);
	}
}
