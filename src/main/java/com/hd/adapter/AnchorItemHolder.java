/*
 * Caches the views of both cells of an AnchorAdapter row; stored as the row's tag so a recycled
 * row skips the lookups.
 */
package com.hd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AnchorItemHolder {

    View leftItem;
    View rightItem;
    ImageView leftImage;
    ImageView rightImage;
    TextView leftLivingTag;
    TextView rightLivingTag;
    View leftCountLayout;
    View rightCountLayout;
    TextView leftName;
    TextView leftCount;
    TextView rightName;
    TextView rightCount;
}
