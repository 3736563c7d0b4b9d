/*
 * Binds RoomInfo entries to rows with a rounded avatar, a nickname, a badge icon and an ID line,
 * reusing inflated rows through RoomViewHolder tags. The isAnchorMode flag, fixed at construction,
 * picks which fields fill the badge and the ID. replaceItems and appendItems change the caller's
 * list in place and then notify the view.
 */
package com.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.chat.UserLevels;
import com.hd.model.RoomInfo;
import com.xc.yiux.R;

import java.util.List;

public class RoomListAdapter extends BaseAdapter {
	private Context context;

	private List rooms;

    private boolean isAnchorMode;

	public RoomListAdapter(Context context, List rooms, boolean isAnchorMode) {
		this.rooms = rooms;
		this.context = context;
        this.isAnchorMode = isAnchorMode;
	}

    /**
     * Clears before adding, so rows must not be the same list as rooms.
     */
    public void replaceItems(List rows){
        rooms.clear();
        rooms.addAll(rows);
        notifyDataSetChanged();
    }

    public void appendItems(List rows) {
        rooms.addAll(rows);
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return rooms.size();
	}

	@Override
	public Object getItem(int position) {
		return rooms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoomInfo info = (RoomInfo) rooms.get(position);
		RoomViewHolder holder;
		if (convertView == null) {
			holder = new RoomViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_room_item, parent, false);
			holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
			holder.nickName = (TextView) convertView
					.findViewById(R.id.txtNickName);
			holder.anchorBadge = (ImageView) convertView.findViewById(R.id.ivAnchor);
            holder.userId = (TextView) convertView.findViewById(R.id.txtUserID);

			convertView.setTag(holder);
		} else {
			holder = (RoomViewHolder) convertView.getTag();
		}

		ImageLoaders.displayImage2(info.avatar, holder.avatar,
				ImageLoaders.roundedUserIconOptions);
		holder.nickName.setText(info.nickname);
        // True shows the wealth-based icon and uid; false shows the credit-based icon and
        // followUid. Both branches set both views, so a recycled row never keeps the other mode's
        // values.
        if(isAnchorMode){
            holder.anchorBadge.setImageDrawable(UserLevels.wealthIcon(info.wealth));
            holder.userId.setText("ID："+info.uid);
        }else{
            holder.anchorBadge.setImageDrawable(UserLevels.anchorIcon(info.credit));
            holder.userId.setText("ID："+info.followUid);
        }

		return convertView;
	}
}
