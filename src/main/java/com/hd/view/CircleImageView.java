/*
 * ImageView that rounds the corners of each BitmapDrawable it is given. It draws a rounded
 * rectangle on a transparent bitmap and then draws the source through it with SRC_IN. The radius
 * scales with the bitmap size and the round field, and setRound affects only drawables set after
 * it.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

	private Paint paint = new Paint();
	private float round = 0;

	private Bitmap roundBitmap(Bitmap bitmap, float round) {

		Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap2);

		final Paint paint = new Paint();
		paint.setAntiAlias(true);

		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		canvas.drawARGB(0, 0, 0, 0);
		// Example: a width of 200 and round 180 give a radius of 200*180/360 = 100, half the
		// width, so a square bitmap becomes a circle. A round of 0 keeps square corners.
		canvas.drawRoundRect(rectF, bitmap.getWidth() * round / 360f,
				bitmap.getHeight() * round / 360f, paint);
		// SRC_IN keeps source pixels only where the rounded shape was drawn, and the rest stays
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return bitmap2;
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {

		super.draw(canvas);

	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// A drawable that is not a BitmapDrawable, or a null one, throws here, and the catch shows
		// it unchanged.
		try {
			Bitmap bitmap = roundBitmap(
					((BitmapDrawable) drawable).getBitmap(), round);
			super.setImageDrawable(new BitmapDrawable(bitmap));
		} catch (Exception e) {

			super.setImageDrawable(drawable);
		}
	}

	public void setRound(float round) {
		this.round = round;
	}
}
