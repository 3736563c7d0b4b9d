/*
 * Runnable that calls submitOrder on the CardActivity it holds each time it runs.
 */
package com.hd.audio;

class CardRefreshRunnable implements Runnable {

	final CardActivity activity;

	CardRefreshRunnable(CardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.submitOrder();
	}

}
