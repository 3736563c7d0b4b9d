/*
 * Plain pair of ints; Particle reads it as an x, y target point.
 */
package com.hd.anim;

public class Size {
	public int width;
	public int height;
	
	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
