/*
 * Consumes every touch on the view it is attached to by returning true.
 */
package com.hd.wiwi.main;

import android.view.MotionEvent;
import android.view.View;

class MallTouchListener implements View.OnTouchListener {
	final FragmentMall mall;

	MallTouchListener (FragmentMall mall) {
		this.mall = mall;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;// 防止父类的 onTouch()方法响应
	}
}
