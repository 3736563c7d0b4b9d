/*
 * Feeds the aristocrat list view from a LinkedList of PropItem entries. getView inflates one item
 * layout per new row and keeps its four child views in an AristocratViewHolder stored as the row's
 * tag. On reuse it reads the holder back from the tag, then fills in the avatar, the credit-based
 * level icon, the nickname and the live state.
 */
package com.hd.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.model.PropItem;
import com.hd.chat.ImageLoaders;
import com.hd.chat.UserLevels;
import com.xc.yiux.R;

import java.util.LinkedList;

class AristocratListAdapter extends BaseAdapter {

	final AristocratListActivity activity;

	private LayoutInflater inflater;
	/**
	 * Raw list whose elements are cast to PropItem when read; a null list makes the adapter report
	 * zero rows.
	 */
	private LinkedList items;

	public AristocratListAdapter(AristocratListActivity activity, Context context, LinkedList items) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public PropItem getItemAt(int position) {
		return (PropItem) items.get(position);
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
		AristocratViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the row is not attached here; the ListView attaches
			// it after getView returns.
			convertView = inflater.inflate(R.layout.layout_aristorat_item, null);
			holder = new AristocratViewHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.aristocrat_avatar_iv);
			holder.levelView = (ImageView) convertView.findViewById(R.id.aristocrat_level_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.aristocrat_name_tv);
			holder.stateView = (TextView) convertView.findViewById(R.id.aristocrat_state_tv);
			convertView.setTag(holder);
		} else {
			// Recycled row: the holder saved by setTag is reused, so findViewById runs only once
			// per row view.
			holder = (AristocratViewHolder) convertView.getTag();
		}
		PropItem user = (PropItem) items.get(position);
		ImageLoaders.displayImage2(user.avatar, holder.avatarView, ImageLoaders.roundedUserIconOptions);
		holder.levelView.setImageDrawable(UserLevels.anchorIcon(user.credit));
		holder.nameView.setText(user.roomNickname);
		// isStatic equal to 1 shows the live text and color; any other value, 0 included, shows
		// the not-live pair.
		if (user.isStatic == 1) {
			holder.stateView.setText(R.string.string_aristocrat_state_live);
			holder.stateView.setTextColor(activity.getResources().getColor(R.color.color_aristocrat_state_live));
		} else {
			holder.stateView.setText(R.string.string_aristocrat_state_nolive);
			holder.stateView.setTextColor(activity.getResources().getColor(R.color.color_aristocrat_state_nolive));
		}
		return convertView;
	}

}
