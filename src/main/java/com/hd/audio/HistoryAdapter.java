/*
 * Feeds the history list view from a list of RoomInfo entries. getView inflates a row once and
 * keeps its avatar, level, name and state views in a HistoryViewHolder set as the row tag. On
 * reuse it reads them back, then binds the room's avatar, credit-based level icon, nickname and
 * open state. setItems swaps in a whole new list and redraws.
 */
package com.hd.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.model.RoomInfo;
import com.hd.chat.ImageLoaders;
import com.hd.chat.UserLevels;
import com.xc.yiux.R;

import java.util.List;

class HistoryAdapter extends BaseAdapter {

	final HistoryActivity activity;

	private LayoutInflater inflater;
	/**
	 * Untyped list read by casting to RoomInfo; null is allowed and gives zero rows.
	 */
	private List items;

	public HistoryAdapter(HistoryActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public RoomInfo getItemAt(int position) {
		return (RoomInfo) items.get(position);
	}

	/**
	 * Replaces the list reference instead of merging into it, then notifyDataSetChanged makes the
	 * list view call getCount and getView again.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_history_item, null);
			holder = new HistoryViewHolder(this);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.history_avatar_iv);
			holder.levelView = (ImageView) convertView
					.findViewById(R.id.history_level_iv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.history_name_tv);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.history_state_tv);
			convertView.setTag(holder);
		} else {
			// Reused row: its holder from setTag is taken back, so the view lookups happen once
			// per inflated row.
			holder = (HistoryViewHolder) convertView.getTag();
		}
		RoomInfo roomInfo = (RoomInfo) items.get(position);
		ImageLoaders.displayImage2(roomInfo.avatar, holder.avatarView,
				ImageLoaders.roundedUserIconOptions);
		holder.levelView
				.setImageDrawable(UserLevels.anchorIcon(roomInfo.credit));
		holder.nameView.setText(roomInfo.nickname);
		// openStatic of 1 shows the same live text and color as the aristocrat list; any other
		// value shows the not-live pair.
		if (roomInfo.openStatic == 1) {
			holder.stateView.setText(R.string.string_aristocrat_state_live);
			holder.stateView.setTextColor(activity.getResources().getColor(
					R.color.color_aristocrat_state_live));
		} else {
			holder.stateView.setText(R.string.string_aristocrat_state_nolive);
			holder.stateView.setTextColor(activity.getResources().getColor(
					R.color.color_aristocrat_state_nolive));
		}
		return convertView;
	}

}
