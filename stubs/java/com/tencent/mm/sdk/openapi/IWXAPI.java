// Stand-in for the WeChat Open SDK's API handle; only handleIntent is used.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	/**
	 * Reads a WeChat answer from the intent's extras and passes it to handler.onResp.
	 * Returns false, calling nothing, when the intent carries no answer.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
