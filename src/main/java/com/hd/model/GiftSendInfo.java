/*
 * Plain holder for one gift send: the sender, which gift, and the count.
 */
package com.hd.model;

public class GiftSendInfo
{
	public UserInfo2 user;
	public int type;
	public String giftId;
	public String giftName;
	public String giftImg;
	public int count;
}
