// Stand-in for the Umeng Social SDK's SSO handler: the result of a third-party sign-in activity
// is handed to authorizeCallBack. The stand-in signs in nowhere.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	/**
	 * The request code of the sign-in activity this handler answers.
	 */
	public abstract int getRequestCode();

	public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
