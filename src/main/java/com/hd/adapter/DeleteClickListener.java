/*
 * Handles a tap on a trend row's delete control: it records the row position in adapter.mode, then
 * builds and shows a confirm dialog that uses a ConfirmDeleteListener for this row.
 * ReviewDeleteHandler reads mode later to remove the row once the delete succeeds.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.dialog.DialogFactory;
import com.hd.model.Post;
import com.xc.yiux.R;

class DeleteClickListener implements View.OnClickListener {

    final TrendListAdapter adapter;
    final int position;
    final Post item;

    DeleteClickListener(TrendListAdapter adapter, int position, Post item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Only one pending position is kept, so a second delete click before the first result
        // arrives replaces it.
        adapter.mode = position;
        // The dialog is built anew on each click so its listener refers to this row.
        adapter.itemSelector = DialogFactory.createSignInDialog(adapter.activity,
                adapter.activity.getString(R.string.delete_prompet),
                R.color.black, "", R.color.black,
                R.layout.confirm_dialog,
                new ConfirmDeleteListener(this),
                adapter.activity.getString(R.string.sure),
                null,
                adapter.activity.getString(R.string.cancel),
                true, null);
        adapter.itemSelector.show();
    }
}
