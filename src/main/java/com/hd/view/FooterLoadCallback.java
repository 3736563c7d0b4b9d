/*
 * Relays a next-page result to the page behind the footer listener, which appends the rows or
 * steps pageIndex back on failure.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class FooterLoadCallback implements ResponseCallback {
	final FooterRefreshListener owner;
	
	 FooterLoadCallback(FooterRefreshListener owner) {
		 this.owner = owner;
	 }
	 
	@Override
	public void onResult(Result result) {
		 owner.owner.onNextPage(result);
	}

}
