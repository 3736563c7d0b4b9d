// Stand-in for the WeChat Open SDK's response base class: WeChat's answer to a request of the
// app. toBundle/fromBundle carry it in an Intent's extras under the keys below.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
	public static final String KEY_TYPE = "_wxapi_command_type";
	public static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
	public static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";
	public static final String KEY_TRANSACTION = "_wxapi_baseresp_transaction";
	public static final String KEY_OPEN_ID = "_wxapi_baseresp_openId";

	/** 0 = success, -1 = error, -2 = cancelled by the user. */
	public static final int ERR_OK = 0;
	public static final int ERR_COMM = -1;
	public static final int ERR_USER_CANCEL = -2;

	public int errCode = ERR_COMM;
	public String errStr;
	public String transaction;
	public String openId;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		bundle.putInt(KEY_TYPE, getType());
		bundle.putInt(KEY_ERR_CODE, errCode);
		bundle.putString(KEY_ERR_STR, errStr);
		bundle.putString(KEY_TRANSACTION, transaction);
		bundle.putString(KEY_OPEN_ID, openId);
	}

	/**
	 * A bundle without an error code reads as ERR_COMM, never as success.
	 */
	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt(KEY_ERR_CODE, ERR_COMM);
		errStr = bundle.getString(KEY_ERR_STR);
		transaction = bundle.getString(KEY_TRANSACTION);
		openId = bundle.getString(KEY_OPEN_ID);
	}
}
