package com.event.bus;

/**
 * Receives the events it registered for on the EventBus, on the main thread.
 */
public interface EventListener {
	public void onEventReceived(String key, Object data);
}
