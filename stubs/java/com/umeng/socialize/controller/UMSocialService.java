// Stand-in for the Umeng Social SDK's share service.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/**
 * Declares only three share calls, far fewer than Umeng's real interface.
 */
public interface UMSocialService {
	void setShareContent(String text);

	void setShareMedia(UMediaObject media);

	void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);
}
