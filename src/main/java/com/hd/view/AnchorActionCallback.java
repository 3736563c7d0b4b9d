package com.hd.view;

import com.b.event.ResponseCallback;
import com.b.event.Result;
import com.event.bus.EventBus;

/**
 * Publishes the raw result of a follow or go-live notice request under the given bus key; the
 * live room handles it.
 */
class AnchorActionCallback implements ResponseCallback {
	final String key;

	AnchorActionCallback(String key) {
		this.key = key;
	}

	@Override
	public void onResult(Result result) {
		EventBus.getInstance().post(result, key);
	}
}
