/*
 * Declares a callback that receives one int value from its caller.
 */
package com.hd.callback;

public interface IntCallback { public void onInt(int value); }
