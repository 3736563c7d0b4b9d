/*
 * Buys one month of the VIP type set by the popup, with the price string the popup showed for that
 * row, then closes the popup.
 */
package com.hd.view;

import android.view.View;

class OneMonthClickListener implements View.OnClickListener
{
	final VipPurchaseView owner;

	OneMonthClickListener(VipPurchaseView owner)
	{
		super();
		this.owner = owner;
	}

	
	@Override
	public void onClick(View view)
	{
		owner.purchaseVip(1, owner.vipType, owner.vipType == 1 ? owner.priceOneMonthSuper : owner.priceOneMonthNormal);
		owner.popupWindow.dismiss();
	}
}
