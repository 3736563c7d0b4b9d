/*
 * Declares a single dispose method for objects that release their resources.
 */
package com.b.event;

public interface Disposable {
	public void dispose();
}
