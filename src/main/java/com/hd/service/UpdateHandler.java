/*
 * Applies UpdateService download events on the looper thread. Progress redraws the notification's
 * text and bar, and Finished clears the notification, opens the APK and stops the service. Failed
 * and Msg show msg.obj as a toast.
 */
package com.hd.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.xc.yiux.R;

import java.io.File;

class UpdateHandler extends Handler {
	private Context context;
	/**
	 * These codes are shared with DownloadThread and UpdateService, which build the messages.
	 */
	final static int Failed = 4;
	final static int Finished = 2;
	final static int Progress = 3;
	final static int Msg = 0;
	final UpdateService service;

	public UpdateHandler(UpdateService s, Looper looper, Context c) {
		super(looper);
		service = s;
		context = c;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg == null)
			return;
		switch (msg.what) {
		case UpdateHandler.Progress:
			// The text and the bar use service.progress, not msg.obj, so the first message,
			// carrying 0, shows whatever value the service currently holds.
			service.remoteViews.setTextViewText(R.id.update_txt_downloadProcess,
					service.getString(R.string.already_download)
							+ service.progress + "%");
			RemoteViews contentView = service.remoteViews;
			contentView.setProgressBar(R.id.update_pr_downloadProcess, 100,
					service.progress, false);
			service.notification.contentView = contentView;
			service.notificationManager.notify(service.notificationId, service.notification);
			break;
		case UpdateHandler.Finished:
			// Resetting progress lets the next download's five-percent steps start again from
			// zero.
			service.progress = 0;
			service.notificationManager.cancel(service.notificationId);
			service.openApk((File) msg.obj, context);
			service.stopSelf();
			break;
		case UpdateHandler.Failed:
			service.notificationManager.cancel(service.notificationId);
		// Failed has no break, so after cancelling the notification it falls into this case and
		// also shows its text as a toast.
		case UpdateHandler.Msg:
			Toast.makeText(service.getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
