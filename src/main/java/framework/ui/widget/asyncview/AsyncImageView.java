package framework.ui.widget.asyncview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

import m.framework.utils.FileHelper;
import m.framework.utils.UIHandler;

/**
 * Shows images delivered through BitmapCallback and exposes the URL it currently wants through
 * UrlProvider.
 */
public class AsyncImageView extends ImageView implements Handler.Callback, BitmapCallback, UrlProvider {
	private int placeholderResId;
	private String imageUrl;
	/**
	 * Shared by all instances, so the cache path is resolved once and reused by later views.
	 */
	private static String imageCacheDir = null;

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);		
	}

	private void init(Context context) {
		UIHandler.init();

		if (TextUtils.isEmpty(imageCacheDir)) {
			imageCacheDir = FileHelper.getCachePath(getContext(), "images");
		}
		// Runs on every construction, so the loader always gets the shared path.
		ImageLoader2.setCacheDir(imageCacheDir);

		setOnImageGotListener(DefaultImageProcessor.INSTANCE);
	}

	/**
	 * Shows the placeholder until url's image is loaded; a failed load keeps the placeholder.
	 */
	public void execute(String url, int placeholder) {
		imageUrl = url;
		placeholderResId = placeholder;
		setImageResource(placeholder);
		ImageLoader2.loadBitmap(url, this);
	}

	@Override
	public void onBitmapReady(String url, Bitmap bmp) {
		Bitmap bitmap = bmp;
		if (imageProcessor != null) {
			bitmap = imageProcessor.onImageGot(this, bitmap, url);
		}

		Message msg = new Message();
		msg.what = 1;
		msg.obj = new Object[]{url, bitmap};
		// a small random delay spreads the image updates over several frames
		UIHandler.sendMessageDelayed(msg, random.nextInt(300), this);
	}

	/**
	 * Static so that all views draw their delays from one generator.
	 */
	private static final Random random = new Random();

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			Object url = ((Object[]) msg.obj)[0];
			Object bitmap = ((Object[]) msg.obj)[1];
			// A bitmap is shown only if its URL still matches imageUrl. A failed load falls back
			// to the placeholder; a late result for another URL is ignored.
			if (bitmap != null && url != null && url.equals(imageUrl)) {
				setImageBitmap((Bitmap) bitmap);
			} else if (url != null && url.equals(imageUrl)) {
				setImageResource(placeholderResId);
			}
		}
		return false;
	}

	private ImageProcessor imageProcessor;

	public void setOnImageGotListener(ImageProcessor imageProcessorObj) {
		imageProcessor = imageProcessorObj;
	}

	@Override
	public String getUrl() {
		return imageUrl;
	}

}
