/*
 * Relays a page-0 load started from onRefreshResult to the page's onFirstPage, which replaces the
 * list.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class InitialLoadCallback implements ResponseCallback {
	final RefreshListPage owner;
	
	 InitialLoadCallback(RefreshListPage owner) {
		 this.owner = owner;
	 }
	 
	@Override
	public void onResult(Result result) {
		 owner.onFirstPage(result);
	}

}
