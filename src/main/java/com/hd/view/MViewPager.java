/*
 * A ViewPager for use inside another pager: on each touch it asks outerPager, when set, not to
 * intercept, so the inner pager keeps the gesture. It intercepts from its children only when the
 * base pager and its gesture detector both agree.
 */
package com.hd.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MViewPager extends ViewPager{
	ViewPager outerPager;
	private GestureDetector gestureDetector;

	public MViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new PagerGestureListener(this));
		// Long presses are turned off so the detector does not report them while a finger rests on
		// a page.
		gestureDetector.setIsLongpressEnabled(false);
	}
	
	public MViewPager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new PagerGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (outerPager!=null)outerPager.requestDisallowInterceptTouchEvent(true);
		super.dispatchTouchEvent(ev);
		// Always reports the event as handled, whatever the base pager returned, so this view
		// keeps receiving the rest of the gesture.
		return true;
	}
	
	 @Override  
	    public boolean onInterceptTouchEvent(MotionEvent ev) {
	       return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);  
	    }

}
