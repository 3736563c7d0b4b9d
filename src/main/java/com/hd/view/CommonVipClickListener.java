/*
 * Opens the VIP plan popup in common mode, which makes VipPurchaseView set vipType to 1.
 */
package com.hd.view;

import android.view.View;

class CommonVipClickListener implements View.OnClickListener
{
	final VipPurchaseView owner;

	CommonVipClickListener(VipPurchaseView owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		owner.showVipPopup(true);
	}
}
