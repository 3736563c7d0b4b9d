/*
 * The two kinds a GiftInfo can belong to: gift or store.
 */
package com.hd.model;

public enum GiftType
{
	gift, store
}
