package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * One queued image load: the URL and who gets the bitmap.
 */
class ImageRequest {
	final String url;
	final BitmapCallback callback;
	/**
	 * The worker serving this request, set when it picks the request up.
	 */
	ImageLoaderThread loaderThread;

	ImageRequest(String url, BitmapCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	/**
	 * False once the callback has moved on to another URL.
	 */
	boolean isWanted() {
		return !(callback instanceof UrlProvider) || url.equals(((UrlProvider) callback).getUrl());
	}

	void onBitmapLoaded(Bitmap bmp) {
		if (callback != null) {
			callback.onBitmapReady(url, bmp);
		}
	}
}
