/*
 * Relays the result of the delayed first-page request to the page of the task that made it, which
 * replaces the list with it.
 */
package com.hd.view;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class DelayedLoadCallback implements ResponseCallback {
	final DelayedLoadTask owner;
	
	 DelayedLoadCallback(DelayedLoadTask owner) {
		 this.owner = owner;
	 }
	 
	@Override
	public void onResult(Result result) {
		 owner.owner.onFirstPage(result);
	}

}
