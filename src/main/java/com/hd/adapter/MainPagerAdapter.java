/*
 * Pager adapter over a list of Views that reuses the first four. Any position maps to
 * views.get(position % 4), only positions below 4 are added to the ViewPager, and each
 * instantiated position stays recorded in cachedItems until destroyItem removes it.
 */
package com.hd.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.HashMap;
import java.util.List;

public class MainPagerAdapter extends PagerAdapter {

    public List views;
    private HashMap cachedItems = new HashMap();

    public MainPagerAdapter(List list) {
        views = list;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));

        // 详细见instantiateItem方法
        cachedItems.remove(position);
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
        if (position < 4) {
            ((ViewPager) container).addView((View) views.get(position % 4), 0);
        }
        // The key is the autoboxed position; e.g. position 6 stores and returns view 2 without
        // adding it to the container.
        cachedItems.put(position, views.get(position % 4));
        return views.get(position % 4);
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
