/*
 * Click handler for the left cell of an AnchorAdapter row; it stays fixed to the anchor that was
 * bound when the row was drawn.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.RoomInfo;

class LeftAnchorClickListener implements View.OnClickListener {

    final AnchorAdapter adapter;
    final RoomInfo anchor;

    LeftAnchorClickListener(AnchorAdapter adapter, RoomInfo anchor) {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        adapter.onAnchorClick(anchor);
    }
}
