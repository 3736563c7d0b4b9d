/*
 * Callback receiving the index of a tapped navigation tab.
 */
package com.hd.view;

public interface OnNaviItemClickListener {
	void onSelected(int index);
}
