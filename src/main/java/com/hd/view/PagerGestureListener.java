/*
 * Gesture listener that claims a scroll only when its horizontal distance exceeds the vertical
 * one. For example, dx 10 and dy 4 return true, while equal distances return false.
 */
package com.hd.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MViewPager pager;
	
	PagerGestureListener(MViewPager pager) {
		this.pager = pager;
	}
	
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return !(Math.abs(distanceY)>=Math.abs(distanceX));
    }

}
