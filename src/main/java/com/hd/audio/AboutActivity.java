/*
 * Fills the shared header, wires its back button to AboutFinishClickListener, and writes the app
 * name and the version name from the package manager into one text view.
 */
package com.hd.audio;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.xc.yiux.R;

/**
 * Static about screen: app name and installed version. The back button finishes it.
 */
public class AboutActivity extends BaseActivity {

	private String getVersionName() {
		try {
			String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			// PackageInfo.versionName can be null, and string concatenation would then print
			// "null" after the app name.
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initHeader();
		titleView.setText("About");
		backButton.setOnClickListener(new AboutFinishClickListener(this));
		TextView versionText = (TextView) findViewById(R.id.txtVersion);
		versionText.setText(getString(R.string.app_name) + " " + getVersionName());
	}
}
