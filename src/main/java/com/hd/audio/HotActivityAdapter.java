/*
 * Binds BannerItem rows for the hot event list. A recycled row keeps its Holder in the view tag,
 * so the four child lookups run only when a row is first inflated. setItems swaps the whole list
 * and redraws, and getView fills the image, name, description and a coloured state label.
 */
package com.hd.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.model.BannerItem;
import com.xc.yiux.R;

import java.util.List;

/**
 * Rows of HotActivityListActivity: image, name, description and running/ended state.
 */
class HotActivityAdapter extends BaseAdapter {

	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Replaced as a whole by setItems. A null list is read as empty by getCount.
	 */
	private List items;

	HotActivityAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// getCount reports 0 for a null list, so the list view does not ask for items while the
		// list is null.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids do not stay with the same item after setItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_hot_activity_item, null);
			holder = new Holder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.hot_activity_item_iv);
			holder.titleView = (TextView) convertView.findViewById(R.id.hot_activity_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.hot_activity_item_content);
			holder.stateView = (TextView) convertView.findViewById(R.id.hot_activity_item_state);
			// Keeping the Holder on the view is what lets the else branch skip findViewById for
			// reused rows.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Each element must be a BannerItem, or this cast throws.
		BannerItem item = (BannerItem) items.get(position);
		ImageLoaders.displayImage2(item.actImg, holder.imageView, ImageLoaders.diskFadeOptions);
		holder.titleView.setText(item.actName);
		holder.contentView.setText(item.actDesc);
		// status 1 = running, anything else = ended.
		if (item.status == 1) {
			holder.stateView.setText("Ongoing");
			holder.stateView.setTextColor(context.getResources().getColor(R.color.color_aristocrat_state_live));
		} else {
			holder.stateView.setText("Ended");
			holder.stateView.setTextColor(context.getResources().getColor(R.color.color_aristocrat_state_nolive));
		}
		return convertView;
	}

	/**
	 * Holds the row's child views found once at inflation.
	 */
	static class Holder {
		ImageView imageView;
		TextView titleView;
		TextView contentView;
		TextView stateView;
	}
}
