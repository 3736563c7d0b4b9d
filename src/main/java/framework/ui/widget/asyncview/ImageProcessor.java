package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * Turns a loaded bitmap into the one an AsyncImageView shows; called on the loader thread.
 */
public interface ImageProcessor {
	Bitmap onImageGot(AsyncImageView view, Bitmap bmp, String url);
}
