/*
 * Starts a twelve-month purchase with the price string the popup showed for its type, then closes
 * the popup once the confirmation dialog is up.
 */
package com.hd.view;

import android.view.View;

class TwelveMonthClickListener implements View.OnClickListener
{
	final VipPurchaseView owner;

	TwelveMonthClickListener(VipPurchaseView owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public void onClick(View view)
	{
		owner.purchaseVip(12, owner.vipType, owner.vipType == 1 ? owner.priceTwelveMonthSuper : owner.priceTwelveMonthNormal);
		owner.popupWindow.dismiss();
	}
}
