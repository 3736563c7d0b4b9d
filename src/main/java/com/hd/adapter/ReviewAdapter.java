/*
 * Shows a list of CommentInfo entries, one row each, with avatar, nickname, emoji-rendered content
 * and formatted time. Each row's holder is stored as the view tag. The revert icon carries the
 * bound comment as its tag, so code holding that view can read which comment it belongs to.
 */
package com.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.EmojiTextHelper;
import com.hd.chat.ImageLoaders;
import com.hd.model.CommentInfo;
import com.hd.util.TimeUtils;
import com.xc.yiux.R;

import java.util.ArrayList;

/**
 * 评论列表
 */
public class ReviewAdapter extends BaseAdapter {
    /**
     * Read by index in getView and held by reference, so changes to this list appear after
     * notifyDataSetChanged.
     */
    ArrayList reviews;
    Context context;
    public ReviewAdapter(Context context, ArrayList reviews){
        this.reviews = reviews;
        this.context = context;
    }

    @Override
    public int getCount() {
        return reviews.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CommentInfo comment = (CommentInfo) reviews.get(i);
        ReviewHolder holder = null;
        if (convertView == null) {
            holder = new ReviewHolder(this);
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.layout_review_item, viewGroup, false);
            convertView.setTag(holder);
        } else {
            holder = (ReviewHolder) convertView.getTag();
        }
        // Views are looked up on every bind, recycled or not, so the holder is refilled each time
        // instead of acting as a lookup cache.
        holder.userPhoto = (ImageView) convertView.findViewById(R.id.user_photo);
        holder.revertView = (ImageView) convertView.findViewById(R.id.revert);
        holder.userName = (TextView) convertView.findViewById(R.id.user_name);
        holder.reviewContent = (TextView) convertView.findViewById(R.id.review_content);
        holder.addTime = (TextView) convertView.findViewById(R.id.add_time);

        ImageLoaders.displayImage2(comment.avatar, holder.userPhoto, ImageLoaders.roundedUserIconOptions);
        // Concatenation shows a null nickname or content as the text null.
        holder.userName.setText(""+comment.nickname);
        holder.reviewContent.setText(EmojiTextHelper.toEmojiSpannable(""+comment.content));
        // addTime is scaled from seconds to milliseconds for formatting; the long literal makes
        // the multiplication run in long arithmetic.
        holder.addTime.setText(TimeUtils.formatDate(comment.addTime*1000L,"yyyy-MM-dd HH:mm"));

        // Re-tagged on each bind so a recycled row's icon refers to the comment now shown.
        holder.revertView.setTag(comment);

        return convertView;
    }
}
