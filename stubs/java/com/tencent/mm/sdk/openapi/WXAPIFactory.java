// Stand-in for the WeChat Open SDK's factory. There is no WeChat app and no payment service here:
// the API only reads back an answer that was put into the Intent (BaseResp.toBundle), so a
// payment is reported as paid only when the caller itself put errCode 0 there.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IntentReader();
	}

	private static class IntentReader implements IWXAPI {

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			Bundle extras = intent == null ? null : intent.getExtras();
			if (extras == null || handler == null || !extras.containsKey(BaseResp.KEY_TYPE)) {
				return false;
			}
			int type = extras.getInt(BaseResp.KEY_TYPE);
			BaseResp resp = type == PayResp.TYPE ? new PayResp() : new OtherResp(type);
			resp.fromBundle(extras);
			handler.onResp(resp);
			return true;
		}
	}

	/** An answer to any other command than payment. */
	private static class OtherResp extends BaseResp {
		private final int type;

		OtherResp(int type) {
			this.type = type;
		}

		@Override
		public int getType() {
			return type;
		}
	}
}
