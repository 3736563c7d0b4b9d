package com.hd.model;

/**
 * A lucky-gift award (chat message type 5): roomState won key (the multiplier) times value (how
 * often) the gift's singlePrice. giftId 999 is the ingot award. key and value are the integer
 * strings of the award map.
 */
public class AwardGift {
	public int giftId;
	public String giftName;
	public int singlePrice;
	public UserInfo2 roomState;
	public String key;
	public String value;
}
