package com.hd.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.hd.model.ArticleItem;
import com.hd.util.ScreenUtil;
import com.hd.audio.PersonInfoActivity;

/**
 * Registered only when the fragment was built selectable.
 */
class PhotoItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PhotoFragment owner;

	PhotoItemLongClickListener(PhotoFragment paramPhotoFragment) {
		owner = paramPhotoFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		boolean bool = false;
		ArticleItem localArticleItem = (ArticleItem) owner.photos
				.get(paramInt);
		if (!owner.selectMode) {
			if ((owner.deletePopup != null) && (owner.selectPopup != null)) {
				owner.deletePopup.show(owner.footer);
				// The y offset puts the popup just below the title bar. For example, a 120 px bar
				// plus a 60 px status bar gives 180.
				owner.selectPopup.show(
						((PersonInfoActivity) owner.activity).titleBar,
						((PersonInfoActivity) owner.activity).titleBar
								.getHeight()
								+ ScreenUtil.getStatusBarHeight((Context) owner.activity));
			}
			owner.selectMode = true;
			localArticleItem.checked = true;
			owner.adapter.notifyDataSetChanged();
			bool = true;
		}
		// True consumes the press only when it started select mode. Once already in select mode,
		// it returns false and the press is left unconsumed.
		return bool;
	}
}
