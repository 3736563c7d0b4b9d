/*
 * An ImageSpan that draws its bitmap vertically centred in the line and reports font metrics that
 * make the line as tall as the image.
 */
package com.hd.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenteredImageSpan extends ImageSpan
{
	public VerticalCenteredImageSpan(Bitmap b, int verticalAlignment)
	{
		super(b, verticalAlignment);
	}
	
	@Override
	public void draw(Canvas canvas, CharSequence text,
					 int start, int end, float x,
					 int top, int y, int bottom, Paint paint)
	{
		Drawable b = getDrawable();
		canvas.save();
		// E.g. top 0, bottom 40 and image bounds bottom 20 give itop = 0 + (40 - 20) / 2 = 10.
		int itop = top + (bottom-top - b.getBounds().bottom) / 2;
		canvas.translate(x, itop);
		b.draw(canvas);
		canvas.restore();
	}
	@Override
	public int getSize(Paint paint, CharSequence text,
					   int start, int end,
					   Paint.FontMetricsInt fm)
	{
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null)
		{
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fmHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// An image of height 40 and text of height 20 give top 15 and bottom 25, so ascent is
			// -25 and descent 15 and the line spans the image's 40.
			int top = drHeight / 2 - fmHeight / 4;
			int bottom = drHeight / 2 + fmHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}
		return rect.right;
	}
}
