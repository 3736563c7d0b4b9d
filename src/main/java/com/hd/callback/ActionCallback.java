/*
 * Declares a single no-argument callback invoked when an action occurs.
 */
package com.hd.callback;

public interface ActionCallback { public void onAction(); }
