package com.b.event;

/**
 * Receives the outcome of a request (see Result for the codes).
 */
public interface ResponseCallback {
	public void onResult(Result result);
}
