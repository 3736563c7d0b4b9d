package framework.ui.widget.asyncview;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads images for BitmapCallbacks from a memory cache, a disk cache (cacheDir, files named by the
 * URL's hash) or the network. One worker serves new requests from the caches and passes the rest
 * on (recentRequests); the others download them.
 */
public class ImageLoader2 {
	private static final int DOWNLOAD_THREADS = 3;
	private static ImageLoader2 instance;

	String cacheDir;
	final LruCache<String, Bitmap> bitmapCache;
	final List pendingRequests = Collections.synchronizedList(new ArrayList());
	final List recentRequests = Collections.synchronizedList(new ArrayList());
	volatile boolean running;
	private final ImageLoaderThread[] threads = new ImageLoaderThread[DOWNLOAD_THREADS + 1];

	private ImageLoader2() {
		// An eighth of the heap, counted in bytes.
		bitmapCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
	}

	private static synchronized ImageLoader2 getInstance() {
		if (instance == null) {
			instance = new ImageLoader2();
		}
		return instance;
	}

	public static void setCacheDir(String dir) {
		getInstance().cacheDir = dir;
	}

	/**
	 * Queues url for callback and starts the workers if needed. Queued requests of the same
	 * callback, and those whose UrlProvider wants another URL by now, are dropped. A memory hit
	 * answers at once, on the caller's thread.
	 */
	public static void loadBitmap(String url, BitmapCallback callback) {
		if (url == null || callback == null) {
			return;
		}
		ImageLoader2 loader = getInstance();
		Bitmap bitmap = loader.bitmapCache.get(url);
		if (bitmap != null) {
			callback.onBitmapReady(url, bitmap);
			return;
		}
		loader.dropStale(loader.pendingRequests, callback);
		loader.dropStale(loader.recentRequests, callback);
		loader.pendingRequests.add(new ImageRequest(url, callback));
		loader.start();
	}

	/**
	 * Stops the workers; queued requests stay for the next start.
	 */
	public static void stop() {
		ImageLoader2 loader = getInstance();
		synchronized (loader) {
			loader.running = false;
			for (int i = 0; i < loader.threads.length; i++) {
				if (loader.threads[i] != null) {
					loader.threads[i].interrupt();
					loader.threads[i] = null;
				}
			}
		}
	}

	private void dropStale(List requests, BitmapCallback callback) {
		synchronized (requests) {
			for (int i = requests.size() - 1; i >= 0; i--) {
				ImageRequest request = (ImageRequest) requests.get(i);
				if (request.callback == callback || !request.isWanted()) {
					requests.remove(i);
				}
			}
		}
	}

	private synchronized void start() {
		if (running) {
			return;
		}
		running = true;
		for (int i = 0; i < threads.length; i++) {
			threads[i] = newThread(i == 0);
		}
	}

	private ImageLoaderThread newThread(boolean newRequests) {
		ImageLoaderThread thread = new ImageLoaderThread(this);
		thread.loadingMode = newRequests;
		thread.start();
		return thread;
	}
}
