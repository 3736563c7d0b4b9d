/*
 * Buys six months of the popup's VIP type, picking the price field that matches what the popup
 * displayed, then dismisses the popup.
 */
package com.hd.view;

import android.view.View;

class SixMonthClickListener implements View.OnClickListener
{
	final VipPurchaseView owner;

	SixMonthClickListener(VipPurchaseView owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		owner.purchaseVip(6, owner.vipType, owner.vipType == 1 ? owner.priceSixMonthSuper : owner.priceSixMonthNormal);
		owner.popupWindow.dismiss();
	}
}
