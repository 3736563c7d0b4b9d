// Stand-in for the Umeng Social SDK's platform list (only the platforms the app's share board offers).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
