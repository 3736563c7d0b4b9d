/*
 * Starts select mode on a long press: it checks the pressed photo, shows the delete popup at the
 * bottom and shows the select popup just under the title bar.
 */
package com.hd.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.hd.model.ArticleItem;
import com.hd.util.ScreenUtil;
import com.hd.audio.PersonInfoActivity;

class PhotoItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PhotoFragment owner;

	PhotoItemLongClickListener(PhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean bool = false;
		ArticleItem item = (ArticleItem) owner.photos
				.get(position);
		if (!owner.selectMode) {
			if ((owner.deletePopup != null) && (owner.selectPopup != null)) {
				owner.deletePopup.show(owner.footer);
				// The y offset is the title bar height plus the status bar height; for example, a
				// 150 px title bar and a 72 px status bar place the popup 222 px from the top.
				owner.selectPopup.show(
						((PersonInfoActivity) owner.activity).titleBar,
						((PersonInfoActivity) owner.activity).titleBar
								.getHeight()
								+ ScreenUtil.getStatusBarHeight((Context) owner.activity));
			}
			owner.selectMode = true;
			item.checked = true;
			owner.adapter.notifyDataSetChanged();
			bool = true;
		}
		// Returns true, consuming the press, only when it started select mode; if select mode is
		// already on it returns false.
		return bool;
	}
}
