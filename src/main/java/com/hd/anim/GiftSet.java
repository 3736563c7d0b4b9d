/*
 * Holds one gift's particles, the one bitmap they all draw, and the screen metrics used to size
 * it.
 */
package com.hd.anim;

import android.graphics.Bitmap;

import com.hd.util.BitmapUtils;

import java.util.ArrayList;

public class GiftSet {
	public ArrayList sprites;
	public ScreenMetrics metrics;
	public Bitmap image;
	
	public GiftSet(ScreenMetrics metrics) {
		this.metrics = metrics;
		sprites = new ArrayList();
	}
	
	/**
	 * Passes ratio = metrics.size / width to BitmapUtils.scaleBitmap, e.g. size 70 over width 140
	 * gives 0.5; a null image leaves image as it was.
	 */
	public void setImage(Bitmap image) {
		if (image != null) {
			float ratio = metrics.size / image.getWidth();
			this.image = BitmapUtils.scaleBitmap(image, ratio);
		}
	}
}
