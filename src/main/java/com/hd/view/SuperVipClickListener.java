/*
 * Opens the VIP plan popup in non-common mode, so vipType becomes 2.
 */
package com.hd.view;

import android.view.View;

class SuperVipClickListener implements View.OnClickListener
{
	final VipPurchaseView owner;

	SuperVipClickListener(VipPurchaseView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		owner.showVipPopup(false);
	}
}
