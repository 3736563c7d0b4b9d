/*
 * Handles broadcasts from the push SDK by switching on the integer "action" extra. For a payload
 * action it acknowledges the message to the SDK and parses the payload bytes as JSON. A type-1
 * object whose uid equals the current user's uid becomes a system notification through
 * showNotification. For the client-id action it stores the id in preferences under "cid".
 * showNotification depends on the context field, which onReceive sets before anything else.
 */
package com.hd.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.hd.common.Logger;
import com.hd.prefs.PreferencesHolder;
import com.hd.util.AppUtils;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.SplashActivity;
import com.igexin.sdk.PushManager;
import com.xc.yiux.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
	/**
	 * Holds the context of the latest broadcast so showNotification, which takes no context
	 * parameter, can reach system services and build intents.
	 */
	private Context	context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			// The task and message ids go back unchanged in the feedback call below, together with
			// the fixed code 90001.
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			// The feedback result is only logged, so a failed acknowledgement does not stop the
			// payload from being handled.
			Logger.logWarn("pushRervice", "第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {
				// Decodes with the platform default charset. A payload that is not valid JSON ends
				// in the JSONException branch, which logs it and drops it.
				String data = new String(payload);
				Logger.logWarn("pushRervice", "Receiver Msg:" + data);
				try {
					JSONObject jobj = new JSONObject(data);
					// Any type other than 1 is only logged. A type-1 object must carry uid, msg
					// and usernum, because getInt and getString throw JSONException when a key is
					// missing.
					if (1 == jobj.getInt("type")) {
						Logger.logWarn("pushRervice", "Receiver type:" + jobj.getInt("type"));
						int uid = jobj.getInt("uid");
						Logger.logWarn("pushRervice", "Receiver uid:" + uid);
						Logger.logWarn("pushRervice", "cur user uid:" + MvApplication.getInstance().getCurrentUser().uid);

						if (uid == MvApplication.getInstance().getCurrentUser().uid) {

							showNotification("主播开播通知", jobj.getString("msg"), jobj.getInt("usernum"));
						}
					}
					else {
						Logger.logWarn("pushRervice", "Receiver type:" + jobj.getInt("type"));
					}
				} catch (JSONException e) {
					Logger.logWarn("pushRervice", "Receiver jsonexception:" + e.getMessage());
					e.printStackTrace();
				}
			}

			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			PreferencesHolder.getInstance().putString2("cid", cid);
			Logger.logWarn("pushRervice", "CID:" + cid);

			break;

		// Any action other than 10001 and 10002 is ignored.
		default:
			break;
		}
	}

	/**
	 * Builds a legacy Notification, converts it with recoverBuilder to add the title, text and tap
	 * intent, and posts it with id 0. Each new push therefore replaces the one still showing
	 * instead of stacking.
	 */
	private void showNotification(String title, String content, int usernum) {
		// 定义NotificationManager
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 定义通知栏展现的内容信息
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = title;
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击后自动消失
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000; // 闪光时间，毫秒
		// 定义下拉通知栏时要展现的内容信息
		Intent notificationIntent = new Intent();
		// usernum travels as an extra to whichever activity the tap opens.
		notificationIntent.putExtra("usernum", usernum);

		// When AppUtils.shouldShowSplash is true, the tap opens SplashActivity in a new task;
		// otherwise it opens LivingRoomActivity.
		if (AppUtils.shouldShowSplash(context)) {
			notificationIntent.setClass(context, SplashActivity.class);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		else {
			notificationIntent.setClass(context, LivingRoomActivity.class);
		}

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		// extras, so a tap always carries the latest usernum.
		PendingIntent contentItent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(content).setContentIntent(contentItent).build();
		// 用mNotificationManager的notify方法通知用户生成标题栏消息通知
		mNotificationManager.notify(0, notification);
	}
}
