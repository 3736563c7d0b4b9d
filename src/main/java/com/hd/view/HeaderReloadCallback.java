/*
 * Relays the wall-mode refresh result to the page's onRefreshResult, which updates the banner and
 * then reloads page 0.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class HeaderReloadCallback implements ResponseCallback {
	final HeaderRefreshListener owner;
	
	 HeaderReloadCallback(HeaderRefreshListener owner) {
		 this.owner = owner;
	 }
	 
	@Override
	public void onResult(Result result) {
		 owner.owner.onRefreshResult(result);
	}

}
