/*
 * Forwards a response to FragmentDefMine's handler as a message with what 1002 and the result as
 * obj.
 */
package com.hd.wiwi.main;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class MineMessageCallback implements ResponseCallback {
	final FragmentDefMine mine;

	MineMessageCallback(FragmentDefMine mine) {
		this.mine = mine;
	}

	@Override
	public void onResult(Result result) {
		mine.handler.sendMessage(mine.handler.obtainMessage(
				1002, result));
	}
}
