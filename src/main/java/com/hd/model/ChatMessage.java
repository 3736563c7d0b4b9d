/*
 * Wraps one chat entry. Its type code decides which payload field is set, and sender and recipient
 * are resolved from that payload as UserInfo2.
 */
package com.hd.model;

public class ChatMessage
{
	public int type;
	public UserInfo userInfo;
	public RoomEnterInfo roomEnterInfo;
	public UserInfo3 userInfo3;
	public AwardGift awardGift;

	public boolean isHidden = false;

	// Sent by this client; its delivery is shown by sendStatus.
	public boolean isMine;

	public SendStatus sendStatus = SendStatus.SUCCESS;

	public ChatMessage(int type)
	{
		this.type = type;
	}

	public UserInfo2 getSender()
	{
		// Types 1, 2, 4 and 5 read userInfo, roomEnterInfo, userInfo3 and awardGift; any other
		// type returns null.
		if (type == 1)
		{
			return userInfo.toUserInfo();
		}
		else if (type == 2)
		{
			return roomEnterInfo.toRoomState();
		}
		else if (type == 4)
		{
			return userInfo3.toRoomState();
		}
		else if (type == 5)
		{
			return awardGift.roomState;
		}
		return null;
	}

	public UserInfo2 getToUser()
	{
		if (type == 1)
		{
			UserInfo2 userInfo2 = userInfo.toToUserInfo();
			// A recipient whose uid is 0 or below counts as none, so null is returned.
			return userInfo2.uid > 0 ? userInfo2 : null;
		}
		else if (type == 2)
		{

		}
		else if (type == 4)
		{
			UserInfo2 userInfo2 = userInfo3.toToRoomState();
			return userInfo2.uid > 0 ? userInfo2 : null;
		}
		return null;
	}
}
