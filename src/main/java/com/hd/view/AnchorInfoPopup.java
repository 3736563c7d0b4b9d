/*
 * Builds a bottom popup for a live room from one inflated layout, binds a LiveRoomInfo into it,
 * and turns clicks into share, follow, notice or seat actions. The constructor looks up every view
 * once and tags each seat with its index. bindInfo stores the room and refreshes the text, then
 * bindSeats shows as many of the six seats as the room lists. onClick needs a bound room with
 * liveInfo: share works for anyone, and the other actions require a logged-in user. Follow and
 * notice requests report through AnchorActionCallback instead of changing the buttons here, so the
 * buttons keep their old text until the room binds the new state.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hd.api.ApiCalls;
import com.hd.audio.MvApplication;
import com.hd.chat.ImageLoaders;
import com.hd.chat.IntentHelper;
import com.hd.chat.ToastUtils;
import com.hd.chat.UserLevels;
import com.hd.model.GiftRankItem;
import com.hd.model.LiveRoomInfo;
import com.hd.model.UserInfo2;
import com.hd.prefs.PreferencesHolder;
import com.hd.util.AppUtils;
import com.hd.util.PopupHelper;
import com.xc.yiux.R;

/**
 * Anchor panel of the live room: the anchor, follow / unfollow, the go-live notice and the sofa
 * seats. Follow and notice results are posted on the bus (add_keep_watch_result,
 * del_keep_watch_result, add_notification_result, del_notification_result) and the room calls
 * bindInfo / setNotificationText with the new state.
 */
public class AnchorInfoPopup extends PopupWindow implements View.OnClickListener {

	/**
	 * Parallel arrays: index i of each names the container, avatar and text of seat i. They must
	 * stay the same length, because the view arrays are sized from SEAT_IDS.
	 */
	static final int[] SEAT_IDS = { R.id.take_sofa_1, R.id.take_sofa_2, R.id.take_sofa_3,
			R.id.take_sofa_4, R.id.take_sofa_5, R.id.take_sofa_6 };
	static final int[] SEAT_AVATAR_IDS = { R.id.take_safa_1_avatar, R.id.take_safa_2_avatar,
			R.id.take_safa_3_avatar, R.id.take_safa_4_avatar, R.id.take_safa_5_avatar,
			R.id.take_safa_6_avatar };
	static final int[] SEAT_TEXT_IDS = { R.id.take_safa_1_tv, R.id.take_safa_2_tv,
			R.id.take_safa_3_tv, R.id.take_safa_4_tv, R.id.take_safa_5_tv, R.id.take_safa_6_tv };

	Activity activity;
	LiveRoomInfo room;
	LinearLayout contentView;
	ImageView avatarImage;
	ImageView gradeImage;
	TextView nameText;
	TextView stateText;
	TextView annText;
	Button followButton;
	Button noticeButton;
	View sofaLayout;
	View[] seatViews = new View[SEAT_IDS.length];
	ImageView[] seatAvatars = new ImageView[SEAT_IDS.length];
	TextView[] seatTexts = new TextView[SEAT_IDS.length];

	@SuppressLint("InflateParams")
	public AnchorInfoPopup(Activity activity) {
		super(activity);
		this.activity = activity;
		contentView = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.anchor_info_and_sofa, null);
		avatarImage = (ImageView) contentView.findViewById(R.id.user_photo);
		gradeImage = (ImageView) contentView.findViewById(R.id.grade);
		nameText = (TextView) contentView.findViewById(R.id.anchor_name);
		stateText = (TextView) contentView.findViewById(R.id.live_state);
		annText = (TextView) contentView.findViewById(R.id.ann);
		followButton = (Button) contentView.findViewById(R.id.keep_watch);
		noticeButton = (Button) contentView.findViewById(R.id.notification);
		sofaLayout = contentView.findViewById(R.id.layout_sofa);
		followButton.setOnClickListener(this);
		noticeButton.setOnClickListener(this);
		contentView.findViewById(R.id.share_btn).setOnClickListener(this);
		for (int i = 0; i < SEAT_IDS.length; i++) {
			seatViews[i] = contentView.findViewById(SEAT_IDS[i]);
			seatAvatars[i] = (ImageView) contentView.findViewById(SEAT_AVATAR_IDS[i]);
			seatTexts[i] = (TextView) contentView.findViewById(SEAT_TEXT_IDS[i]);
			// The tag is the seat index that onClick hands to TakeSofaPopup; in onClick's default
			// branch it is also what marks the view as a seat.
			seatViews[i].setTag(Integer.valueOf(i));
			seatViews[i].setOnClickListener(this);
		}
		setContentView(contentView);
	}

	/**
	 * Pinned to the foot of the window and not focusable, like the room's title panel in portrait;
	 * the room dismisses both together.
	 */
	public void show(View parent, LiveRoomInfo room) {
		bindInfo(room);
		// Colour 0 is fully transparent, so only the layout's own background shows.
		setBackgroundDrawable(new ColorDrawable(0));
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(false);
		// With focus off, touches and keys outside the popup still reach the room window.
		setFocusable(false);
		setAnimationStyle(R.style.AnimationPop3);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void bindInfo(LiveRoomInfo room) {
		this.room = room;
		// room is stored even when it is null or has no liveInfo, so onClick then ignores every
		// click while the views keep their previous content.
		if (room == null || room.liveInfo == null) {
			return;
		}
		ImageLoaders.displayImage2(room.liveInfo.avatar, avatarImage, ImageLoaders.userIconOptions);
		gradeImage.setImageDrawable(UserLevels.anchorIcon(room.liveInfo.credit));
		// For example, nickname Host with userNum 120 shows as "Host  (120)".
		nameText.setText(room.liveInfo.nickname + "  (" + room.liveInfo.userNum + ")");
		stateText.setText(room.liveInfo.isOpen ? "Live now" : "Offline");
		annText.setText(TextUtils.isEmpty(room.liveInfo.roomPlacard) ? "No announcement"
				: room.liveInfo.roomPlacard);
		// A missing otherInfo counts as not following, with the notice off.
		boolean following = room.otherInfo != null && room.otherInfo.isFollow;
		followButton.setText(following ? "Unfollow" : "Follow");
		setNotificationText(room.otherInfo != null && room.otherInfo.notice == 1);
		bindSeats();
	}

	public void setNotificationText(boolean on) {
		noticeButton.setText(on ? "Go-live notice: on" : "Go-live notice: off");
	}

	/**
	 * A seat shows its holder's avatar, name and bid; seats the room does not have are hidden.
	 */
	void bindSeats() {
		// count is the number of listed seats, and only the first six can show because the loop
		// runs over SEAT_IDS; with 3 seats, indices 0 to 2 show and 3 to 5 are hidden.
		int count = room.otherInfo == null || room.otherInfo.seats == null ? 0
				: room.otherInfo.seats.size();
		sofaLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		for (int i = 0; i < SEAT_IDS.length; i++) {
			if (i >= count) {
				seatViews[i].setVisibility(View.GONE);
				continue;
			}
			// Each element is cast to GiftRankItem, so the seats list must hold only that type.
			GiftRankItem seat = (GiftRankItem) room.otherInfo.seats.get(i);
			seatViews[i].setVisibility(View.VISIBLE);
			// A uid of 0 or below marks an unclaimed seat: it gets the default avatar and "Empty"
			// above its count.
			if (seat.uid > 0) {
				ImageLoaders.displayImage2(seat.avatar, seatAvatars[i], ImageLoaders.userIconOptions);
				seatTexts[i].setText((seat.nickname == null ? "" : seat.nickname) + "\n" + seat.count);
			} else {
				seatAvatars[i].setImageResource(R.drawable.ic_default_ava_1);
				seatTexts[i].setText("Empty\n" + seat.count);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Without bound room info, every click is ignored, share included.
		if (room == null || room.liveInfo == null) {
			return;
		}
		if (v.getId() == R.id.share_btn) {
			// Prefixing "" turns a null field into the text "null" rather than passing null.
			PopupHelper.showPopup(activity,
					activity.getString(R.string.string_share_content_1, AppUtils.getAppName()),
					"" + room.liveInfo.nickname, "" + room.liveInfo.roomPlaceLink,
					"" + room.liveInfo.avatar);
			return;
		}
		// The login check comes after share, so a signed-out user can still share; the other
		// actions open login instead.
		if (!MvApplication.getInstance().isUserLoggedIn()) {
			ToastUtils.showToast(R.string.promt_not_login);
			IntentHelper.startLoginForResult(activity);
			return;
		}
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		switch (v.getId()) {
		case R.id.keep_watch:
			toggleFollow(user);
			break;
		case R.id.notification:
			toggleNotice(user);
			break;
		default:
			// A sofa seat: bidding happens in TakeSofaPopup, its result arrives as take_sofa_result.
			if (v.getTag() instanceof Integer) {
				// TakeSofaPopup is anchored to this panel's content view.
				new TakeSofaPopup(activity, room, ((Integer) v.getTag()).intValue()).show(contentView);
			}
			break;
		}
	}

	/**
	 * Follows the room's followuid, or its anchor's uid when the room has none.
	 */
	void toggleFollow(UserInfo2 user) {
		// For example, followUid 0 with uid 88 follows 88, while followUid 12 follows 12.
		int anchorUid = room.liveInfo.followUid > 0 ? room.liveInfo.followUid : room.liveInfo.uid;
		// The choice uses isFollow from the last bind, so a second tap before the room rebinds
		// sends the same request again.
		if (room.otherInfo != null && room.otherInfo.isFollow) {
			ApiCalls.cancelFollow(anchorUid, user.uid, user.authKey,
					new AnchorActionCallback("del_keep_watch_result"));
		} else {
			ApiCalls.addFollow(anchorUid, user.uid, user.authKey,
					new AnchorActionCallback("add_keep_watch_result"));
		}
	}

	/**
	 * Turning the notice on registers this device's push client id (pref "cid") for the room.
	 */
	void toggleNotice(UserInfo2 user) {
		if (room.otherInfo != null && room.otherInfo.notice == 1) {
			// Turning the notice off sends no cid, only the user and the room.
			ApiCalls.deletePhoneCid(user.uid, user.authKey, room.liveInfo.roomId,
					new AnchorActionCallback("del_notification_result"));
			return;
		}
		String cid = PreferencesHolder.getInstance().getString("cid", "");
		// With an empty cid, only a toast shows: no request is sent and the button text is
		// unchanged.
		if (TextUtils.isEmpty(cid)) {
			ToastUtils.showToast("Push service is not ready yet, please try again later");
			return;
		}
		ApiCalls.sendSetPhoneCid(user.uid, user.authKey, room.liveInfo.roomId, cid,
				new AnchorActionCallback("add_notification_result"));
	}
}
