/*
 * Handles a tap on a grid photo. In select mode it flips that photo's checked flag and redraws the
 * grid. Otherwise it reports the click and opens PhotoActivity with the whole photo list and the
 * tapped position.
 */
package com.hd.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.api.ApiCalls;
import com.hd.model.ArticleItem;
import com.hd.audio.PhotoActivity;

import java.io.Serializable;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoFragment owner;

	PhotoItemClickListener(PhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ArticleItem item = (ArticleItem) owner.photos.get(position);
		if (owner.selectMode) {
			if (item.checked) {
				item.checked = false;
			} else {
				item.checked = true;
			}
			owner.adapter.notifyDataSetChanged();
		} else {
			// Passing null means no result handling is attached to the click report.
			ApiCalls.clickSnsPhoto(item.id, null);
			Intent intent = new Intent(owner.activity, PhotoActivity.class);
			intent.putExtra("ext_normal", (Serializable) owner.photos);
			intent.putExtra("ext_normal2", position);
			owner.activity.startActivity(intent);
		}
	}
}
