/*
 * Grid tap handler: tapping a different cell moves the window's selection, redraws the grid and
 * reports the new index to the listener if one is set. Tapping the cell that is already selected
 * does nothing.
 */
package com.hd.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class LivingPopsItemClickListener implements OnItemClickListener {
	final LivingPopsWindow owner;
	
	LivingPopsItemClickListener(LivingPopsWindow owner) {
		this.owner = owner;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.selectedIndex != position) {
			owner.selectedIndex = position;
			owner.adapter.notifyDataSetChanged();
			if (owner.listener != null) {
				owner.listener.onSelected(position);
			}
		}
		
	}

}
