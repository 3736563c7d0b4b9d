/*
 * Pass-through ImageProcessor, kept as one shared instance, that returns each loaded bitmap
 * unchanged so the view shows it as loaded.
 */
package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

/**
 * Shows the bitmap as it was loaded.
 */
public class DefaultImageProcessor implements ImageProcessor {
	public static final DefaultImageProcessor INSTANCE = new DefaultImageProcessor();

	private DefaultImageProcessor() {
	}

	@Override
	public Bitmap onImageGot(AsyncImageView view, Bitmap bmp, String url) {
		return bmp;
	}
}
