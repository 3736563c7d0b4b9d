/*
 * Serves the photo viewer's pages from a list of PhotoPageHolder objects, using each holder's
 * ImageView as both the page view and the page key. instantiateItem adds that view to the pager,
 * destroyItem removes it, and isViewFromObject matches by identity.
 */
package com.hd.audio;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoActivity activity;
    private ArrayList items;
    private int count;

    public PhotoPagerAdapter(PhotoActivity photoActivity, ArrayList list) {
        activity = photoActivity;
        this.items = list;
        // count is fixed at construction. A null list gives 0 pages, and later changes to the list
        // do not change getCount.
        this.count = list == null ? 0 : list.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(((PhotoPageHolder) this.items.get(position % this.count)).imageView);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is treated as changed whenever
        // notifyDataSetChanged runs.
        return -2;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            ((ViewPager) container).addView(((PhotoPageHolder) this.items.get(position % this.count)).imageView, 0);
        } catch (Exception e) {
        }
        // position % count maps the pager index into the list; with count 12, position 13 uses
        // holder 1. If addView throws above, the view is still returned.
        return ((PhotoPageHolder) this.items.get(position % this.count)).imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
