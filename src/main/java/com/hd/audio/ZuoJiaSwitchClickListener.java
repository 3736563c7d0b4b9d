/*
 * Click handler bound to one item when its row is built; it passes that item, and the activity
 * reached through the adapter, to handleActionOf.
 */
package com.hd.audio;

import android.view.View;

import com.hd.model.ZuoJiaItem;

class ZuoJiaSwitchClickListener implements View.OnClickListener {
    final ZuoJiaAdapter adapter;
    final ZuoJiaItem item;

    ZuoJiaSwitchClickListener(ZuoJiaAdapter a, ZuoJiaItem i) {
        adapter = a;
        item = i;
    }

    public void onClick(View v) {
        ZuoJiaActivity.handleActionOf(adapter.activity, this.item);
    }
}
