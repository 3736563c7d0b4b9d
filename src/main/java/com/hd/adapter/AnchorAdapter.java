/*
 * Feeds a list of RoomInfo anchors to a list view two per row, each row holding a left and a right
 * cell sized from the screen width. Callers replace or extend the data with setAnchors and
 * appendAnchors, which both edit the list given to the constructor in place and then refresh the
 * view. getView binds each cell's image, live tag, viewer count and name. It also attaches a
 * LeftAnchorClickListener or RightAnchorClickListener that calls back into onAnchorClick to open
 * that anchor's live room.
 */
package com.hd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.chat.IntentHelper;
import com.hd.model.RoomInfo;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import java.util.List;

/**
 * 用户列表adapter
 */
public class AnchorAdapter extends BaseAdapter {
    /**
     * Held by reference; setAnchors and appendAnchors change this same list, so it must support
     * clear and addAll.
     */
    private List anchors;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pixel height applied to every inflated row, computed once in the constructor.
     */
    private int itemHeight;

    public AnchorAdapter(Context context, List anchors) {
        this.anchors = anchors;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The context must be an Activity, since it is cast here for ScreenUtil.getScreenWidth;
        // any other Context throws ClassCastException.
        Activity activity = (Activity) context;
        // Cell height is three quarters of a cell width, where two cells share the screen minus
        // three 8dp gaps. For a 1080px screen where 8dp is 24px: (1080 - 72) / 2 = 504, and 504 *
        // 0.75 = 378.
        itemHeight = (int) ((ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(context, 8.f) * 3) / 2 * 0.75f);
        // One more 8dp is added on top, giving 378 + 24 = 402px in the example above.
        itemHeight += ScreenUtil.dp2px(context, 8.f);
    }

    /**
     * Shared target of both cell listeners; opens the live room by the anchor's userNum.
     */
    void onAnchorClick(RoomInfo anchor) {
        IntentHelper.startLivingRoom(context, anchor.userNum);
    }

    /**
     * Replaces the contents of the held list rather than the reference, so the list object passed
     * to the constructor stays the one displayed.
     */
    public void setAnchors(List anchors) {
        this.anchors.clear();

        this.anchors.addAll(anchors);

        notifyDataSetChanged();
    }

    /**
     * Pairing into rows is by index, so appending after an odd count fills the empty right cell
     * first: with 3 anchors, the next one appended becomes the right cell of row 1.
     */
    public void appendAnchors(List anchors) {
        this.anchors.addAll(anchors);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is the anchor count divided by two, rounded up: 5 anchors give 5 / 2 + 5 % 2 =
        // 2 + 1 = 3 rows, the last with only a left cell; an empty list gives 0.
        return anchors.size() / 2 + anchors.size() % 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns the left anchor of the row, at index position * 2; the right anchor is not
        // reachable through this method.
        return anchors.get(position * 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnchorItemHolder anchorItemHolder = null;
        RoomInfo anchor = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied;
            // the row width and itemHeight are set on the next line instead.
            convertView = inflater.inflate(R.layout.item_list_anchor, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));

            // Both cells use the same child ids inside their left and right containers, so each is
            // searched within its own container, once per inflated row.
            anchorItemHolder = new AnchorItemHolder();
            anchorItemHolder.leftItem = convertView.findViewById(R.id.left);
            anchorItemHolder.leftImage = (ImageView) anchorItemHolder.leftItem
                    .findViewById(R.id.main_list_grid_item_1_iv);
            anchorItemHolder.leftLivingTag = (TextView) anchorItemHolder.leftItem
                    .findViewById(R.id.main_list_grid_item_1_isliving);
            anchorItemHolder.leftName = (TextView) anchorItemHolder.leftItem
                    .findViewById(R.id.main_list_grid_item_1_name_tv);
            anchorItemHolder.leftCountLayout = anchorItemHolder.leftItem
                    .findViewById(R.id.main_list_grid_item_1_count_ll);
            anchorItemHolder.leftCount = (TextView) anchorItemHolder.leftItem
                    .findViewById(R.id.main_list_grid_item_1_count_tv);

            anchorItemHolder.rightItem = convertView.findViewById(R.id.right);
            anchorItemHolder.rightImage = (ImageView) anchorItemHolder.rightItem
                    .findViewById(R.id.main_list_grid_item_1_iv);
            anchorItemHolder.rightLivingTag = (TextView) anchorItemHolder.rightItem
                    .findViewById(R.id.main_list_grid_item_1_isliving);
            anchorItemHolder.rightName = (TextView) anchorItemHolder.rightItem
                    .findViewById(R.id.main_list_grid_item_1_name_tv);
            anchorItemHolder.rightCountLayout = anchorItemHolder.rightItem
                    .findViewById(R.id.main_list_grid_item_1_count_ll);
            anchorItemHolder.rightCount = (TextView) anchorItemHolder.rightItem
                    .findViewById(R.id.main_list_grid_item_1_count_tv);

            convertView.setTag(anchorItemHolder);
        } else {
            anchorItemHolder = (AnchorItemHolder) convertView.getTag();
        }

        // True for every position below getCount, since each row has a left anchor; this is why
        // the left cell is never hidden.
        if (position * 2 < anchors.size()) {
            anchor = (RoomInfo) anchors.get(position * 2);
            ImageLoaders.displayImage2(anchor.roomImg, anchorItemHolder.leftImage, ImageLoaders.avatarFadeOptions2);
            // A closed room shows the not-living tag and hides the viewer count; an open one shows
            // the living tag and roomCount.
            if (!anchor.isOpen) {
                anchorItemHolder.leftLivingTag.setVisibility(View.VISIBLE);
                anchorItemHolder.leftLivingTag.setText(R.string.string_well_living);
                anchorItemHolder.leftLivingTag
                        .setBackgroundResource(R.drawable.round_main_list_grid_item_1_not_living_bg);
                anchorItemHolder.leftCountLayout.setVisibility(View.GONE);
            } else {
                anchorItemHolder.leftLivingTag.setVisibility(View.VISIBLE);
                anchorItemHolder.leftLivingTag.setText(R.string.string_living);
                anchorItemHolder.leftLivingTag
                        .setBackgroundResource(R.drawable.round_main_list_grid_item_1_living_bg);
                anchorItemHolder.leftCountLayout.setVisibility(View.VISIBLE);
                anchorItemHolder.leftCount.setText("" + anchor.roomCount);
            }
            // Concatenating with an empty string shows a null nickname as the text null.
            anchorItemHolder.leftName.setText("" + anchor.nickname);

            // A new listener on each bind ties the click to the anchor now shown, because recycled
            // rows are rebound to other anchors.
            anchorItemHolder.leftItem.setOnClickListener(new LeftAnchorClickListener(this, anchor));
        }

        // Only the last row of an odd-sized list has no right anchor.
        if (position * 2 + 1 < anchors.size()) {
            // Made visible again because a recycled row may have had its right cell hidden.
            anchorItemHolder.rightItem.setVisibility(View.VISIBLE);
            anchor = (RoomInfo) anchors.get(position * 2 + 1);
            ImageLoaders.displayImage2(anchor.roomImg, anchorItemHolder.rightImage, ImageLoaders.avatarFadeOptions2);
            if (!anchor.isOpen) {
                anchorItemHolder.rightLivingTag.setVisibility(View.VISIBLE);
                anchorItemHolder.rightLivingTag.setText(R.string.string_well_living);
                anchorItemHolder.rightLivingTag
                        .setBackgroundResource(R.drawable.round_main_list_grid_item_1_not_living_bg);
                anchorItemHolder.rightCountLayout.setVisibility(View.GONE);
            } else {
                anchorItemHolder.rightLivingTag.setVisibility(View.VISIBLE);
                anchorItemHolder.rightLivingTag.setText(R.string.string_living);
                anchorItemHolder.rightCountLayout.setVisibility(View.VISIBLE);
                anchorItemHolder.rightCount.setText("" + anchor.roomCount);
                anchorItemHolder.rightLivingTag
                        .setBackgroundResource(R.drawable.round_main_list_grid_item_1_living_bg);
            }
            anchorItemHolder.rightName.setText("" + anchor.nickname);

            anchorItemHolder.rightItem.setOnClickListener(new RightAnchorClickListener(this, anchor));
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
            anchorItemHolder.rightItem.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
