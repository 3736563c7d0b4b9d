/*
 * Downloads an app update and then opens it for installation. onStartCommand builds an ongoing
 * notification with a custom RemoteViews layout, creates an UpdateHandler, posts an initial
 * Progress message and starts a DownloadThread using the "url" and "appName" extras. The
 * package-visible fields are state shared with DownloadThread, which writes them, and
 * UpdateHandler, which reads them. While downloading is true, a new start request only shows a
 * toast.
 */
package com.hd.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.xc.yiux.R;

import java.io.File;

public class UpdateService extends Service {

	File apkFile = null;
	int progress = 0;
	/**
	 * The id is fixed so that every notify and cancel call targets the same notification.
	 */
	int notificationId = 1234;
	NotificationManager notificationManager;
	Notification notification;
	RemoteViews remoteViews;
	UpdateHandler handler;
	/**
	 * DownloadThread sets this to true when its run begins and back to false when it ends.
	 */
	boolean downloading = false;

	void openApk(File f, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 注意，必须添加这个标记，否则启动会失败
		intent.setAction(Intent.ACTION_VIEW);

		// The file URI with the package-archive MIME type lets the system installer open the
		// downloaded file.
		intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
		context.startActivity(intent);

	}

	private void startDownload(String url, String appName) {
		// Starts a thread only when no download is in progress.
		if (!downloading) {
			DownloadThread dThread = new DownloadThread(this, url, appName);
			dThread.start();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (downloading) {
			Toast.makeText(this, "更新正在下载", Toast.LENGTH_SHORT).show();
		} else if (intent != null) {
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notification = new Notification();
			notification.icon = android.R.drawable.stat_sys_download;// 图标
			notification.tickerText = getString(R.string.app_name) + getString(R.string.update);// 状态栏显示的文字
			notification.when = System.currentTimeMillis();// 毫秒，用来显示什么时候发出消息
			notification.defaults = Notification.DEFAULT_LIGHTS;
			notification.flags = Notification.FLAG_ONGOING_EVENT;

			remoteViews = new RemoteViews(getPackageName(), R.layout.update);
			notification.contentView = remoteViews;// 这里是远程视图
			notificationManager.notify(notificationId, notification);

			// onStartCommand runs on the main thread, so the handler uses the main looper, and the
			// notification and toast updates happen there.
			handler = new UpdateHandler(this, Looper.myLooper(), this);
			Message m = handler.obtainMessage(UpdateHandler.Progress, Integer.valueOf(0));
			handler.sendMessage(m);

			// 开始下载软件
			startDownload(intent.getStringExtra("url"), intent.getStringExtra("appName"));
		}
		// Returns the default start mode from Service.
		return super.onStartCommand(intent, flags, startId);
	}
}
