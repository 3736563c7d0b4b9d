/*
 * Displays Post entries as feed rows with avatar, name, emoji content, time text and comment
 * count. A row can also show a picture scaled to fit half the screen width, and a delete control
 * appears only on the signed-in user's own posts. ArrayAdapter holds the same list object as
 * trends, so replaceTrends and appendTrends change it in place before notifying. getView creates
 * an AnchorHolder per inflated row and attaches new listeners on each bind, each built with this
 * adapter and the row's data.
 */
package com.hd.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.EmojiTextHelper;
import com.hd.chat.ImageLoaders;
import com.hd.dialog.CustomDialog;
import com.hd.model.Post;
import com.hd.model.UserInfo2;
import com.hd.audio.MvApplication;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import java.util.List;

public class TrendListAdapter extends ArrayAdapter {
    Activity activity;
    List trends;
    int mode;
    Handler mainHandler = new ReviewDeleteHandler(this, Looper.getMainLooper());
    CustomDialog itemSelector;
    UserInfo2 currentUser;

    public TrendListAdapter(Activity activity, List trends) {
        // Resource id 0 is passed because getView is overridden and never uses ArrayAdapter's
        // default row layout.
        super(activity, 0, trends);
        this.activity = activity;
        this.trends = trends;
        // Read once here, so a user who signs in or out later is not reflected until a new adapter
        // is made.
        this.currentUser = MvApplication.getInstance().getCurrentUser();
        // Half the screen width caps the longer side of a post image; e.g. a 1080-wide screen
        // gives 540.
        maxImageSize = (int) (ScreenUtil.getScreenWidth(activity) * 0.5f);
    }

    public void replaceTrends(List newAdData) {
        trends.clear();
        trends.addAll(newAdData);
        notifyDataSetChanged();
    }

    public void appendTrends(List more) {
        trends.addAll(more);
        notifyDataSetChanged();
    }
    private int maxImageSize;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Post info = (Post) getItem(position);
        AnchorHolder holder;
        if (convertView == null) {
            holder = new AnchorHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_anchor_trend_item, parent, false);
            holder.userPhoto = (ImageView) convertView
                    .findViewById(R.id.trend_user_avatar_iv);
            holder.userName = (TextView) convertView
                    .findViewById(R.id.trend_user_name_tv);
            holder.reviewContent = (TextView) convertView
                    .findViewById(R.id.trend_content_tv);
            holder.vipIcon = (ImageView) convertView
                    .findViewById(R.id.trend_content_iv);
            holder.addTime = (TextView) convertView.findViewById(R.id.trend_time_tv);
            holder.price = (TextView) convertView.findViewById(R.id.trend_delete_tv);
            holder.count = (TextView) convertView.findViewById(R.id.trend_comment_count_tv);
            holder.root = convertView.findViewById(R.id.trend_comment_count_ll);
            convertView.setTag(holder);
        } else {
            holder = (AnchorHolder) convertView.getTag();
        }

        // The delete view appears only when a user is present and the post's uid matches. The else
        // branch hides it, so a recycled row never shows it for another author.
        if (currentUser != null && info.uid == currentUser.uid) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setOnClickListener(new DeleteClickListener(this, position, info));
        } else {
            holder.price.setVisibility(View.GONE);
        }

        ImageLoaders.displayImage2(info.avatar, holder.userPhoto,
                ImageLoaders.roundedUserIconOptions);
        holder.userName.setText(info.nickname);
        if (!TextUtils.isEmpty(info.content))
            holder.reviewContent.setText(EmojiTextHelper.toEmojiSpannable(info.content));
        else
            holder.reviewContent.setText("");
        holder.addTime.setText(info.addTimeText);

        // Only posts with postType 4 show the picture; the else branch hides it on all others.
        if (info.postType == 4) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.vipIcon.getLayoutParams();

            // Caps the longer side at maxImageSize and scales the other side to keep the aspect
            // ratio. With a cap of 540, a 400x800 image becomes 270x540 and a 1200x600 one becomes
            // 540x270; square images take the width branch.
            if (info.imgInfo.width < info.imgInfo.height) {
                if (info.imgInfo.height > maxImageSize)
                    layoutParams.height = maxImageSize;
                else
                    layoutParams.height = info.imgInfo.height;
                layoutParams.width = (int) (info.imgInfo.width * (layoutParams.height * 1.0f / info.imgInfo.height));
            } else {
                if (info.imgInfo.width > maxImageSize)
                    layoutParams.width = maxImageSize;
                else
                    layoutParams.width = info.imgInfo.width;
                layoutParams.height = (int) (info.imgInfo.height * (layoutParams.width * 1.0f / info.imgInfo.width));
            }

            holder.vipIcon.setLayoutParams(layoutParams);
            ImageLoaders.displayImage2(info.imgInfo.url, holder.vipIcon,
                    ImageLoaders.diskFadeOptions);
            holder.vipIcon.setOnClickListener(new ImageClickListener(this, info, holder));
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        holder.count.setText(String.valueOf(info.nums));
        // The comment-count area gets a new OpenDetailListener on every bind, so it refers to the
        // row's current Post.
        holder.root.setOnClickListener(new OpenDetailListener(this, info));
        return convertView;
    }

}
