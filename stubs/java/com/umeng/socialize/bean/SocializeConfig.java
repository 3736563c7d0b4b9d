// Stand-in for the Umeng Social SDK's configuration: it only keeps SSO handlers by request code.
// No handler is registered by the app, so getSsoHandler answers null unless a test adds one.
package com.umeng.socialize.bean;

import android.util.SparseArray;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
	private static SocializeConfig config;

	private final SparseArray<UMSsoHandler> ssoHandlers = new SparseArray<UMSsoHandler>();

	private SocializeConfig() {
	}

	public static synchronized SocializeConfig getSocializeConfig() {
		if (config == null) {
			config = new SocializeConfig();
		}
		return config;
	}

	public void setSsoHandler(UMSsoHandler handler) {
		if (handler != null) {
			ssoHandlers.put(handler.getRequestCode(), handler);
		}
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}
}
