package com.hd.adapter;

import android.view.View;

import com.hd.model.GiftInfo;

/**
 * On click, toggles the bound gift's selection in its adapter.
 */
class GiftClickListener2 implements View.OnClickListener {

	final GiftAdapter adapter;
	final GiftInfo gift;

	GiftClickListener2(GiftAdapter adapter, GiftInfo t) {
		this.adapter = adapter;
		gift = t;
	}

	@Override
	public void onClick(View arg0) {
		adapter.toggleSelection(gift);
	}
}
