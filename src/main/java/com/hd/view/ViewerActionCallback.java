/*
 * Turns each viewer-row action in the live room list into an EventBus post that carries the
 * viewer's UserInfo2 under a fixed tag string; the row position is not used. Subscribers must
 * register for the same tag strings, such as viewer_kick_out, to receive them.
 */
package com.hd.view;

import com.hd.adapter.ViewerActionListener;
import com.hd.model.UserInfo2;

class ViewerActionCallback implements ViewerActionListener
{
	final LivingViewerPager owner;

	ViewerActionCallback(LivingViewerPager owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onPersonInfoClick(int itemPosition, UserInfo2 info)
	{
		com.event.bus.EventBus.getInstance().post(info, "viewer_person_info");
	}

	@Override
	public void onTalkClick(int itemPosition, UserInfo2 info)
	{
		com.event.bus.EventBus.getInstance().post(info, "viewer_talk_to");
	}

	@Override
	public void onGiftClick(int itemPosition, UserInfo2 info)
	{
		com.event.bus.EventBus.getInstance().post(info, "viewer_send_gift");
	}

	@Override
	public void onMuteClick(int itemPosition, UserInfo2 info)
	{
		com.event.bus.EventBus.getInstance().post(info, "viewer_shut_up");
	}

	@Override
	public void onKickClick(int itemPosition, UserInfo2 info)
	{
		com.event.bus.EventBus.getInstance().post(info, "viewer_kick_out");
	}
}
