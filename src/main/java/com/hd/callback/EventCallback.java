/*
 * Declares a single no-argument callback that is run for an event.
 */
package com.hd.callback;

public interface EventCallback { public void onEvent(); }
