/*
 * Pages through a fixed list of Views. instantiateItem adds a position's view to the ViewPager and
 * returns the view itself as the page key, isViewFromObject matches that key by identity, and
 * destroyItem removes the view; no state is saved or restored.
 */
package com.hd.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ChatContentPagerAdapter extends PagerAdapter {

	public List views;

	public ChatContentPagerAdapter(List list) {
		views = list;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position % views.size()), 0);
		// Because getCount equals the list size, the modulo leaves each valid position unchanged,
		// e.g. position 2 of 3 views maps to index 2.
		return views.get(position % views.size());
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
