// Stand-in for the Umeng Social SDK's WeChat callback activity (the base of wxapi.WXEntryActivity).
// Nothing is shared anywhere, so there is never an answer to handle: it closes itself at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
