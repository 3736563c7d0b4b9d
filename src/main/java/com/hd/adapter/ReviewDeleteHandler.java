/*
 * Applies the outcome of a post delete on the given looper, where message 101 carries the Result
 * sent by DeleteCallback. On success it removes the entry at adapter.mode from adapter.trends and
 * refreshes the list. Otherwise a toast shows the server's desc, or a generic failure text.
 */
package com.hd.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.b.event.Result;
import com.hd.chat.ResponseChecker;
import com.hd.chat.ToastUtils;
import com.hd.model.ApiResult;
import com.xc.yiux.R;

class ReviewDeleteHandler extends Handler {

    final TrendListAdapter adapter;

    ReviewDeleteHandler(TrendListAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case 101:
                handleDeleteResult((Result) msg.obj);
                break;
        }
    }

    private void handleDeleteResult(Result result) {
        // Two checks come in order: first the Result's code, then the ApiResult in its data; the
        // row is removed only when both pass.
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                ToastUtils.showToast(R.string.delete_success);
                // Removes by the index DeleteClickListener stored in mode when the delete was
                // started.
                adapter.trends.remove(adapter.mode);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(apiResult.desc);
            }
        } else {
            ToastUtils.showToast(R.string.fail);
        }
    }
}
