/*
 * Declares a callback that receives an int paired with any Object.
 */
package com.hd.callback;

public interface IntObjectCallback { public void onIntObject(int value, Object object); }
