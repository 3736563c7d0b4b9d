/*
 * Single-method callback with no arguments and no result, used to signal an action.
 */
package com.hd.view;

public interface ActionCallback {

	void onAction();
}
