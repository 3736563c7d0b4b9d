package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * Receives the bitmap ImageLoader2 got for a URL, on a loader thread; bmp is null when the image
 * could not be fetched or decoded.
 */
public interface BitmapCallback {
	void onBitmapReady(String url, Bitmap bmp);
}
