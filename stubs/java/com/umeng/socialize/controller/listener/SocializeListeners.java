// Stand-in for the Umeng Social SDK's listener holder.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
	public interface SnsPostListener {
		void onStart();

		/** eCode 200 means the share went out. */
		void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
	}
}
