/*
 * Background worker that serves image requests queued on a shared ImageLoader2, working in one of
 * two modes chosen by loadingMode. In loading mode it takes the newest pending request and answers
 * it from the memory cache or the disk cache file; if neither has the image, it moves the request
 * to recentRequests. Otherwise it drains recentRequests oldest-first, falling back to the newest
 * pending request, and starts a download on a disk miss. run loops until loader.running is
 * cleared, and lastActiveTime records the end of each pass.
 */
package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import m.framework.network.NetworkHelper;
import m.framework.utils.FileHelper;
import m.framework.utils.HashUtils;

class ImageLoaderThread extends Thread {
	/**
	 * Writes PNG when the path's extension ends in "png" or "gif" (so "a.gif" becomes PNG data)
	 * and JPEG otherwise, always at quality 100; any failure deletes the partial file.
	 */
	final void saveBitmapToFile(Bitmap bmp, File f) {
		try {
			if (f.exists())
				f.delete();
			if (!f.getParentFile().exists())
				f.getParentFile().mkdirs();
			f.createNewFile();

			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			String extension = FileHelper.getFileExtension(f.getAbsolutePath());
			if (extension != null && (extension.endsWith("png") || extension.endsWith("gif"))) {
				format = Bitmap.CompressFormat.PNG;
			}

			FileOutputStream fos = new FileOutputStream(f);
			bmp.compress(format, 100, fos);

			fos.flush();
			fos.close();
		} catch (Throwable e) {
			if (f.exists())
				f.delete();
		}
	}

	ImageLoader2 loader;
	ImageRequest currentRequest;

	public ImageLoaderThread(ImageLoader2 l) {
		loader = l;
		lastActiveTime = System.currentTimeMillis();
	}

	/**
	 * Marks itself as the request's loader thread before any callback. A readable disk file is
	 * decoded, cached in memory and delivered; a failed decode delivers nothing. A missing file
	 * starts a download whose callback gets the target file and request.
	 */
	private void loadRequest(ImageRequest request) throws IOException {
		currentRequest = request;
		currentRequest.loaderThread = this;

		// The disk cache name is the hash of the URL, so the same URL always maps to the same
		// file.
		File cacheFile = new File(loader.cacheDir, HashUtils.hash(request.url));
		Bitmap bitmap = null;
		
		if (cacheFile.exists()) {
			bitmap = FileHelper.decodeBitmap(cacheFile.getAbsolutePath());
			if (bitmap != null) {
				loader.bitmapCache.put(request.url, bitmap);
				request.onBitmapLoaded(bitmap);
			}
			currentRequest = null;
			return;
		} else {
			// not cached on disk yet, download it
			new NetworkHelper().httpGet(request.url, new DownloadCallback(this, cacheFile, request));
		}
		
		if (bitmap != null) {
			loader.bitmapCache.put(request.url, bitmap);
			request.onBitmapLoaded(bitmap);			
		}
		currentRequest = null;
	}

	boolean loadingMode;
	long lastActiveTime;

	private void processRecentRequests() throws IOException, InterruptedException {
		ImageRequest request = null;
		// Recent requests are served first-in-first-out, while pending ones are taken
		// newest-first.
		if (loader.recentRequests.size() > 0) {
			request = (ImageRequest) loader.recentRequests.remove(0);
		}
		if (request == null) {
			int size = loader.pendingRequests.size();
			if (size > 0) {
				request = (ImageRequest) loader.pendingRequests.remove(size - 1);
			}
		}

		if (request != null) {
			Bitmap bitmap = (Bitmap) loader.bitmapCache.get(request.url);
			if (bitmap != null) {
				currentRequest = request;
				currentRequest.loaderThread = this;
				request.onBitmapLoaded(bitmap);
			} else {
				loadRequest(request);
			}
			lastActiveTime = System.currentTimeMillis();
		} else {
			lastActiveTime = System.currentTimeMillis();
			// Idle passes sleep 30 ms so an empty queue does not spin the CPU.
			Thread.sleep(30);
		}
	}

	private void processNewRequests() throws IOException, InterruptedException {
		ImageRequest request = null;
		int size = loader.pendingRequests.size();
		if (size > 0) {
			request = (ImageRequest) loader.pendingRequests.remove(size - 1);
		}

		if (request != null) {
			Bitmap bitmap = (Bitmap) loader.bitmapCache.get(request.url);
			if (bitmap != null) {
				currentRequest = request;
				currentRequest.loaderThread = this;
				request.onBitmapLoaded(bitmap);
			} else {
				File cacheFile = new File(loader.cacheDir, HashUtils.hash(request.url));
				// Disk hits are loaded immediately even in loading mode; only network downloads
				// are deferred to the recent queue.
				if (cacheFile.exists()) {
					loadRequest(request);
					lastActiveTime = System.currentTimeMillis();
					return;
				} else {
					// too many queued downloads: drop the pending ones and the oldest recent one
					if (loader.recentRequests.size() > 40) {
						while (loader.pendingRequests.size() > 0) {
							loader.pendingRequests.remove(0);
						}
						loader.recentRequests.remove(0);
					}
					loader.recentRequests.add(request);
				}
			}

			lastActiveTime = System.currentTimeMillis();
		} else {
			lastActiveTime = System.currentTimeMillis();
			Thread.sleep(30);
		}
	}

	@Override
	public void interrupt() {
		try {
			super.interrupt();
		} catch (Throwable e) {
		}
	}

	@Override
	public void run() {
		// Every throwable is caught so one failed request does not end the loop.
		while (loader.running) {
			try {
				if (loadingMode) {
					processNewRequests();
				} else {
					processRecentRequests();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
