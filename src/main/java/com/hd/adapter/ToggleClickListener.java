/*
 * Expands or collapses the action panel of one ViewerAdapter row when its arrow is tapped. It
 * keeps adapter.selectedPosition in step so that getView draws the same state on rebind.
 */
package com.hd.adapter;

import android.view.View;

import com.xc.yiux.R;

class ToggleClickListener implements View.OnClickListener {

    final ViewerAdapter adapter;
    final ViewerHolder holder;
    final int position;

    ToggleClickListener(ViewerAdapter adapter, ViewerHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.handleLayout.getVisibility() == View.VISIBLE) {
            holder.handleLayout.setVisibility(View.GONE);
            holder.handleArrow.setBackgroundResource(R.drawable.live_room_arrow_down);
            // -1 marks no row as open; there is no refresh because only this row's views change.
            adapter.selectedPosition = -1;
        } else {
            holder.handleLayout.setVisibility(View.VISIBLE);
            holder.handleArrow.setBackgroundResource(R.drawable.live_room_arrow_up);
            adapter.selectedPosition = position;
            // The refresh rebinds the other rows and collapses any that was open, so at most one
            // panel shows.
            adapter.notifyDataSetChanged();
        }
    }
}
