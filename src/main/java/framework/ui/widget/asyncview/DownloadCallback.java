package framework.ui.widget.asyncview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import m.framework.network.HttpResponseCallback;

/**
 * Decodes a downloaded image, keeps it in the memory cache and on disk (file), and hands it to the
 * request. A failed download or undecodable body gives the request a null bitmap.
 */
class DownloadCallback implements HttpResponseCallback {
	final ImageLoaderThread thread;
	final File file;
	final ImageRequest request;

	DownloadCallback(ImageLoaderThread thread, File file, ImageRequest request) {
		this.thread = thread;
		this.file = file;
		this.request = request;
	}

	@Override
	public void onResponse(int status, InputStream body) throws IOException {
		Bitmap bitmap = null;
		if (status == 200) {
			bitmap = BitmapFactory.decodeStream(body);
		}
		if (bitmap != null) {
			thread.loader.bitmapCache.put(request.url, bitmap);
			thread.saveBitmapToFile(bitmap, file);
		}
		request.onBitmapLoaded(bitmap);
	}
}
