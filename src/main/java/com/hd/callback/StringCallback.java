/*
 * Declares a callback that receives a single String value when invoked.
 */
package com.hd.callback;

public interface StringCallback { public void onString(String value); }
