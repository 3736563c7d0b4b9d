/*
 * Relays a list-mode pull-down refresh result to the page's onFirstPage, which replaces all rows
 * with the returned first page.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class HeaderLoadCallback implements ResponseCallback {
	final HeaderRefreshListener owner;
	
	 HeaderLoadCallback(HeaderRefreshListener owner) {
		 this.owner = owner;
	 }
	 
	@Override
	public void onResult(Result result) {
		 owner.owner.onFirstPage(result);
	}

}
