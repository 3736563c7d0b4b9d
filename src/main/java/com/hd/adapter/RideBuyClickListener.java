/*
 * Handles a tap on a ride's buy button: when RangeCheck.isWithinLimit accepts the current user's
 * uid it opens LoginActivity, otherwise it builds a purchase confirmation dialog, stores it in the
 * adapter's dialog field and shows it.
 */
package com.hd.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hd.audio.LoginActivity;
import com.hd.audio.MvApplication;
import com.hd.chat.RangeCheck;
import com.hd.dialog.DialogFactory;
import com.hd.model.ShopItem;
import com.xc.yiux.R;

class RideBuyClickListener implements View.OnClickListener {

	final RideAdapter adapter;
	final ShopItem ride;

	RideBuyClickListener(RideAdapter adapter, ShopItem ride) {
		this.adapter = adapter;
		this.ride = ride;
	}

	@Override
	public void onClick(View arg0) {

		// The uid is read from the current user on each tap, so a change of signed-in user is
		// picked up without rebinding the row.
		if (RangeCheck.isWithinLimit(MvApplication
				.getInstance().getCurrentUser().uid)) {
			((Activity) adapter.context)
					.startActivity(new Intent(adapter.context,
							LoginActivity.class));

		} else {

			// Built on every click, with PlaceCardClickListener for this row's ride as its confirm
			// action. adapter.context must be an Activity.
			adapter.dialog = DialogFactory.createSignInDialog(
					adapter.context, adapter.context
							.getString(R.string.buy_prompt),
					R.color.text_on_color,
					String.format(adapter.context.getString(R.string.buy_ride), ride.name),
					R.color.black, R.layout.confirm_dialog,
					new PlaceCardClickListener(this),
					adapter.context.getString(R.string.sure), null,
					adapter.context.getString(R.string.cancel), true, null);

			adapter.dialog.show();
		}

	}
}
