/*
 * Declares a callback receiving an index together with its KeyValue item.
 */
package com.hd.callback;

import com.hd.model.KeyValue;

public interface IndexedItemCallback { public void onIndexedItem(int index, KeyValue obj); }
