/*
 * Handles the text reply of an album upload. It hides the loading indicator, deletes the local
 * file if asked to, and parses the reply as JSON. Only confirm equal to 100 leads on to
 * AlbumActivity.requestDelete with the URL-encoded authcode. Anything else, including empty or
 * malformed text, shows the upload-failure toast.
 */
package com.hd.audio;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import com.hd.callback.StringCallback;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

class AlbumUploadCallback implements StringCallback {
    final AlbumActivity activity;
    final boolean deleteFile;
    final File file;

    AlbumUploadCallback(AlbumActivity a, boolean d, File f) {
        activity = a;
        deleteFile = d;
        file = f;
    }

    @Override
    public void onString(String result) {
        activity.hideLoading();
        // deleteFile is fixed at construction, so the file is removed whether the upload succeeded
        // or not.
        if (deleteFile) {
            file.delete();
        }

        String retUrl = null;
        if (!StringUtil.isEmpty(result)) {
            try {
                final JSONObject jResult = new JSONObject(result);
                if (jResult.getInt("confirm") == 100) {
                    retUrl = jResult.getString("pic_url");
                    retUrl = URLEncoder.encode(jResult.getString("authcode"));
                    AlbumActivity.requestDelete(activity, retUrl);
                    // Returning here skips the failure toast; JSON errors and any other confirm
                    // value fall through to it.
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.showToastRes(R.string.promt_upload_fail);
    }
}
