// Stand-in for the Umeng Social SDK's image attachment; it only keeps the image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	private final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public String toUrl() {
		return url;
	}
}
