/*
 * Lists ride items for sale, each with icon, name, price and a buy button handled by
 * RideBuyClickListener. A purchase result reaches handlePurchaseResult through RideHandler as
 * message 101; it shows a toast and, on success, updates the current user's coin total.
 */
package com.hd.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.audio.MvApplication;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResponseChecker;
import com.hd.chat.ToastUtils;
import com.hd.dialog.CustomDialog;
import com.hd.model.ApiResult;
import com.hd.model.ShopItem;
import com.hd.model.UserInfo2;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

import java.util.List;

import org.json.JSONException;

public class RideAdapter extends ArrayAdapter {

	Context context;
	private List items;

	public RideAdapter(Context context, List l) {
		super(context, 0, l);
		this.context = context;
		// ArrayAdapter holds this same list, so clearing and refilling it in setItems changes what
		// the adapter shows.
		this.items = l;
	}

	/**
	 * The confirmation dialog of the last buy button tapped.
	 */
	CustomDialog dialog;
	
	/**
	 * Success needs both a success code on the result and a success response in its ApiResult; a
	 * failed code shows buy_fail, a failed response shows the response's desc text.
	 */
	void handlePurchaseResult(Result ret) {
		if (ResponseChecker.isSuccessCode(ret)) {
			ApiResult res = (ApiResult) ret.data;

			if (ResponseChecker.isSuccessResponse(res)) {
				ToastUtils.showToast(R.string.buy_success);

				try {
					UserInfo2 current = MvApplication.getInstance()
							.getCurrentUser();
					int usercoins = res.getData().getInt("usercoins");
					int userdian = res.getData().getInt("userdian");

					// The balance is the sum of the two fields, e.g. usercoins 100 and userdian 50
					// give 150; if either is missing, the JSONException leaves the balance
					// unchanged even though the success toast has shown.
					current.userCoins = usercoins + userdian;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				ToastUtils.showToast(res.desc);
			}
		} else {
			ToastUtils.showToast(R.string.buy_fail);
		}
	}

	/**
	 * Built with no Looper argument, so it handles messages on the thread that constructs the
	 * adapter.
	 */
	Handler handler = new RideHandler(this);

	public void setItems(List l) {
		items.clear();
		items.addAll(l);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ShopItem item = (ShopItem) getItem(position);

		CardViewHolder holder = null;
		if (convertView == null) {
			holder = new CardViewHolder(this);
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.layout_ride_item, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.ivRide);

			holder.title = (TextView) convertView
					.findViewById(R.id.txtRideName);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.txtPrice);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.ibtnBuy);

			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}

		// An empty image URL sets the default drawable, so a recycled row does not keep the
		// previous item's picture.
		if (StringUtil.isEmpty(item.imgUrl)) {
			holder.icon.setImageResource(R.drawable.ic_default_ava);
		} else {
			ImageLoaders.displayImage2(item.imgUrl, holder.icon,
					ImageLoaders.avatarPlainOptions);
		}

		holder.title.setText(item.name);

		holder.subtitle.setText(item.price + context.getString(R.string.unit_price));

		holder.actionButton.setOnClickListener(new RideBuyClickListener(this,
				item));

		return convertView;
	}

}
