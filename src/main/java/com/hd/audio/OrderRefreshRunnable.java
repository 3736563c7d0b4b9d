package com.hd.audio;

/**
 * Asks OrderActivity's order status again while the server answers 103 (pending).
 */
class OrderRefreshRunnable implements Runnable {

	final OrderActivity activity;

	OrderRefreshRunnable(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkOrder();
	}

}
