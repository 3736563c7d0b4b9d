/*
 * Declares a callback that receives two int values in one call.
 */
package com.hd.callback;

public interface IntPairCallback { public void onIntPair(int a, int b); }
