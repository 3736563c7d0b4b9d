/*
 * Title bar popup over the live room player with back, title, play-mode, full-screen and lock
 * buttons. Every click goes to one TitleClickListener, which calls onBack or onPlayMode here, or
 * forwards to PlayerControlCallback. The play-mode button switches between audio and video through
 * event-bus posts and records the mode in expanded. setLocked and setFullScreen only swap icons,
 * so the caller must keep them in step with the player's real state.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hd.model.LiveRoomInfo;
import com.xc.yiux.R;

public class LivingTitlePopupWindow extends PopupWindow {

	RelativeLayout layout;
	Context context;
	/**
	 * May be null: title, full-screen and lock clicks then do nothing, and back goes straight to
	 * the Activity.
	 */
	PlayerControlCallback callback;
	LiveRoomInfo gift;
	ImageView playModeImage;
	ImageView fullImage;
	ImageView lockImage;
	TitleClickListener clickListener;
	/**
	 * True means audio mode, as isAudioMode shows; it starts false.
	 */
	private boolean expanded = false;

	@SuppressLint("InflateParams")
	public LivingTitlePopupWindow(Context context, LiveRoomInfo gift,
			PlayerControlCallback callback) {
		super(context);
		this.context = context;
		this.gift = gift;
		this.callback = callback;
		this.clickListener = new TitleClickListener(this);
		layout = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_living_room_title, null);
		playModeImage = (ImageView) layout.findViewById(R.id.play_mode);
		lockImage = (ImageView) layout.findViewById(R.id.screen_lock);
		lockImage.setOnClickListener(clickListener);
		fullImage = (ImageView) layout.findViewById(R.id.screen_full);
		fullImage.setOnClickListener(clickListener);
		playModeImage.setOnClickListener(clickListener);
		layout.findViewById(R.id.back).setOnClickListener(clickListener);
		layout.findViewById(R.id.title).setOnClickListener(clickListener);
	}

	protected void toggleAudioVideo() {

		// From false this posts "switch_audio_mode", shows the video-state selector and sets true;
		// the next call posts "switch_vedio_mode" and returns to false.
		if (expanded) {
			com.event.bus.EventBus.getInstance().post(null, "switch_vedio_mode");
			playModeImage
					.setImageResource(R.drawable.selector_living_room_change_audio_state);
			expanded = false;
		} else {
			com.event.bus.EventBus.getInstance().post(null, "switch_audio_mode");
			playModeImage
					.setImageResource(R.drawable.selector_living_room_change_video_state);
			expanded = true;
		}
	}

	/**
	 * With gravity 0 the popup is placed at x 0 and y height.
	 */
	public void show(View anchor, int height, boolean focusable) {
		setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(0);
		// focusable controls both outside-touch handling and focus.
		setOutsideTouchable(focusable);
		setFocusable(focusable);
		setAnimationStyle(R.style.AnimationPop4);
		showAtLocation(anchor, 0, 0, height);
	}

	public void setLocked(boolean lock) {
		// While locked the unlock selector is shown; otherwise the lock selector.
		if (lock) {
			lockImage
					.setImageResource(R.drawable.selector_living_room_screen_unlock);
		} else {
			lockImage
					.setImageResource(R.drawable.selector_living_room_screen_lock);
		}
	}

	public void onBack() {
		// The back press goes to the Activity unless a callback exists and returns true from
		// onBackIntercept; context must be an Activity.
		if (callback == null || !callback.onBackIntercept()) {
			((Activity) context).onBackPressed();
		}
	}

	public void setFullScreen(boolean full) {

		// In full screen the "small" selector is shown; otherwise the "big" one.
		if (full) {
			fullImage
					.setImageResource(R.drawable.selector_living_room_screen_small);
		} else {
			fullImage
					.setImageResource(R.drawable.selector_living_room_screen_big);
		}
	}

	public void onPlayMode() {
		toggleAudioVideo();
	}

	public boolean isAudioMode() {
		return expanded;
	}

}
