/*
 * Callback receiving the index a user picked in the living pops grid.
 */
package com.hd.view;

public interface OnLivingPopsSelectListener {
	void onSelected(int index);
}
