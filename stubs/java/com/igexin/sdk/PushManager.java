// Stand-in for the Getui push SDK's PushManager: no push service is started and nothing is sent.
// initialize only remembers that it was called; every feedback receipt is accepted.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static PushManager instance;

	private boolean initialized;

	private PushManager() {
	}

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * The receipt for a pass-through message (actionId 90001 and up). Nothing goes anywhere.
	 */
	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		return true;
	}
}
