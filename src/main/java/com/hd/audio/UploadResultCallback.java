/*
 * Handles the raw string reply of an upload for the person-info activity. The loading indicator is
 * hidden first. An empty reply, a confirm other than 100, or unparsable JSON each shows the
 * upload-failure toast, while confirm 100 URL-encodes authcode and passes it to followUser.
 */
package com.hd.audio;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.hd.callback.StringCallback;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

class UploadResultCallback implements StringCallback {
    final PersonInfoActivity activity;

    UploadResultCallback(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onString(String response) {
        this.activity.hideLoading();
        if (StringUtil.isEmpty(response)) {
            this.activity.showToastRes(R.string.promt_upload_fail);
            return;
        }
        try {
            JSONObject form = new JSONObject(response);
            if (form.getInt("confirm") == 100) {
                form.getString("pic_url");
                // pic_url is read and discarded, so a reply without it still throws and ends in
                // the failure toast. The one-argument URLEncoder.encode uses the platform default
                // charset.
                String authCode = URLEncoder.encode(form.getString("authcode"));
                this.activity.followUser(authCode);
                return;
            }
            this.activity.showToastRes(R.string.promt_upload_fail);
        } catch (JSONException e) {
            // Malformed or incomplete JSON shows the failure toast.
            e.printStackTrace();
            this.activity.showToastRes(R.string.promt_upload_fail);
        }
    }
}
