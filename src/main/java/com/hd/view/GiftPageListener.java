/*
 * Moves the focused dot in GiftPopupWindow when its scroller reports a page: the dot at index p2
 * becomes focused, the previous currentDot returns to normal, and p2's dot becomes currentDot. p2
 * must be a valid index into dots, which loadTab sizes to the page count.
 */
package com.hd.view;

import com.hd.callback.IntPairCallback;
import com.xc.yiux.R;

class GiftPageListener implements IntPairCallback {

	final GiftPopupWindow popup;
	GiftPageListener(GiftPopupWindow pop){
		popup = pop;
	}

	@Override
	public void onIntPair(int p1, int p2) {
		popup.dots.get(p2).setBackgroundResource(R.drawable.dot_focused);
		if (popup.currentDot != null)
			popup.currentDot.setBackgroundResource(R.drawable.dot_normal);
		popup.currentDot = popup.dots.get(p2);
	}
}
