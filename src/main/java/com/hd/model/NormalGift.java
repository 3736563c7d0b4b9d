package com.hd.model;

/**
 * One queued gift animation of the live room (posted as show_noraml_gift_anim). kind 1 is a
 * ride shown on entering the room, 2 a sent gift; showType sizes the animation: 101 small gift,
 * 102 medium, 103 full width.
 */
public class NormalGift {
	public byte kind;
	public int giftId;
	public int count;
	public int showType;

	public NormalGift(byte kind, int giftId, int count, int showType) {
		this.kind = kind;
		this.giftId = giftId;
		this.count = count;
		this.showType = showType;
	}
}
