/*
 * Mutable pair of an integer status code and a payload; HttpUtils fills it, using 9999 for
 * success.
 */
package com.b.event;

public class Result {
	public int resultCode;
	public Object data;

	public Result(int i, Object result) {
		this.resultCode = i;
		this.data = result;
	}

	@Override
	public String toString() {
		return "[resultCode: " + resultCode + " data: "
				+ ((data == null) ? "null" : data.toString()) + "]";
	}
}
