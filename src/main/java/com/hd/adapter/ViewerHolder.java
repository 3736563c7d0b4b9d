/*
 * Caches the views of a ViewerAdapter row and is stored as its tag; ToggleClickListener changes
 * handleLayout and handleArrow directly.
 */
package com.hd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewerHolder {

    ImageView avatar;
    ImageView vipIcon;
    ImageView wealthIcon;
    TextView name;
    ImageView handleArrow;
    TextView userId;
    View handleLayout;
    View personInfo;
    View talkTo;
    View sendGift;
    View shutUp;
    View kickOut;
}
