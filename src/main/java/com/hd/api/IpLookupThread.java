/*
 * On its own thread, posts to the IP lookup URL with no body. It passes the Result, whatever its
 * code, to the listener, and calls that listener on this background thread.
 */
package com.hd.api;

import com.b.event.Result;
import com.b.event.ResponseCallback;
import com.b.http.HttpUtils;

final class IpLookupThread extends Thread {
	final ResponseCallback listener;

	IpLookupThread(ResponseCallback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		Result result = HttpUtils.postJson("http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js", null, null, true);
		if (listener != null)
			listener.onResult(result);
	}
}
