/*
 * Shows a ranking of up to twenty users, one UserInfo2 per row, with rank badge, avatar, VIP
 * badge, wealth icon and total, nickname and ID. Row views are cached in a RankViewHolder stored
 * as the row's tag. Taps go through a RankClickListener, which reports the position and user to
 * the callback set with setListener.
 */
package com.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.callback.IntObjectCallback;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResourceUtils;
import com.hd.chat.UserLevels;
import com.hd.model.UserInfo2;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

import java.util.List;

public class FansRankAdapter extends BaseAdapter {

	private Context context;
	IntObjectCallback listener;
	private List items;
	
	public FansRankAdapter(Context context, List l) {
		// The caller's list is kept, not copied, so setItems below clears and refills that same
		// list.
		this.items = l;
		this.context = context;
	}

	public void setListener(IntObjectCallback listener) {
		this.listener = listener;
	}

	public void setItems(List l) {
		// Because the list is cleared first, the argument must not be the items list itself, or
		// addAll would add nothing.
		items.clear();
		items.addAll(l);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// only the top 20 entries are shown
		return items.size() <= 20 ? items.size() : 20;
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfo2 item = (UserInfo2) items.get(position);
		RankViewHolder holder = null;
		
		if (convertView == null) {
			holder = new RankViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_fans_rank_item, parent, false);
			holder.rootView = convertView.findViewById(R.id.fans_raking_item_ll);
			holder.rankImage = (ImageView) convertView.findViewById(R.id.fans_raking_iv);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.fans_raking_avatar_iv);
			holder.vipImage = (ImageView) convertView.findViewById(R.id.fans_raking_vip_iv);
			holder.wealthImage = (ImageView) convertView.findViewById(R.id.fans_raking_wealth_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.fans_raking_name_tv);
			holder.wealthText = (TextView) convertView.findViewById(R.id.fans_raking_wealth_tv);
			holder.idText = (TextView) convertView.findViewById(R.id.fans_raking_id_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		
		if (position < 20) {
			// Badge drawables are looked up by name: position 0 gives "ic_rank1" and position 19
			// gives "ic_rank20".
			holder.rankImage.setImageDrawable(ResourceUtils.getDrawableByName("ic_rank" + (position + 1)));
		}
		ImageLoaders.displayImage2(item.avatar, holder.avatarImage, 
				ImageLoaders.roundedUserIconOptions);
		holder.vipImage.setVisibility(View.VISIBLE);
		if (item.vipType == 2) {
			holder.vipImage.setImageResource(R.drawable.super_vip_icon);
		} else if (item.vipType == 1) {
			holder.vipImage.setImageResource(R.drawable.common_vip_icon);
		} else {
			// INVISIBLE rather than GONE keeps the badge's space in the row.
			holder.vipImage.setVisibility(View.INVISIBLE);
		}
		
		
		holder.nameText.setText(item.nickname);
		
		// The wealth total is hidden with GONE when empty; each branch sets visibility because a
		// recycled row may come from a user in the opposite state.
		if (!StringUtil.isEmpty(item.total)) {
			holder.wealthText.setVisibility(View.VISIBLE);
			holder.wealthText.setText(item.total + "");
		} else {
			holder.wealthText.setVisibility(View.GONE);
		}
		holder.wealthImage.setImageDrawable(UserLevels.wealthIcon(item.wealth));
		holder.idText.setText("ID:" + item.uid);
		
		// A new listener per bind captures this position and user, so a recycled row never reports
		// its previous user.
		holder.rootView.setOnClickListener(new RankClickListener(this, position, item));
		
		return convertView;
	}
}
