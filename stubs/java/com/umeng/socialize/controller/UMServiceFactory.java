// Stand-in for the Umeng Social SDK's service factory. The stand-in shares nothing: postShare keeps
// the last content and media and answers the listener with onStart and then onComplete(-1), so
// the app reports a failed share.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMServiceFactory {
	private static Service service;

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		if (service == null) {
			service = new Service();
		}
		return service;
	}

	public static class Service implements UMSocialService {
		public String shareContent;
		public UMediaObject shareMedia;
		public SHARE_MEDIA lastPlatform;

		public void setShareContent(String text) {
			shareContent = text;
		}

		public void setShareMedia(UMediaObject media) {
			shareMedia = media;
		}

		public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
			lastPlatform = platform;
			if (listener != null) {
				listener.onStart();
				listener.onComplete(platform, -1, null);
			}
		}
	}
}
