/*
 * Grid adapter that reads its window's items list and selectedIndex directly. It renders each
 * entry's name in a text view and styles the entry at selectedIndex as selected. The window calls
 * notifyDataSetChanged after changing selectedIndex so the styles follow.
 */
package com.hd.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hd.model.IndexType;
import com.xc.yiux.R;

class LivingPopsAdapter extends BaseAdapter {
	final LivingPopsWindow owner;
	
	LivingPopsAdapter(LivingPopsWindow owner) {
		this.owner = owner;
	}
	
	/**
	 * Casts the raw list entry, so items must hold IndexType objects or this throws
	 * ClassCastException.
	 */
	public IndexType getItemAt(int position) {
		return (IndexType)owner.items.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list shows as an empty grid rather than failing.
		return owner.items == null ? 0: owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) LayoutInflater.from(owner.activity).inflate(R.layout.layout_main_living_pops_item, null);
		tv.setText(((IndexType)owner.items.get(position)).name);
		// Only the cell at selectedIndex gets the selected colour and background; every other cell
		// is reset to the normal colour and background.
		if (owner.selectedIndex == position) {
			tv.setTextColor(owner.activity.getResources().getColor(R.color.color_living_pops_text_selected));
			tv.setBackgroundResource(R.drawable.selector_main_living_pops_selected);
		} else {
			tv.setTextColor(owner.activity.getResources().getColor(R.color.color_living_pops_text_normal));
			tv.setSelected(false);
			tv.setBackgroundResource(R.drawable.selector_main_living_pops_normal);
		}
		return tv;
	}

}
