/*
 * Click handler bound to one banner item; a tap passes that item's actName and link to the
 * banner's openWebView.
 */
package com.hd.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.hd.model.BannerItem;

class ItemClickListener implements OnClickListener {
	final BannerView owner;
	final BannerItem item;
	
	 ItemClickListener(BannerView owner, BannerItem item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		owner.openWebView(item.actName, item.link);
		
	}

}
