/*
 * When the popup closes, resets FragmentDefLiving's navigation button to the
 * main_def_living_navi_btn drawable.
 */
package com.hd.wiwi.main;

import android.widget.PopupWindow;

import com.xc.yiux.R;

class LivingPopupDismissListener implements PopupWindow.OnDismissListener {
	final FragmentDefLiving living;

    LivingPopupDismissListener(FragmentDefLiving living) {
		this.living = living;
	}

	@Override
	public void onDismiss() {
		living.naviButton.setImageResource(R.drawable.main_def_living_navi_btn);
	}
}
