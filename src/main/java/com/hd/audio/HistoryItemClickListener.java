/*
 * Opens the living room of a tapped history entry, found by its userNum.
 */
package com.hd.audio;

import android.view.View;
import android.widget.AdapterView;

import com.hd.model.RoomInfo;
import com.hd.chat.IntentHelper;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryActivity activity;

	HistoryItemClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Does nothing before the adapter exists; the first data row arrives as position 1, hence
		// position - 1.
		if (activity.historyAdapter != null) {
			RoomInfo roomInfo = activity.historyAdapter.getItemAt(position - 1);
			IntentHelper.startLivingRoom(activity, roomInfo.userNum);
		}
	}

}
