/*
 * On click, starts downloading the chosen version's APK from downUrl under its name. The update
 * dialog's progress is shown only once AppConfig.firstRunDone is set.
 */
package com.hd.wiwi.main;

import android.view.View;

import com.hd.config.AppConfig;
import com.hd.model.VersionInfo;

class ItemClickListener implements View.OnClickListener {
	final FragmentDefaultMain main;
	final VersionInfo item;

	ItemClickListener(FragmentDefaultMain main, VersionInfo item) {
		this.main = main;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		/* 开始升级 */
		main.downloadApk(item.downUrl, item.name);
		if (AppConfig.firstRunDone) {
			main.updateDialog.showProgress(true);
		}
	}
}
