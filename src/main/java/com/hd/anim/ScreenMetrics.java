/*
 * Scales values by width / 825: width 1650 gives ratio 2.0 and size 35 * 2 = 70.
 */
package com.hd.anim;

public class ScreenMetrics {
	private int designWidth = 825;
	public int width;
	public int height;
	public double ratio;
	public float size = 35.0f;
	
	public ScreenMetrics(int width, int height) {
		this.width = width;
		this.height = height;
		ratio = (double)this.width / designWidth;
		
		size *= (float)width / designWidth;
	}
}
