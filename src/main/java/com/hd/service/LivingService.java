/*
 * Keeps one live room running: it plays the room's stream through the shared Player, holds a
 * socket to the room's chat server, and turns socket traffic into event-bus posts. Room entry
 * arrives as a "user_into_living_room" bus event or as a "play_data" start extra; both store
 * roomInfo, open the socket and start playback. On connect the service logs in with the current
 * user's JSON plus the room id. Replies numbered 1 on channel 1 are login responses, and those
 * numbered -1 are room broadcasts. Other bus events restart the player, or pause the socket and
 * clear ResourceCache.
 */
package com.hd.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.hd.chat.JsonUtils;
import com.hd.config.MessageTypes;
import com.hd.common.Logger;
import com.hd.manager.IntCache;
import com.hd.manager.ResourceCache;
import com.hd.manager.SocketManager;
import com.hd.model.AwardGift;
import com.hd.model.ChatMessage;
import com.hd.model.GiftInfo;
import com.hd.model.HistoryData;
import com.hd.model.LiveRoomInfo;
import com.hd.model.NormalGift;
import com.hd.model.RoomEnterInfo;
import com.hd.model.SendStatus;
import com.hd.model.UserInfo;
import com.hd.model.UserInfo3;
import com.hd.util.RegexUtils;
import com.hd.audio.MvApplication;
import com.belrato.ffmpeg.Player;
import com.b.event.NetworkEvent;
import com.net.protocol.Message2;
import com.xc.yiux.R;

import java.util.Iterator;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class LivingService extends Service implements EventListener, com.b.event.EventListener {
	private static final String	TAG						= LivingService.class.getSimpleName();
	NetworkReceiver				connectivityReceiver;
	/**
	 * Set only by "user_into_living_room". playStream does nothing while it is null, and the login
	 * code reads roomInfo.liveInfo.roomId from it.
	 */
	LiveRoomInfo				roomInfo;
	Player						player;
	/**
	 * Sent as isGetHistoryMsgList in every login request. It starts true, turns false after the
	 * first successful login so reconnects skip the history, and is set true again by
	 * "living_room_refresh".
	 */
	boolean						historyMsgListRequested	= true;

	@Override
	public void onCreate() {
		super.onCreate();
		// onEventReceived compares the id string, so each name registered here must match one of
		// its branches to have any effect.
		EventBus.getInstance().register(this, "user_into_living_room");
		EventBus.getInstance().register(this, "living_room_refresh");
		EventBus.getInstance().register(this, "video_bad");
		EventBus.getInstance().register(this, "switch_audio_mode");
		EventBus.getInstance().register(this, "switch_vedio_mode");
		EventBus.getInstance().register(this, "video_play");
		EventBus.getInstance().register(this, "video_stop");
		// Registered here and unregistered in onDestroy. The two calls must stay paired, because
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		registerConnectivityReceiver();
		player = Player.getInstance();
	}

	@Override
	public void onDestroy() {
		// Player is shared through getInstance, so the flag is set back to true and a later
		// session starts with video reception on.
		Player.getInstance().receiveVideo = true; // 恢复视频接收标识
		unregisterConnectivityReceiver();
		EventBus.getInstance().unregister(this);
		Logger.logDebug(TAG, "LivingService onDestroy");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Forwarding the extra as a bus event gives startService the same path as a direct post. A
		// start without the extra does nothing here.
		if (intent != null && intent.hasExtra("play_data")) {
			LiveRoomInfo data = (LiveRoomInfo) intent.getSerializableExtra("play_data");
			EventBus.getInstance().post(data, "user_into_living_room");
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onEventReceived(String eventId, Object obj) {
		Logger.logInfo(eventId);
		if (eventId.equals("user_into_living_room")) {
			Logger.logDebug(TAG, "用户进入直播间");
			roomInfo = (LiveRoomInfo) obj;
			// Passing this service as the listener makes socket events arrive in onEvent.
			SocketManager.getInstance().connect(roomInfo.liveInfo.chatIp, roomInfo.liveInfo.roomAppPort, this);
			SocketManager.getInstance().open();
			playStream(true);
		}
		else if (eventId.equals("video_bad")) {
			Logger.logWarn(TAG, "视频流出现故障");
			// A failed video stream is restarted with video on. The two switch events restart with
			// video off or on.
			stopPlayer();
			playStream(true);
		}
		else if (eventId.equals("switch_audio_mode")) {
			Logger.logWarn(TAG, "切换至音频模式");
			stopPlayer();
			playStream(false);
		}
		else if (eventId.equals("switch_vedio_mode")) {
			Logger.logWarn(TAG, "切换至视频模式");
			stopPlayer();
			playStream(true);
		}
		else if (eventId.equals("video_play")) {
			Logger.logWarn(TAG, "视频播放");
			stopPlayer();
			// Replays with the current Player.receiveVideo setting, so an audio-only session stays
			// audio-only.
			playStream(Player.getInstance().receiveVideo);
		}
		else if (eventId.equals("video_stop")) {
			Logger.logWarn(TAG, "视频停止");
			stopPlayer();
			stopLiving();
		}else if(eventId.equals("living_room_refresh")){
			Logger.logWarn(TAG, "直播间刷新");
			// Resetting the flag makes the next login after a refresh request the history again.
			historyMsgListRequested = true;
			stopPlayer();
			stopLiving();
			Player.getInstance().receiveVideo = true;// 恢复视频接收标识
		}
	}

	/**
	 * Plays the live CDN url when liveInfo.isOpen is true and the room's default video otherwise,
	 * passing the same place link in both cases. The play result is only logged.
	 */
	void playStream(boolean isReceiveVideo) {
		if (roomInfo != null && roomInfo.liveInfo != null) {
			int result;
			if (roomInfo.liveInfo.isOpen) {
				Logger.logDebug(TAG, "播放直播数据：url=" + roomInfo.liveInfo.roomCdnDown + ",web:" + roomInfo.liveInfo.roomPlaceLink);
				result = player.play(roomInfo.liveInfo.roomCdnDown, roomInfo.liveInfo.roomPlaceLink, "", isReceiveVideo);
				Logger.logDebug(TAG, "播放直播数据结果：" + result);
			}
			else {
				Logger.logDebug(TAG, "播放默认数据：url=" + roomInfo.liveInfo.roomVideo + ",web:" + roomInfo.liveInfo.roomPlaceLink);
				result = player.play(roomInfo.liveInfo.roomVideo, roomInfo.liveInfo.roomPlaceLink, "", isReceiveVideo);
				Logger.logDebug(TAG, "播放默认数据结果：" + result);
			}
		}
	}

	void registerConnectivityReceiver() {
		connectivityReceiver = new NetworkReceiver(LivingService.this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);
	}

	void unregisterConnectivityReceiver() {
		unregisterReceiver(connectivityReceiver);
	}

	/**
	 * Pauses the socket rather than closing it, and empties ResourceCache. handleBroadcastMsg
	 * fills that cache with room states from room entries.
	 */
	void stopLiving() {
		SocketManager.getInstance().onPause();
		ResourceCache.getInstance().clear();
	}

	void stopPlayer() {
		player.stop();
	}

	@Override
	public void onEvent(NetworkEvent event, Message2 msg) {
		// Every successful connection, including a reconnect, sends the login request, so roomInfo
		// must already be set by the time the socket connects.
		if (event == NetworkEvent.CONNECT_SUCCESS) {
			JSONObject jsonObj = MvApplication.getInstance().getCurrentUser().toJson();
			try {
				jsonObj.put("rid", roomInfo.liveInfo.roomId);
				jsonObj.put("isGetHistoryMsgList", historyMsgListRequested);
				SocketManager.getInstance().send(1, 1, jsonObj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (event == NetworkEvent.RECEIVE_COMPLETE) {
			if (msg.number == -1) {
				handleBroadcastMsg(msg);
			}
			// Among positive numbers only number 1 on channel 1 is handled; every other message is
			// ignored.
			if (msg.number > 0) {
				if (msg.number == 1) {
					if (msg.channel == 1) {
						handleLoginResponse(msg);
					}
				}
			}
		}
	}

	/**
	 * A non-zero status resends the same login request. Status 0 clears the history flag and posts
	 * the reply content as HistoryData under "socket_login_success".
	 */
	private void handleLoginResponse(Message2 msg) {
		if (msg.status != 0) {
			JSONObject jsonObj = MvApplication.getInstance().getCurrentUser().toJson();
			try {
				jsonObj.put("rid", roomInfo.liveInfo.roomId);
				jsonObj.put("isGetHistoryMsgList", historyMsgListRequested);
				SocketManager.getInstance().send(1, 1, jsonObj.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			historyMsgListRequested = false; // 只需要请求一次历史消息
			HistoryData data = new HistoryData(JsonUtils.bytesToJson(msg.content.getBytes()));
			EventBus.getInstance().post(data, "socket_login_success");
		}
	}

	private void handleBroadcastMsg(Message2 msg) {
		// Default animation kind for NormalGift. Case 4 lowers it to 101 or 102 according to
		// single price, and case 2 passes 103 directly.
		int kind = 103;
		Logger.logInfo("handleBraodcastMsg");
		ChatMessage message;
		switch (msg.status) {
		// 接收消息
		case 1:
			JSONObject messageJson = JsonUtils.bytesToJson(msg.content.getBytes());
			message = new ChatMessage(1);
			message.userInfo = new UserInfo(messageJson);
			// Concatenating with "" turns a null message into the string "null", so the regex
			// check never receives null. Messages containing a [#caitiao...#] tag are dropped
			// without being posted.
			boolean isCaitiao = RegexUtils.find("" + message.userInfo.message, "\\[#caitiao.*?#]");
			if (!isCaitiao) {
				// If the uuid is already in IntCache, the cached message's send status is updated
				// and "update_chat_msg" is posted instead of a new "receive_message". The break
				// then leaves the switch, so no duplicate is posted.
				if (IntCache.getInstance().hasItem(message.userInfo.uuid)) {
					ChatMessage cacheMessage = IntCache.getInstance().getItem(message.userInfo.uuid);
					if (cacheMessage != null) {
						if (msg.status == 0 || msg.status == 1) {
							cacheMessage.sendStatus = SendStatus.SUCCESS;
						}
						else {
							cacheMessage.sendStatus = SendStatus.FAIL;
						}
						EventBus.getInstance().post(null, "update_chat_msg");
						break;
					}
				}
				EventBus.getInstance().post(message, "receive_message");
				Logger.logInfo("BroadcastChannelIds.SEND_MSG");
			}
			break;
		case 2:
			// 进入房间
			messageJson = JsonUtils.bytesToJson(msg.content.getBytes());
			message = new ChatMessage(2);
			message.roomEnterInfo = new RoomEnterInfo(messageJson);
			// The entering user's room state goes into ResourceCache before the message is posted;
			// stopLiving clears it again.
			ResourceCache.getInstance().addGift(message.roomEnterInfo.toRoomState());
			Logger.logInfo("BroadcastChannelIds.USER_INTO_ROOM");
			EventBus.getInstance().post(message, "receive_message");

			// An entrant with a prop also triggers a normal gift animation with type byte 1, the
			// prop id, count 1 and kind 103.
			if (message.roomEnterInfo.hasProp()) {
				NormalGift anim = new NormalGift((byte) 1, message.roomEnterInfo.propId, 1, 103);
				EventBus.getInstance().post(anim, "show_noraml_gift_anim");
			}
			break;
		case 4:
			// 送礼物
			messageJson = JsonUtils.bytesToJson(msg.content.getBytes());
			message = new ChatMessage(4);
			message.userInfo3 = new UserInfo3(messageJson);
			// Messages whose ifType MessageTypes does not accept are dropped entirely. Accepted
			// ones are all posted as "receive_message" at the end, after any ban, kick, gift or
			// award handling.
			if (MessageTypes.isChatMessageType(message.userInfo3.ifType)) {
				// Ban and reply-ban raise bus events only when toUid is the current user. A kick
				// of that user also stops playback and pauses the socket before the prompt is
				// posted.
				if (message.userInfo3.ifType.equals("SendBan") && message.userInfo3.toUid == MvApplication.getInstance().getCurrentUser().uid) {
					EventBus.getInstance().post(null, "by_ban");
				}
				if (message.userInfo3.ifType.equals("SendReplyBan") && message.userInfo3.toUid == MvApplication.getInstance().getCurrentUser().uid) {
					EventBus.getInstance().post(null, "by_renew_ban");
				}
				if (message.userInfo3.ifType.equals("SendKick") && message.userInfo3.toUid == MvApplication.getInstance().getCurrentUser().uid) {
					stopPlayer();
					stopLiving();
					// The nickname is quoted, so '$' or '\' in it is taken literally. Only the
					// first "x" in the string is replaced.
					EventBus.getInstance().post(getString(R.string.promt_kick_out_room).replaceFirst("x", Matcher.quoteReplacement(message.userInfo3.nickname)), "kick_out_room");
				}

				if (message.userInfo3.ifType.equals("SendGift")) {// 送礼消息
					// 大动画
					if (message.userInfo3.count >= 50) {
						EventBus.getInstance().post(message.userInfo3, "show_gift_anim");
					}
					else
						// 普通动画
					{
						if (message.userInfo3.singlePrice <= 1000) {// 小礼物
							kind = 101;
						}
						else if (message.userInfo3.singlePrice <= 10000) {// 中礼物
							kind = 102;
						}
						NormalGift anim = new NormalGift((byte) 2, message.userInfo3.giftId, message.userInfo3.count, kind);
						EventBus.getInstance().post(anim, "show_noraml_gift_anim");
					}

					// 发送中奖消息
					if (message.userInfo3.awardInfo != null && message.userInfo3.awardInfo.hasParams()) {
						// A new awardMeg and awardGift pair is posted for every award entry: the room
						// keeps each posted message in its list (and the bus delivers later, on the
						// main thread), so a reused pair would show the last entry every time.
						for (Iterator it = message.userInfo3.awardInfo.paramMap.keySet().iterator(); it.hasNext();) {
							ChatMessage awardMeg = new ChatMessage(5);
							AwardGift awardGift = new AwardGift();
							awardGift.giftId = message.userInfo3.giftId;
							awardGift.giftName = message.userInfo3.giftName;
							awardGift.singlePrice = message.userInfo3.singlePrice;
							awardGift.roomState = message.userInfo3.toRoomState();
							awardGift.key = (String) it.next();
							awardGift.value = (String) message.userInfo3.awardInfo.paramMap.get(awardGift.key);
							awardMeg.awardGift = awardGift;
							EventBus.getInstance().post(awardMeg, "receive_message");
							if (awardGift.roomState.uid == MvApplication.getInstance().getCurrentUser().uid) {
								// Each award entry for the current user adds key times value times
								// singlePrice to wealth; for example, key "2", value "3" and price
								// 100 add 600. Integer.parseInt throws NumberFormatException if
								// either string is not a number.
								MvApplication.getInstance().getCurrentUser().wealth += (Integer.parseInt(awardGift.key) * Integer.parseInt(awardGift.value) * awardGift.singlePrice);
							}
						}
					}
				}
				Logger.logInfo("BroadcastChannelIds.PHP_2_JS_BRIDGE");
				EventBus.getInstance().post(message, "receive_message");
			}
			break;
		default:
			break;
		}
	}
}
