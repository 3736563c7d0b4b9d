/*
 * Forwards a tap on a viewer row's personal-info control to the adapter's ViewerActionListener
 * with the row position and its UserInfo2; does nothing when no listener is set.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.UserInfo2;

class PersonInfoClickListener implements View.OnClickListener {

    final ViewerAdapter adapter;
    final int position;

    PersonInfoClickListener(ViewerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPersonInfoClick(position, (UserInfo2) adapter.items.get(position));
        }
    }
}
