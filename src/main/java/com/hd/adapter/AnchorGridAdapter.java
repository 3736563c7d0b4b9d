/*
 * Shows anchors as a two-column grid on top of a one-column list: each list row holds a left and a
 * right cell, so row r binds items 2r and 2r+1. getView fills the cached GridItemHolder views from
 * each AnchorItem and attaches a Left- or RightItemClickListener that calls back into openItem.
 * openItem opens a video screen or a live room, depending on the type string fixed at
 * construction. The item list is shared with the caller and is changed only through replaceItems
 * and appendItems, both of which redraw the list.
 */
package com.hd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.chat.IntentHelper;
import com.hd.model.AnchorItem;
import com.hd.util.ScreenUtil;
import com.hd.util.TimeUtils;
import com.hd.audio.OrgVedioActivity;
import com.xc.yiux.R;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("InflateParams")
public class AnchorGridAdapter extends BaseAdapter
   {
   private Context context;
   private LayoutInflater inflater;
   /**
    * The caller's list itself, not a copy; replaceItems and appendItems change it in place.
    */
   private List items;
   /**
    * Fixed row height in pixels, computed once in the constructor and applied to every row.
    */
   private int itemHeight;
   /**
    * Drives both display and clicks: the value "Artist" switches tags to play time and clicks to
    * the video screen.
    */
   private String type;

   /**
    * The context must be an Activity, because the height calculation casts it. Example with a
    * 1080px screen where 8dp is 24px: (1080 - 72) / 2 = 504, times 0.75 is 378, plus 24 gives a
    * 402px row.
    */
   public AnchorGridAdapter(Context context, LinkedList list, String type) {
      this.items = list;
      this.context = context;
      this.type = type;
      this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
      // half of the width left after three 8dp gaps, at 3/4 of that for the height, plus one gap
      this.itemHeight = (int) ((ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dip2px(context, 8.0F) * 3) / 2 * 0.75F) + ScreenUtil.dip2px(context, 8.0F);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup viewGroup) {
      GridItemHolder itemHolder;
      // Views are inflated and looked up only once per recycled row; later binds reuse the holder
      // stored in the tag.
      if (convertView == null) {
         convertView = this.inflater.inflate(R.layout.item_list_anchor, null);
         // Width -1 is MATCH_PARENT; every row gets the same precomputed height whatever its
         // content.
         convertView.setLayoutParams(new AbsListView.LayoutParams(-1, this.itemHeight));
         itemHolder = new GridItemHolder();
         // Both cells come from the same layout, so their children share ids and must be looked up
         // inside each container.
         itemHolder.leftContainer = convertView.findViewById(R.id.left);
         itemHolder.leftCover = ((ImageView) itemHolder.leftContainer.findViewById(R.id.main_list_grid_item_1_iv));
         itemHolder.leftLiveTag = ((TextView) itemHolder.leftContainer.findViewById(R.id.main_list_grid_item_1_isliving));
         itemHolder.leftName = ((TextView) itemHolder.leftContainer.findViewById(R.id.main_list_grid_item_1_name_tv));
         itemHolder.leftCountLayout = itemHolder.leftContainer.findViewById(R.id.main_list_grid_item_1_count_ll);
         itemHolder.leftCount = ((TextView) itemHolder.leftContainer.findViewById(R.id.main_list_grid_item_1_count_tv));
         itemHolder.rightContainer = convertView.findViewById(R.id.right);
         itemHolder.rightCover = ((ImageView) itemHolder.rightContainer.findViewById(R.id.main_list_grid_item_1_iv));
         itemHolder.rightLiveTag = ((TextView) itemHolder.rightContainer.findViewById(R.id.main_list_grid_item_1_isliving));
         itemHolder.rightName = ((TextView) itemHolder.rightContainer.findViewById(R.id.main_list_grid_item_1_name_tv));
         itemHolder.rightCountLayout = itemHolder.rightContainer.findViewById(R.id.main_list_grid_item_1_count_ll);
         itemHolder.rightCount = ((TextView) itemHolder.rightContainer.findViewById(R.id.main_list_grid_item_1_count_tv));
         convertView.setTag(itemHolder);
      } else {
         itemHolder = (GridItemHolder) convertView.getTag();
      }
      // For any position below getCount, which is n / 2 rounded up, the left index is below n, so
      // the left cell is not hidden.
      int leftPos = position * 2;
      if (leftPos < items.size()) {
         final AnchorItem anchorItem = (AnchorItem) items.get(leftPos);
         ImageLoaders.displayImage2(anchorItem.getCoverByType(type), itemHolder.leftCover, ImageLoaders.avatarFadeOptions2);
         // Artist items show their formatted play time; other types show a live or not-live label,
         // chosen by whether openStatic is non-zero.
         if (type.equals("Artist")) {
            itemHolder.leftLiveTag.setVisibility(View.VISIBLE);
            itemHolder.leftLiveTag.setText(TimeUtils.formatDuration(anchorItem.playTime));
            itemHolder.leftLiveTag.setBackgroundResource(R.drawable.round_main_list_grid_item_1_not_living_bg);
         } else {
            if(anchorItem.openStatic != 0){
               itemHolder.leftLiveTag.setVisibility(View.VISIBLE);
               itemHolder.leftLiveTag.setText(R.string.string_living);
               itemHolder.leftLiveTag.setBackgroundResource(R.drawable.round_main_list_grid_item_1_living_bg);
            }else{
               itemHolder.leftLiveTag.setVisibility(View.VISIBLE);
               itemHolder.leftLiveTag.setText(R.string.string_well_living);
               itemHolder.leftLiveTag.setBackgroundResource(R.drawable.round_main_list_grid_item_1_not_living_bg);
            }
         }
         itemHolder.leftName.setText( "" + anchorItem.getDisplayName(type));
         // The viewer count is hidden whenever openStatic is 0, for Artist items too.
         if(anchorItem.openStatic == 0){
            itemHolder.leftCountLayout.setVisibility(View.GONE);
         }else{
            itemHolder.leftCountLayout.setVisibility(View.VISIBLE);
            itemHolder.leftCount.setText("" + anchorItem.roomCount);
         }
         // A new listener on each bind ties the recycled cell to the item it now shows.
         itemHolder.leftContainer.setOnClickListener(new LeftItemClickListener(this,anchorItem));
      }
      int rightPos = position * 2 + 1;
      // With an odd item count the last row has no right item; for example, 5 items give row 2 a
      // right index of 5, which fails this test.
      if (rightPos < items.size()) {
         // Made visible again because a recycled row may have been hidden by an earlier bind.
         itemHolder.rightContainer.setVisibility(View.VISIBLE);
         final AnchorItem anchorItem = (AnchorItem) items.get(rightPos);
         ImageLoaders.displayImage2(anchorItem.getCoverByType(type), itemHolder.rightCover, ImageLoaders.avatarFadeOptions2);
         if (type.equals("Artist")) {
            itemHolder.rightLiveTag.setVisibility(View.VISIBLE);
            itemHolder.rightLiveTag.setText(TimeUtils.formatDuration(anchorItem.playTime));
            itemHolder.rightLiveTag.setBackgroundResource(R.drawable.round_main_list_grid_item_1_not_living_bg);
         } else {
            if (anchorItem.openStatic != 0) {
               itemHolder.rightLiveTag.setVisibility(View.VISIBLE);
               itemHolder.rightLiveTag.setText(R.string.string_living);
               itemHolder.rightLiveTag.setBackgroundResource(R.drawable.round_main_list_grid_item_1_living_bg);
            } else {
               itemHolder.rightLiveTag.setVisibility(View.VISIBLE);
               itemHolder.rightLiveTag.setText(R.string.string_well_living);
               itemHolder.rightLiveTag
                     .setBackgroundResource(R.drawable.round_main_list_grid_item_1_not_living_bg);
            }
         }
         itemHolder.rightName.setText("" + anchorItem.getDisplayName(type));
         if (anchorItem.openStatic == 0) {
            itemHolder.rightCountLayout.setVisibility(View.GONE);
         } else {
            itemHolder.rightCountLayout.setVisibility(View.VISIBLE);
            itemHolder.rightCount.setText(String.valueOf("" + anchorItem.roomCount));
         }
         itemHolder.rightContainer.setOnClickListener(new RightItemClickListener(this,anchorItem));
      } else {
         // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
         itemHolder.rightContainer.setVisibility(View.INVISIBLE);
      }
      return convertView;
   }

   /**
    * Called from both click listeners. Artist items open OrgVedioActivity with the whole
    * AnchorItem under "ext_normal"; every other type enters a live room by usernum.
    */
   void openItem(AnchorItem anchorItem) {
      if (type.equals("Artist")) {
      	Intent intent = new  Intent(context,OrgVedioActivity.class);
      	intent.putExtra("ext_normal", anchorItem);
      	context.startActivity(intent);
      	return;
      }
      IntentHelper.startLivingRoom(context, anchorItem.usernum);
   }

   /**
    * Refills the shared list in place and redraws. The argument must be a different list: the
    * adapter's own list would be cleared before being copied, leaving it empty.
    */
   public void replaceItems(List anchorItems) {
      items.clear();
      items.addAll(anchorItems);
      notifyDataSetChanged();
   }

   /**
    * Adds to the end of the shared list and redraws, so rows that already exist keep their
    * positions.
    */
   public void appendItems(List anchorItems) {
      items.addAll(anchorItems);
      notifyDataSetChanged();
   }

   // two anchors per row
   @Override
   public int getCount() {
      // Row count is the item count divided by two, rounded up: 5 items give 2 + 1 = 3 rows, and 0
      // items give 0.
      return items.size() / 2 + items.size() % 2;
   }

   @Override
   public Object getItem(int idx) {
      // Returns only the left anchor of row idx, at item index 2 * idx.
      return items.get(idx * 2);
   }

   @Override
   public long getItemId(int idx) {
      // Row ids are simply row positions, so they shift when items are replaced.
      return idx;
   }


}
