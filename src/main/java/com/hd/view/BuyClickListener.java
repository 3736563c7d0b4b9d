/*
 * Confirm-button handler for one chosen VIP plan: it shows a loading prompt, then sends the
 * purchase request with the user's uid and authKey, the month count and the VIP type, whose reply
 * returns through BuyCallback.
 */
package com.hd.view;

import android.view.View;

import com.hd.api.ApiCalls;
import com.hd.model.UserInfo2;
import com.xc.yiux.R;

class BuyClickListener implements View.OnClickListener
{
	final int vipType;
	final int months;
	final UserInfo2 userInfo;
	final VipPurchaseView owner;

	BuyClickListener(VipPurchaseView owner, UserInfo2 userInfo, int months, int vipType)
	{
		this.owner = owner;
		this.userInfo = userInfo;
		this.months = months;
		this.vipType = vipType;
	}

	@Override
	public void onClick(View view)
	{
		owner.showDialog(owner.activity, R.string.promt_loading, true, null);
		ApiCalls.sendVipBuy(userInfo.uid, userInfo.authKey, months, vipType, new BuyCallback(this));
	}
}
