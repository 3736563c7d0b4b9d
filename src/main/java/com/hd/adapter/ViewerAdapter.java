/*
 * Lists viewers (UserInfo2) with avatar, VIP badge, wealth icon, name and ID, and gives each row a
 * collapsible panel of actions. selectedPosition records the one row whose panel is open: getView
 * compares each position with it, and ToggleClickListener updates it. Each action button gets a
 * listener bound to the row position, which forwards the tap to the ViewerActionListener given to
 * the constructor.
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
import com.hd.model.UserInfo2;
import com.xc.yiux.R;

import java.util.ArrayList;

public class ViewerAdapter extends BaseAdapter {

    /**
     * Read by position in getView, and again by the click listeners at tap time, so the list must
     * still hold the same entries when a button is tapped.
     */
    ArrayList items;
    /**
     * Position of the row whose action panel is open, or -1 for none; only one row can be open
     * because every other position renders collapsed.
     */
    int selectedPosition = -1;
    private Context context;
    /**
     * May be null; each action listener checks it before calling.
     */
    ViewerActionListener listener;//操作监听

    public ViewerAdapter(Context context, ArrayList items, ViewerActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserInfo2 item = (UserInfo2) items.get(position);
        ViewerHolder holder = null;
        // Views are looked up once per inflated row and kept in the holder, which is set as the
        // row's tag.
        if (convertView == null) {
            holder = new ViewerHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_viewer_item, parent, false);

            holder.avatar = (ImageView) convertView.findViewById(R.id.viewer_avatar_iv);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.viewer_vip_iv);
            holder.wealthIcon = (ImageView) convertView.findViewById(R.id.viewer_wealth_iv);
            holder.name = (TextView) convertView.findViewById(R.id.viewer_name_tv);
            holder.handleArrow = (ImageView) convertView.findViewById(R.id.viewer_handle_user_iv);
            holder.userId = (TextView) convertView.findViewById(R.id.viewer_id_tv);
            holder.handleLayout = convertView.findViewById(R.id.viewer_handle_ll);
            holder.personInfo = convertView.findViewById(R.id.viewer_handle_person_info);
            holder.talkTo = convertView.findViewById(R.id.viewer_handle_talk_to);
            holder.sendGift = convertView.findViewById(R.id.viewer_handle_send_gift);
            holder.shutUp = convertView.findViewById(R.id.viewer_handle_shut_up);
            holder.kickOut = convertView.findViewById(R.id.viewer_handle_kick_out);

            convertView.setTag(holder);
        } else {
            holder = (ViewerHolder) convertView.getTag();
        }
        ImageLoaders.displayImage2(item.avatar, holder.avatar, ImageLoaders.roundedUserIconOptions);
        // Reset to visible first because a recycled row may have hidden the badge for an earlier
        // item.
        holder.vipIcon.setVisibility(View.VISIBLE);
        // vipType 2 shows the super VIP badge and 1 the common one; any other value hides the
        // badge but keeps its space.
        if (item.vipType == 2) {
            holder.vipIcon.setImageResource(R.drawable.super_vip_icon);
        } else if (item.vipType == 1) {
            holder.vipIcon.setImageResource(R.drawable.common_vip_icon);
        } else {
            holder.vipIcon.setVisibility(View.INVISIBLE);
        }
        holder.wealthIcon.setImageDrawable(UserLevels.wealthIcon(item.wealth));
        holder.name.setText(item.nickname);
        // A uid of 42 shows as ID:42.
        holder.userId.setText("ID:" + item.uid);
        // The arrow and the panel both follow selectedPosition, so a recycled row never keeps
        // another row's open state.
        holder.handleArrow.setBackgroundResource(
                position == selectedPosition
                        ? R.drawable.live_room_arrow_up
                        : R.drawable.live_room_arrow_down);
        holder.handleLayout.setVisibility(
                position == selectedPosition
                        ? View.VISIBLE
                        : View.GONE
        );

        // New listeners are attached on every bind so each carries the position now shown,
        // replacing a recycled view's old ones.
        holder.handleArrow.setOnClickListener(new ToggleClickListener(this, holder, position));
        holder.personInfo.setOnClickListener(new PersonInfoClickListener(this, position));
        holder.talkTo.setOnClickListener(new TalkClickListener(this, position));
        holder.sendGift.setOnClickListener(new GiftClickListener(this, position));
        holder.shutUp.setOnClickListener(new MuteClickListener(this, position));
        holder.kickOut.setOnClickListener(new KickClickListener(this, position));

        return convertView;
    }
}
