/*
 * Shows a short toast when a share post finishes: code 200 gives a success text, and any other
 * code gives a failure text that includes it, so code 5 shows "Share failed (5)". onStart does
 * nothing.
 */
package com.hd.view;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Toasts how a share ended; Umeng reports 200 for success.
 */
class SharePostListener implements SocializeListeners.SnsPostListener {
	final Context context;

	SharePostListener(Context context) {
		this.context = context;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		Toast.makeText(context, eCode == 200 ? "Shared" : "Share failed (" + eCode + ")",
				Toast.LENGTH_SHORT).show();
	}
}
