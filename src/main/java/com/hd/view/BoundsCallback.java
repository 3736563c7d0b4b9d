/*
 * Callback with one method that receives four int values when bounds change.
 */
package com.hd.view;

public interface BoundsCallback {

	void onBoundsChanged(int l, int t, int w, int h);
}
