/*
 * Click listener for the confirm dialog that DeleteClickListener builds; it sends a delete request
 * for that row's post id with the current user's uid and authKey, and DeleteCallback receives the
 * result.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.api.ApiCalls;

class ConfirmDeleteListener implements View.OnClickListener {

    final DeleteClickListener deleteClick;

    ConfirmDeleteListener(DeleteClickListener deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(View v) {
        ApiCalls.deleteSnsDynamic(
                deleteClick.item.id,
                deleteClick.adapter.currentUser.uid,
                deleteClick.adapter.currentUser.authKey,
                new DeleteCallback(this));
    }
}
