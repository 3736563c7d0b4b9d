/*
 * Click handler for the gift popup's pay area. It posts "living_temp_pause" on the event bus, then
 * sends a user without an auth key to login for result, or else opens PayChooseActivity with the
 * room id as "rid".
 */
package com.hd.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hd.chat.IntentHelper;
import com.hd.model.LiveRoomInfo;
import com.hd.model.UserInfo2;
import com.hd.audio.MvApplication;
import com.hd.audio.PayChooseActivity;

class GiftPayClickListener implements View.OnClickListener {

	final GiftPopupWindow popup;
	final LiveRoomInfo gift;
	
	GiftPayClickListener(GiftPopupWindow pop, LiveRoomInfo g) {
		popup = pop;
		gift = g;
	}

	@Override
	public void onClick(View v) {
		UserInfo2 user = MvApplication.getInstance()
				.getCurrentUser();
		// Posted before the branch, so both the login path and the pay path pause.
		com.event.bus.EventBus.getInstance().post(null, "living_temp_pause");
		if (!user.hasAuthKey()) {
			// The popup's context must be an Activity for this cast; the popup is dismissed on
			// either path.
			IntentHelper.startLoginForResult((Activity) popup.context);
			popup.dismiss();
		} else {
			Intent intent = new Intent(popup.context,
					PayChooseActivity.class);
			intent.putExtra("rid",
					gift.liveInfo.roomId);
			popup.context.startActivity(intent);
			popup.dismiss();
			
		}
	}
}
