/*
 * Binds ImageListInfo reviews to rows showing a rounded avatar, nickname, emoji-rendered content
 * and a formatted time. getView inflates each row once into a ReviewViewHolder kept as the view's
 * tag and rebinds every field on reuse. replaceReviews and appendReviews change the constructor's
 * list in place and then refresh.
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
import com.hd.model.ImageListInfo;
import com.hd.util.TimeUtils;
import com.xc.yiux.R;

import java.util.List;

public class ReviewListAdapter extends BaseAdapter {
	Context context;
	List reviews;

	public ReviewListAdapter(Context context, List reviews) {
		this.reviews = reviews;
		this.context = context;
	}

    /**
     * Clearing first means newReviews must be a different list object, or the new rows would be
     * lost.
     */
    public void replaceReviews(List newReviews){
        reviews.clear();
        reviews.addAll(newReviews);
        notifyDataSetChanged();
    }

    public void appendReviews(List more) {
        reviews.addAll(more);
        notifyDataSetChanged();
    }

    @Override
	public int getCount() {
		return reviews.size();
	}

	@Override
	public Object getItem(int position) {
		return reviews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageListInfo info = (ImageListInfo) reviews.get(position);
		ReviewViewHolder holder;
		if (convertView == null) {
			holder = new ReviewViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_review_item, parent, false);
			holder.userPhoto = (ImageView) convertView
					.findViewById(R.id.user_photo);
            holder.revertButton = (ImageView) convertView.findViewById(R.id.revert);
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.reviewContent = (TextView) convertView
					.findViewById(R.id.review_content);
			holder.addTime = (TextView) convertView.findViewById(R.id.add_time);
			convertView.setTag(holder);
		} else {
			holder = (ReviewViewHolder) convertView.getTag();
		}

		ImageLoaders.displayImage2(info.avatar, holder.userPhoto,
				ImageLoaders.roundedUserIconOptions);
		// Concatenating with an empty string turns any value, including null, into text before it
		// is shown.
		holder.userName.setText("" + info.nickname);
		holder.reviewContent.setText(EmojiTextHelper.toEmojiSpannable(""
				+ info.content));
		// addTime is in seconds; the long multiplier keeps values such as 1,500,000,000 from
		// overflowing int when converted to milliseconds.
		holder.addTime.setText(TimeUtils.formatDate(info.addTime * 1000L,
                "yyyy-MM-dd HH:mm"));
        // The tag is set again on every bind, so a recycled row's button carries its current
        // review.
        holder.revertButton.setTag(info);
		return convertView;
	}
}
