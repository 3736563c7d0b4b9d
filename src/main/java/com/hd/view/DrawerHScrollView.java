/*
 * Horizontal scroll view that moves one whole page per fling. Each fling steps the page index
 * toward the fling direction, smoothly scrolls to that page's stored offset and reports the count
 * and new index to the presenter. setup must run first to fill the offset table, because fling
 * looks up the offset by index.
 */
package com.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.hd.callback.IntPairCallback;

import java.util.Hashtable;

public class DrawerHScrollView extends HorizontalScrollView {

	private Hashtable positions = new Hashtable();
	private IntPairCallback presenter = null;

	private int currentIndex = 0;
	private int count = 1;

	public DrawerHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DrawerHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawerHScrollView(Context context) {
		super(context);
	}

	public void setup(int cnt, int selectedIndex, int pageWidth) {
		this.count = cnt;this.currentIndex = selectedIndex;
		positions.clear();
		// scroll offset of each page by its index
		for (int i = 0; i < cnt; ++i) {
			// Page i starts at pageWidth*i; for example, a width of 300 gives 0, 300 and 600.
			positions.put(i, (pageWidth * i));
		}
		this.smoothScrollTo(0, 0);
	}

	@Override
	public void fling(int velocityX) {
		boolean pageCount = false;
		// Positive velocity moves to the next page and negative velocity to the previous one,
		// keeping the index within 0..count-1. Because super.fling is never called, a fling at
		// either end does nothing.
		if (velocityX > 0 && currentIndex < count - 1) {
			currentIndex += 1;
			pageCount = true;
		} else if (velocityX < 0 && currentIndex > 0) {
			currentIndex -= 1;
			pageCount = true;
		}
		
		if (pageCount) {
			this.smoothScrollTo((Integer) positions
					.get(new Integer(currentIndex)), 0);
			if (null != presenter) {
				presenter.onIntPair(count, currentIndex);
			}
		}
	}

	public void setPresenter(IntPairCallback presenter) {
		this.presenter = presenter;
	}
}
