/*
 * Declares a single no-argument notification callback for implementers to run.
 */
package com.hd.callback;

public interface NotifyCallback { public void onNotify(); }
