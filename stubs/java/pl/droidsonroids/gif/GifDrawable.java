// Stand-in for android-gif-drawable's GifDrawable (the project's fork with a (path, sampleSize,
// coverSide) constructor): it shows the first frame only, decoded by BitmapFactory.
// sampleSize is BitmapFactory's inSampleSize. coverSide, when above 0, makes the drawable a
// coverSide x coverSide square that the frame covers, centred and cropped. A missing or unreadable
// file gives an empty drawable of size 0 x 0; the constructor never throws.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.File;

public class GifDrawable extends Drawable {
	private final Bitmap bitmap;
	private final int coverSide;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect src = new Rect();

	public GifDrawable(String path, int sampleSize, int coverSide) {
		this.bitmap = decode(path, sampleSize);
		this.coverSide = coverSide;
	}

	private static Bitmap decode(String path, int sampleSize) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = Math.max(1, sampleSize);
			return BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	/** The decoded frame, or null when the file could not be read. */
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public int getIntrinsicWidth() {
		if (bitmap == null) {
			return 0;
		}
		return coverSide > 0 ? coverSide : bitmap.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		if (bitmap == null) {
			return 0;
		}
		return coverSide > 0 ? coverSide : bitmap.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect dst = getBounds();
		if (bitmap == null || dst.isEmpty()) {
			return;
		}
		// the largest part of the frame with the shape of the bounds, centred
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		if ((long) bw * dst.height() > (long) bh * dst.width()) {
			int w = (int) ((long) bh * dst.width() / dst.height());
			src.set((bw - w) / 2, 0, (bw + w) / 2, bh);
		} else {
			int h = (int) ((long) bw * dst.height() / dst.width());
			src.set(0, (bh - h) / 2, bw, (bh + h) / 2);
		}
		canvas.drawBitmap(bitmap, src, dst, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
