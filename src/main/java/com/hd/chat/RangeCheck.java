/*
 * Reports whether count is below ten million; zero and negative counts pass.
 */
package com.hd.chat;

public class RangeCheck
{
	public static boolean isWithinLimit(int count)
	{
		return count < 10000000;
	}
}
