// Stand-in for the WeChat Open SDK's request base class (WeChat asking the app something).
// The stand-in API never builds one; only the type is named.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
	public String openId;

	public abstract int getType();
}
