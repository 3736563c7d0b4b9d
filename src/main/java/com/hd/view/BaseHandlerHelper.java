/*
 * Abstract base that gives subclasses a main-thread Handler forwarding each message to onMessage,
 * plus shortcuts for the shared loading dialog and toasts.
 */
package com.hd.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hd.chat.ToastUtils;
import com.hd.dialog.LoadingDialog;

public abstract class BaseHandlerHelper {

	/**
	 * Bound to the main looper, so onMessage runs on the UI thread whatever thread posts the
	 * message.
	 */
	public Handler handler = new OwnerHandler(this, Looper.getMainLooper());

	protected abstract void onDetach();

	public abstract void onMessage(Message msg);
	
	public void showDialog(Context context, int id, boolean touch, DialogInterface.OnCancelListener listener) {
		// Any current loading dialog is closed first; with a null context nothing new is shown.
		dismissDialog();
		if (context != null) {
			LoadingDialog.showLoading(context,
					context.getString(id), touch, listener);
		}
	}
	
	public void showToast(String text) {
		ToastUtils.showToast(text);
	}
	
	public void showToastRes(int id) {
		ToastUtils.showToast(id);
	}
	
	public void dismissDialog() {
		LoadingDialog.dismissLoading();
	}
}
