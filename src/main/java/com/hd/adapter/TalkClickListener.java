/*
 * Forwards a tap on a viewer row's private-chat control to the adapter's ViewerActionListener with
 * the row position and its UserInfo2; does nothing when no listener is set.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.UserInfo2;

class TalkClickListener implements View.OnClickListener {

    final ViewerAdapter adapter;
    final int position;

    TalkClickListener(ViewerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTalkClick(position, (UserInfo2) adapter.items.get(position));
        }
    }
}
