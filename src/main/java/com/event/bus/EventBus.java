/*
 * Keeps one process-wide map from string key to listeners, guarded by the instance lock. register
 * adds a listener under a key at most once, unregister removes it from every key, and post hands
 * data to that key's listeners on the main thread: directly when the caller is already there,
 * otherwise through a queued Runnable.
 */
package com.event.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

/**
 * String-keyed event bus. A listener registers once per key; posts from any thread are delivered
 * on the main thread, since listeners touch views.
 */
public class EventBus {

	private static EventBus instance;

	private final Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();

	public static synchronized EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	public synchronized void register(EventListener listener, String key) {
		List<EventListener> list = listeners.get(key);
		if (list == null) {
			list = new ArrayList<EventListener>();
			listeners.put(key, list);
		}
		// contains uses equals, so registering the same listener twice under one key still gives
		// one call per post.
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	public synchronized void unregister(EventListener listener) {
		for (List<EventListener> list : listeners.values()) {
			list.remove(listener);
		}
	}

	public void post(final Object data, final String key) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			deliver(key, data);
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					deliver(key, data);
				}
			});
		}
	}

	private void deliver(String key, Object data) {
		List<EventListener> targets;
		synchronized (this) {
			List<EventListener> list = listeners.get(key);
			if (list == null) {
				return;
			}
			// The copy lets a listener register or unregister while it is being called without
			// breaking the loop, and listeners run outside the lock.
			targets = new ArrayList<EventListener>(list);
		}
		for (EventListener listener : targets) {
			listener.onEventReceived(key, data);
		}
	}
}
