package com.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * Request callback that hands the reply to toDo on the main thread of getContext(), so toDo may
 * touch views. The request threads call onResult from the background.
 */
public abstract class ResponseDispatcher implements ResponseCallback {

	protected abstract Context getContext();

	protected abstract void toDo(Result result, int resultCode);

	@Override
	public void onResult(final Result result) {
		Context context = getContext();
		Looper looper = context != null ? context.getMainLooper() : Looper.getMainLooper();
		if (Looper.myLooper() == looper) {
			dispatch(result);
			return;
		}
		new Handler(looper).post(new Runnable() {
			@Override
			public void run() {
				dispatch(result);
			}
		});
	}

	private void dispatch(Result result) {
		// A null reply is passed on with code 0 instead of failing in the caller.
		toDo(result, result != null ? result.resultCode : 0);
	}
}
