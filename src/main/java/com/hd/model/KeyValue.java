/*
 * Pairs a string key with any object value in two public fields.
 */
package com.hd.model;

public class KeyValue {
	public String key;
	public Object value;
	public KeyValue(String key, Object value){
		this.key = key;
		this.value = value;
	}
}
