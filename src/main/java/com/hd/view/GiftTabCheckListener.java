/*
 * Reloads the gift popup's grid when the checked tab changes. The store id 10000 wraps the room's
 * otherInfo.packages in a temporary GiftType2 and loads it with ownOnly true; any other id loads
 * the configured type whose giftType equals it, with ownOnly false. If no type matches, nothing is
 * reloaded.
 */
package com.hd.view;

import android.widget.RadioGroup;

import com.hd.manager.ResourceCache;
import com.hd.model.GiftType2;
import com.hd.model.LiveRoomInfo;

class GiftTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final GiftPopupWindow popup;
	final LiveRoomInfo gift;
	
	GiftTabCheckListener(GiftPopupWindow pop, LiveRoomInfo g) {
		popup = pop;
		gift = g;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		if (10000 == checkedId) {
			GiftType2 type = new GiftType2(null);
			// A null or empty package list leads loadTab into its empty-grid branch.
			type.gifts = gift.otherInfo.packages;
			popup.loadTab(
					type, true);
		} else {
			for (Object item : ResourceCache
					.getInstance().giftConfig.giftTypes) {
				GiftType2 type = (GiftType2) item;
				if (type.giftType == checkedId) {
					popup.loadTab(type, false);
					break;
				}
			}

		}
	}

	
}
