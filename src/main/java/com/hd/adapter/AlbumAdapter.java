/*
 * Shows ArticleItem thumbnails in a list. The constructor works out one square cell size from the
 * screen width. getView inflates a row once, forces its image to that square and keeps the views
 * in an ImageHolder tag, and each bind loads the item's smallUrl through ImageLoaders. setAlbums
 * swaps the list reference and refreshes.
 */
package com.hd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hd.chat.ImageLoaders;
import com.hd.model.ArticleItem;
import com.hd.util.ScreenUtil;
import com.hd.util.WindowUtils;
import com.xc.yiux.R;

import java.util.List;

@SuppressLint("InflateParams")
public class AlbumAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List albums;
	private int itemSize;
	public AlbumAdapter(Activity context, List albums) {

		this.albums = albums;
		inflater = LayoutInflater.from(context);
		
		// Subtracts two edge margins and three gaps from the screen width and splits the rest four
		// ways; with a width of 1080 and dip2px giving 24 and 15, (1080-48-45)/4 = 246 by integer
		// division.
		itemSize = (ScreenUtil.getScreenWidth(context)-ScreenUtil.dip2px(context, 8.0F)*2-ScreenUtil.dip2px(context, 5.0F)*3)/4;
	}

	public ArticleItem getAlbum(int position) {
		return (ArticleItem) albums.get(position);
	}

	public void setAlbums(List newAlbums) {
		this.albums = newAlbums;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A list that WindowUtils.isListEmpty reports as empty counts as zero rows.
		return WindowUtils.isListEmpty(albums) ? 0 : albums.size();
	}

	@Override
	public Object getItem(int position) {
		return getAlbum(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_album_list_item,
					null);
			holder = new ImageHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.album_list_item_iv);
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			lp.width = itemSize;
			lp.height = itemSize;
			holder.image.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}

		ImageLoaders.displayImage2(((ArticleItem) albums.get(position)).smallUrl, holder.image,
				ImageLoaders.avatarNoFadeOptions);
		return convertView;
	}
}
