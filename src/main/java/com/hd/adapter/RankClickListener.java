/*
 * Reports a tap on a ranking row, as its position and user, to the adapter's listener; the
 * listener is read at click time, so taps before setListener is called are ignored.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.UserInfo2;

class RankClickListener implements View.OnClickListener {

	final FansRankAdapter adapter;
	final int position;
	final UserInfo2 item;

	RankClickListener(FansRankAdapter adapter, int position, UserInfo2 item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onIntObject(position, item);
		}
	}
}
