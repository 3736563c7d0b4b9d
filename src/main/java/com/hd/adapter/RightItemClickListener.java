/*
 * Opens the anchor shown in a row's right cell through AnchorGridAdapter.openItem; getView creates
 * a new one on each bind.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.AnchorItem;

class RightItemClickListener implements View.OnClickListener
   {
   final AnchorGridAdapter adapter;
   final AnchorItem item;

   RightItemClickListener(AnchorGridAdapter adapter, AnchorItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      adapter.openItem(item);
   }

}
