/*
 * Delivery state of a chat message; ChatMessage starts at SUCCESS.
 */
package com.hd.model;

public enum SendStatus
{
	SENDING, SUCCESS, FAIL
}
