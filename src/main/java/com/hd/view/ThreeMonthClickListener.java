/*
 * Starts a three-month purchase at the price matching the popup's type (vipType 1 reads the Super
 * fields), then dismisses the popup.
 */
package com.hd.view;

import android.view.View;

class ThreeMonthClickListener implements View.OnClickListener
{
	final VipPurchaseView owner;

	ThreeMonthClickListener(VipPurchaseView owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		owner.purchaseVip(3, owner.vipType, owner.vipType == 1 ? owner.priceThreeMonthSuper : owner.priceThreeMonthNormal);
		owner.popupWindow.dismiss();
	}
}
