/*
 * Holds the views of one TrendListAdapter row together with that adapter, so row listeners such as
 * ImageClickListener can reach both.
 */
package com.hd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AnchorHolder {

    final TrendListAdapter adapter;

    ImageView userPhoto;
    ImageView vipIcon;
    TextView userName;
    TextView price;
    TextView count;
    TextView reviewContent;
    TextView addTime;
    View root;

    AnchorHolder(TrendListAdapter adapter) {
        this.adapter = adapter;
    }
}
