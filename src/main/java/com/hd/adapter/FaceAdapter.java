/*
 * Binds FaceItem rows into a list of face tiles, each with an image and a button. The image is set
 * directly from a bitmap loaded synchronously when one is available, otherwise it is loaded
 * asynchronously into the view.
 */
package com.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.hd.chat.ImageLoaders;
import com.hd.model.FaceItem;
import com.xc.yiux.R;

import java.util.LinkedList;

public class FaceAdapter extends ArrayAdapter {

	Context context;

	public FaceAdapter(Context context, LinkedList l) {
		super(context, 0, l);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceItem item = (FaceItem) getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.layout_face_item, null);
		}

		ImageView ivFace = (ImageView) convertView.findViewById(R.id.face);
		Button btnFace = (Button) convertView.findViewById(R.id.face_btn);
		// The button carries its row's FaceItem as a tag, so a click handler can tell which face
		// was pressed; it is set on every bind because converted views are reused.
		btnFace.setTag(item);

		if (ImageLoaders.loadBitmapSync(item.imgUrl) != null) {
			ivFace.setImageBitmap(ImageLoaders.loadBitmapSync(item.imgUrl));
		} else {
			ImageLoaders.displayImage2(item.imgUrl, ivFace,
					ImageLoaders.userIconOptions);
		}

		return convertView;
	}

}
