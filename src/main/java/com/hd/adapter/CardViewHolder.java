/*
 * Holds the icon, title, subtitle and action button of one row, plus the RideAdapter that created
 * it.
 */
package com.hd.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CardViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    Button actionButton;
    final RideAdapter parentAdapter;

    CardViewHolder(RideAdapter adapter){
        parentAdapter = adapter;
    }
}
