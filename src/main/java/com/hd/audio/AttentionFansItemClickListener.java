/*
 * Opens NewPersonInfoActivity for a tapped row, passing on the caller's isShow flag and the chosen
 * user's id.
 */
package com.hd.audio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.model.RoomInfo;

class AttentionFansItemClickListener implements AdapterView.OnItemClickListener {

	final AttentionFansActivity activity;

	AttentionFansItemClickListener(AttentionFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, NewPersonInfoActivity.class);
		intent.putExtra("isShow",
				activity.getIntent().getBooleanExtra("isShow", false));
		// The list gives the first data row position 1, so position 1 maps to dataList index 0; in
		// fans mode the row's uid is sent, otherwise its followUid.
		intent.putExtra("userID",
				activity.isFansMode ? ((RoomInfo) activity.dataList.get(position - 1)).uid
						: ((RoomInfo) activity.dataList.get(position - 1)).followUid);
		activity.startActivity(intent);
	}
}
