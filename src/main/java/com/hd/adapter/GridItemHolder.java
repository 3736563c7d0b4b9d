/*
 * Caches the cover, status tag, name and viewer count views of both cells in one AnchorGridAdapter
 * row for reuse.
 */
package com.hd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder
   {
   View leftContainer;
   ImageView leftCover;
   TextView leftLiveTag;
   TextView leftName;
   View leftCountLayout;
   TextView leftCount;
   View rightContainer;
   ImageView rightCover;
   TextView rightLiveTag;
   TextView rightName;
   View rightCountLayout;
   TextView rightCount;
   }
