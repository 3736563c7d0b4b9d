/*
 * Passes a popup row's index and the KeyValue at that index to the adapter's callback, which must
 * not be null.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.KeyValue;

class PopClickListener implements View.OnClickListener {

	final PopAdapter adapter;
	final int position;

	PopClickListener(PopAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		adapter.listener.onIndexedItem(position,
				(KeyValue) adapter.items.get(position));
	}
}
