package com.hd.api;

import android.os.Handler;
import android.os.Looper;

import com.b.event.ResponseCallback;
import com.b.event.Result;

/**
 * A request callback whose work touches views: it keeps the result and runs execute() on the
 * main thread, where getResult() returns it.
 */
public abstract class Command implements ResponseCallback {
	private Result result;

	@Override
	public void onResult(Result r) {
		result = r;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			execute();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					execute();
				}
			});
		}
	}

	public Result getResult() {
		return result;
	}

	public abstract void execute();
}
