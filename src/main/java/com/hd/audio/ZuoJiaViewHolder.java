/*
 * Caches one row's image, description and button views, so a recycled row skips the findViewById
 * lookups.
 */
package com.hd.audio;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ZuoJiaViewHolder {
    final ZuoJiaAdapter adapter;
    ImageView image;
    TextView desc;
    Button switchButton;

    ZuoJiaViewHolder(ZuoJiaAdapter a) {
        adapter = a;
    }
}
