package com.hd.audio;

import java.net.URLEncoder;

import org.json.JSONObject;

import com.hd.callback.StringCallback;
import com.hd.util.StringUtil;

/**
 * Upload reply (main thread): {"confirm":100, "authcode":…} goes on to the post, with the
 * URL-encoded authcode as the image path (as PersonInfoActivity passes it to SnsPhotoAdd).
 */
class AddTrendUploadCallback implements StringCallback {

	final AddTrendActivity activity;

	AddTrendUploadCallback(AddTrendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onString(String response) {
		if (!StringUtil.isEmpty(response)) {
			try {
				JSONObject form = new JSONObject(response);
				if (form.optInt("confirm") == 100) {
					activity.sendTrend(URLEncoder.encode(form.getString("authcode"), "UTF-8"));
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.onPublishFailed("图片上传失败");
	}

}
