/*
 * Shows ArticleItem photos with description, comment count and a checked overlay, and supports
 * checking all, unchecking all and removing checked items. The list passed in is kept and changed
 * directly by setItems, appendItems, addItem and removeSelected, each followed by
 * notifyDataSetChanged. The photo height is computed once, on the first inflated row, from the
 * screen width and a padding dimension, which requires the context to be an Activity.
 */
package com.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.model.ArticleItem;
import com.hd.util.ScreenUtil;
import com.hd.view.PhotoFragment;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoAdapter extends BaseAdapter {
	private List items;
	private boolean sizeComputed = false;
	private Context context;
	private int itemHeight = 0;

	public PhotoAdapter(Context context, List l) {
		this.context = context;
		items = l;
	}

	// two columns per row: half the free width scaled by the photo aspect ratio
	private void computeItemHeight() {
		int oneRowSpace = 3;
		// getView checks this flag, so the height is computed only on the first inflation and
		// reused afterwards.
		sizeComputed = true;
		float totalSpace = context.getResources().getDimensionPixelSize(
				R.dimen.padding_small)
				* oneRowSpace;

		float vSpace = context.getResources().getDimensionPixelSize(
				R.dimen.padding_small);

		float rHW = 0.7526881694793701f;

		// With a 10 px padding on a 1080 px screen: totalSpace is 30, half of 1050 is 525, times
		// about 0.7527 is about 395.2, plus 10 gives 405 after the int cast.
		itemHeight = (int) (vSpace + 0.5d
				* (ScreenUtil.getScreenWidth((Activity) context) - totalSpace) * rHW);

	}

	public void removeSelected() {
		List selectedList = new ArrayList();

		for (ArticleItem item : (List<ArticleItem>) items) {
			if (item.checked) {
				selectedList.add(item);
			}
		}

		// Matches are collected first and removed in one call, since removing inside the for-each
		// over items would throw ConcurrentModificationException.
		items.removeAll(selectedList);

		notifyDataSetChanged();
	}

	public void addItem(ArticleItem item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void setItems(List l) {
		items.clear();
		items.addAll(l);
		notifyDataSetChanged();
	}

	public void selectAll() {
		for (ArticleItem item : (List<ArticleItem>) items) {
			item.checked = true;
		}
		notifyDataSetChanged();
	}

	public void appendItems(List l) {
		items.addAll(l);
		notifyDataSetChanged();
	}

	public void deselectAll() {
		for (ArticleItem item : (List<ArticleItem>) items) {
			item.checked = false;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleItem item = (ArticleItem) items.get(position);

		PhotoViewHolder holder = null;

		if (convertView == null) {
			holder = new PhotoViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_photo_item, parent, false);

			if (!sizeComputed) {
				computeItemHeight();
			}

			holder.photoImage = (ImageView) convertView
					.findViewById(R.id.ivPhoto);
			// The computed height is imposed on the photo view only when the row is first
			// inflated; recycled rows already carry it.
			holder.photoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
			holder.photoImage.setLayoutParams(params);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.txtName);
			holder.commentCountText = (TextView) convertView
					.findViewById(R.id.txtCommentNum);
			holder.deleteButton = (ImageButton) convertView
					.findViewById(R.id.ibtnDelete);
			holder.selectedImage = (ImageView) convertView
					.findViewById(R.id.ivSelected);
			holder.shadowImage = (ImageView) convertView
					.findViewById(R.id.ivPhotoShadow);

			convertView.setTag(holder);

		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		ImageLoaders.displayImage2( item.smallUrl, holder.photoImage, ImageLoaders.avatarNoFadeOptions);

		holder.nameText.setText(item.description);
		holder.commentCountText.setText(String.valueOf(item.comments));

		Map ext = new HashMap();
		ext.put("ext_normal", PhotoFragment.TAG);
		ext.put("ext_normal2", item.dynamicId);
		// The comment-count view's tag holds a map of PhotoFragment.TAG and the item's dynamicId,
		// rebuilt on each bind so it matches the current item.
		holder.commentCountText.setTag(ext);

		// The check mark and shadow are shown or hidden together, using GONE so they take no space
		// when unchecked.
		if (item.checked) {
			holder.selectedImage.setVisibility(View.VISIBLE);
			holder.shadowImage.setVisibility(View.VISIBLE);
		} else {
			holder.selectedImage.setVisibility(View.GONE);
			holder.shadowImage.setVisibility(View.GONE);
		}

		return convertView;
	}

}
