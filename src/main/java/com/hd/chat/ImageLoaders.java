/*
 * Wraps the Universal Image Loader singleton with shared display option sets and static helpers
 * over its disk cache. Views are filled through displayImage2 with one of the public option sets.
 * loadBitmapSync and getCachedFile read the disk cache on the calling thread and, when nothing
 * usable comes back, start a preload thread. That thread fetches the image with disk-only caching
 * so a later lookup can find it. isCached and deleteCache look up the same per-URL cache file
 * without fetching anything, and exceptions from these lookups are caught and turned into null or
 * false.
 */
package com.hd.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.xc.yiux.R;
import com.hd.common.Logger;

import java.io.File;

public class ImageLoaders
{
  /**
   * Default avatar for empty URI, failure and loading. RGB_565 stores two bytes per pixel instead
   * of four and drops alpha, and with no displayer set the image appears without a fade.
   */
  public static final DisplayImageOptions avatarNoFadeOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  /**
   * No placeholder drawables; loaded images fade in over 300 ms.
   */
  public static final DisplayImageOptions diskFadeOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();

  /**
   * Memory-only caching, so icons are fetched again once evicted from memory. A 360 px corner
   * radius draws square bitmaps up to 720 px across as circles.
   */
  public static final DisplayImageOptions roundedUserIconOptions = new DisplayImageOptions.Builder()
		      .showImageForEmptyUri(R.drawable.user_default_icon).showImageOnFail(R.drawable.user_default_icon)
		      .showImageOnLoading(R.drawable.user_default_icon).cacheOnDisk(false).cacheInMemory(true)
		      .displayer(new RoundedBitmapDisplayer(360)).build();

  /**
   * User default icon as placeholder, disk and memory caching, default bitmap config and no fade;
   * userIconPlainOptions below is built with the same settings.
   */
  public static final DisplayImageOptions userIconOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.user_default_icon)
			.showImageOnFail(R.drawable.user_default_icon).showImageOnLoading(R.drawable.user_default_icon)
			.cacheOnDisk(true).cacheInMemory(true).build();

  public static final DisplayImageOptions userIconPlainOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.user_default_icon)
			.showImageOnFail(R.drawable.user_default_icon).showImageOnLoading(R.drawable.user_default_icon)
			.cacheOnDisk(true).cacheInMemory(true).build();

  /**
   * Avatar placeholders, RGB_565 and a 300 ms fade-in; avatarFadeOptions2 to 5 and
   * defaultAvatarFadeOptions are built with the same settings.
   */
  public static final DisplayImageOptions defaultAvatarOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();

  public static final DisplayImageOptions avatarFadeOptions2 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
  public static final DisplayImageOptions avatarFadeOptions3 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
  public static final DisplayImageOptions avatarFadeOptions4 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
  public static final DisplayImageOptions avatarFadeOptions5 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
  public static final DisplayImageOptions defaultAvatarFadeOptions;
  /**
   * Avatar placeholders with the loader's default bitmap config and no fade.
   */
  public static final DisplayImageOptions avatarPlainOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).build();
  /**
   * Disk-only caching, used by preloadImage.
   */
  private static final DisplayImageOptions memoryOffOptions;
  /**
   * Disk and memory caching, used by loadImage2.
   */
  private static final DisplayImageOptions memoryOnOptions;

  /**
   * Runs after the field initialisers above, in text order, when the class is first initialised.
   */
  static
  {
    defaultAvatarFadeOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_default_ava_1).showImageOnFail(R.drawable.ic_default_ava_1).showImageOnLoading(R.drawable.ic_default_ava_1).cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();

    memoryOffOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();

    memoryOnOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
  }

  /**
   * Decodes the disk-cached file for url on the calling thread at full size with no sampling, so
   * it does disk I/O and may allocate a large bitmap. Returns null when the lookup throws, and
   * then only a log line is written and no preload starts.
   */
  public static Bitmap loadBitmapSync(String url)
  {
    try
    {
      // The cache may return null or a File; decodeFile returns null for a file that is missing or
      // not an image, and either way the preload below starts.
      File file = getLoader().getDiskCache().get(url);
      Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
      // not decodable from the disk cache: fetch it in the background for next time
      if (bitmap == null)
        new ImagePreloadThread(url).start();
      return bitmap;
    }
    catch (Exception e)
    {
      Logger.logInfo("loadImageSync fail" + url);
    }return null;
  }

  /**
   * Starts an asynchronous load with disk-only options and no listener, so the image lands in the
   * disk cache without occupying memory and nothing is notified when it finishes.
   */
  public static void preloadImage(String url)
  {
    getLoader().loadImage(url, memoryOffOptions, null);
  }

  /**
   * The process-wide singleton; it must be initialised with a configuration before these helpers
   * use it.
   */
  public static ImageLoader getLoader() {
    return ImageLoader.getInstance();
  }

	public static void displayImage2(String uri, ImageView imageView, DisplayImageOptions options) {
		getLoader().displayImage(uri, imageView, options);
	}

	/**
	 * Delivers the bitmap to listener and keeps it in both caches.
	 */
	public static void loadImage2(String uri, ImageLoadingListener listener) {
		getLoader().loadImage(uri, memoryOnOptions, listener);
	}

	/**
	 * Returns the disk-cache entry for url without decoding it. When the lookup yields null it
	 * starts a DiskImagePreloadThread and returns null, so callers retry later; a non-null File is
	 * returned without the existence check that isCached makes.
	 */
	public static File getCachedFile(String url) {
		File file = null;
		try {
			file = getLoader().getDiskCache().get(url);
			if (file == null){
				new DiskImagePreloadThread(url).start();
			}
			return file;
		} catch (Exception e) {
			// Lookup failures are logged with the same message as loadBitmapSync and yield null
			// without a preload.
			Logger.logInfo("loadImageSync fail" + url);
		}
		return null;
	}

	/**
	 * True only for an existing file that is not a directory. A null lookup result throws
	 * NullPointerException inside the try and so also gives false, and nothing is fetched on a
	 * miss.
	 */
	public static boolean isCached(String url){
		try {
			File file = getLoader().getDiskCache().get(url);
			if(file.exists() && !file.isDirectory()){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Removes only the disk file; a copy in the memory cache stays and can still be displayed. The
	 * delete result and any exception are ignored.
	 */
	public static void deleteCache(String url){
		try {
			File file = getLoader().getDiskCache().get(url);
			if(file != null){
				if(file.exists()){
					file.delete();
				}
			}
		} catch (Exception e) {
		}
	}
}
