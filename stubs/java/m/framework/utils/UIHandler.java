// Stand-in for ShareSDK MobTools' UIHandler: hands a message to a Handler.Callback on the main
// thread after a delay.
package m.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
	private static Handler handler;

	private UIHandler() {
	}

	public static synchronized void init() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
	}

	public static boolean sendMessageDelayed(final Message msg, long delayMillis,
			final Handler.Callback callback) {
		init();
		return handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.handleMessage(msg);
				}
			}
		}, delayMillis);
	}
}
