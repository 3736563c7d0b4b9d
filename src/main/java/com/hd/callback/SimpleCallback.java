/*
 * Declares the simplest no-argument callback, with onSimple as its only method.
 */
package com.hd.callback;

public interface SimpleCallback { public void onSimple(); }
