/*
 * Lays out gift tiles at a fixed size and keeps at most one gift selected. A tap goes through
 * GiftClickListener2 into toggleSelection, which flips the gift's selected flag, records it in
 * selectedGift and refreshes so the highlight background follows. With showStock set, each bound
 * gift is also stored in ObjectStore under its gid so later binds can compare versions.
 */
package com.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.chat.ResourceUtils;
import com.hd.model.GiftInfo;
import com.hd.model.GiftType;
import com.hd.prefs.ObjectStore;
import com.xc.yiux.R;

import java.util.List;

public class GiftAdapter extends ArrayAdapter {

	Context context;

	int itemWidth;
	int itemHeight;
	private boolean showStock;
	/**
	 * The single selected gift, or null; while held here its selected flag is true.
	 */
	public GiftInfo selectedGift;

	public GiftAdapter(Context context, List l, int itemWidth, int itemHeight,
			boolean showStock) {
		super(context, 0, l);
		this.context = context;
		this.itemHeight = itemHeight;
		this.itemWidth = itemWidth;
		this.showStock = showStock;
	}

	/**
	 * Unlike toggleSelection this does not call notifyDataSetChanged, so highlights change on
	 * screen only once the caller refreshes.
	 */
	public void clearSelection() {
		if (selectedGift != null) {
			selectedGift.selected = false;
			selectedGift = null;
		}
	}

	/**
	 * Tapping the selected gift deselects it; tapping another moves the selection, e.g. with A
	 * selected, tapping B leaves only B flagged and selectedGift pointing at B.
	 */
	void toggleSelection(GiftInfo info) {
		if (info.selected) {
			info.selected = false;
			selectedGift = null;
			notifyDataSetChanged();
		} else {
			info.selected = true;
			if (selectedGift == null) {
				selectedGift = info;
				notifyDataSetChanged();
			} else {
				selectedGift.selected = false;
				notifyDataSetChanged();
				selectedGift = info;
			}
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftInfo item = (GiftInfo) getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.layout_gfit_item, null);
			// The size is applied only to newly inflated tiles; reused tiles keep the size they
			// were given.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					itemWidth, itemHeight));
		}

		ImageView giftPic = (ImageView) convertView
				.findViewById(R.id.gift_pic);
		TextView name = (TextView) convertView.findViewById(R.id.gift_name);

		name.setText(item.giftName);

		// Ordinary gifts show their price; other types show a count followed by a unit string.
		if (item.giftType == GiftType.gift) {
			TextView price = (TextView) convertView
					.findViewById(R.id.gift_price);
			price.setText(item.price + "");
		} else {
			TextView price = (TextView) convertView
					.findViewById(R.id.gift_price);
			price.setText(item.count + ResourceUtils.getString2(R.string.ge));
		}

		LinearLayout layout = (LinearLayout) convertView
				.findViewById(R.id.gift_item);


		if (item.selected) {
			layout.setBackgroundResource(R.drawable.shape_gift_item_select);
		} else {
			layout.setBackgroundColor(context.getResources().getColor(
					android.R.color.transparent));
		}

		layout.setOnClickListener(new GiftClickListener2(this, item));

		if (showStock) {
			GiftInfo old = (GiftInfo) ObjectStore.loadObject("kucun_" + item.gid);

			// a newer stock entry invalidates the cached image of the stored one
			if (old != null) {
				if (old.version < item.version) {
					ImageLoaders.deleteCache(old.imgUrl);
				}
			}
			// Saving after the comparison means the next bind of this gid compares against the
			// version just shown.
			ObjectStore.saveObject("kucun_" + item.gid, item);
		}

		if (ImageLoaders.loadBitmapSync(item.imgUrl) != null) {
			giftPic.setImageBitmap(ImageLoaders.loadBitmapSync(item.imgUrl));
		} else {
			ImageLoaders.displayImage2(item.imgUrl, giftPic,
					ImageLoaders.userIconPlainOptions);
		}

		return convertView;
	}

}
