/*
 * Handles clicks on the name button in a user popup; it reads the popup's user and context.
 */
package com.hd.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hd.audio.NewPersonInfoActivity;

class UserPopupClickListener implements View.OnClickListener {

	final UserPopupWindow popup;
	
	UserPopupClickListener(UserPopupWindow pop){
		popup = pop;
	}

	@Override
	public void onClick(View v) {

		// ids in this range are users that have already left the room
		if (popup.user.uid < 10000280
				&& popup.user.uid > 10000000) {
			// Applies to uids strictly between the bounds, e.g. 10000001 to 10000279: a short
			// toast is shown and the popup is dismissed.
			Toast.makeText(popup.context,
					"\u7528\u6237\u5df2\u79bb\u5f00\u623f\u95f4",
					Toast.LENGTH_SHORT).show();
			popup.dismiss();
		} else {
			// When checkUid returns true nothing happens and the popup stays open; otherwise
			// playback pauses and NewPersonInfoActivity opens with the uid as "userID".
			if (!popup.user.checkUid()) {
				com.event.bus.EventBus.getInstance().post(null,
						"living_temp_pause");
				Intent intent = new Intent(popup.context,
						NewPersonInfoActivity.class);
				intent.putExtra("userID",
						popup.user.uid);

				popup.context.startActivity(intent);
				popup.dismiss();
			}
		}

	}
}
