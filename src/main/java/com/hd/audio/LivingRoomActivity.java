package com.hd.audio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.hd.adapter.ChatContentPagerAdapter;
import com.hd.adapter.ChatMessageAdapter;
import com.hd.adapter.FaceAdapter;
import com.hd.anim.GiftAnimSurfaceView;
import com.hd.anim.GiftSet;
import com.hd.api.ApiCalls;
import com.hd.api.Command;
import com.hd.api.VideoApi;
import com.hd.manager.IntCache;
import com.hd.manager.ResourceCache;
import com.hd.history.AnchorHistoryDb;
import com.hd.dialog.DialogFactory;
import com.hd.callback.IntCallback;
import com.hd.dialog.SignInDialog;
import com.hd.chat.AnimationSelector;
import com.hd.chat.ChatMessageFormatter;
import com.hd.chat.ImageLoaders;
import com.hd.chat.IntentHelper;
import com.hd.chat.JsonUtils;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResourceUtils;
import com.hd.chat.ResponseChecker;
import com.hd.chat.UrlUtil;
import com.hd.chat.UserLevels;
import com.hd.common.Logger;
import com.hd.config.MessageTypes;
import com.hd.model.ApiResult;
import com.hd.model.ChatMessage;
import com.hd.model.FaceItem;
import com.hd.model.GiftInfo;
import com.hd.model.KeyNode;
import com.hd.model.GiftRankItem;
import com.hd.model.GiftSendParams;
import com.hd.model.GiftType;
import com.hd.model.HistoryData;
import com.hd.model.KeyQueue;
import com.hd.model.KeyValue;
import com.hd.model.LiveRoomInfo;
import com.hd.model.NormalGift;
import com.hd.model.PhotoCategoriesResponse;
import com.hd.model.RankUser;
import com.hd.model.RequestParams;
import com.hd.model.ResItem;
import com.hd.model.RoomEnterInfo;
import com.hd.model.RoomInfo;
import com.hd.model.SendMessageRequest;
import com.hd.model.SendStatus;
import com.hd.model.UserCoinsInfo;
import com.hd.model.UserInfo;
import com.hd.model.UserInfo2;
import com.hd.model.UserInfo3;
import com.hd.service.LivingService;
import com.hd.util.BitmapUtils;
import com.hd.util.KeyboardUtils;
import com.hd.util.OrientationListener;
import com.hd.util.RegexUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.util.TimeUtils;
import com.hd.util.WindowUtils;
import com.hd.view.AnchorInfoPopup;
import com.hd.view.ChatMessagePager;
import com.hd.view.GifMovieView;
import com.hd.view.GiftPopupWindow;
import com.hd.view.ItemListPopup;
import com.hd.view.BoundsCallback;
import com.hd.view.KXRelativeLayout;
import com.hd.view.LivingMarqueeTV;
import com.hd.view.LivingTitlePopupWindow;
import com.hd.view.LivingViewerPager;
import com.hd.view.PagerMoreView;
import com.hd.view.PlayerControlCallback;
import com.hd.view.ReportChoiceListener;
import com.hd.view.ReportPopup;
import com.hd.view.TodayRankingView;
import com.hd.view.UserPopupWindow;
import com.belrato.ffmpeg.Player;
import com.b.event.Result;
import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;
import com.xc.yiux.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives bus events through EventListener, drawing callbacks through OnPreDrawListener, and
 * title-panel clicks through PlayerControlCallback; showChatPanel passes this activity as that
 * panel's callback, which is how onTitleClick, onLockClick and onFullClick get called.
 */
public class LivingRoomActivity extends BaseActivity implements ViewTreeObserver.OnPreDrawListener, EventListener, PlayerControlCallback {
	static final String TAG = LivingRoomActivity.class.getSimpleName();
	/**
	 * Sent from the gift-package Timer thread once per second while the countdown is positive;
	 * handleMessage then redraws the countdown text on the UI thread, because a TimerTask cannot
	 * touch views.
	 */
	private static final int MSG_GIFT_PKG_TICK = 111;		// 礼包倒计时刷新
    /**
     * Sent with a 2 second delay from onCreate so the title panel closes on its own; leaveRoom
     * removes it if it is still pending.
     */
    private static final int MSG_HIDE_PANEL = 1002;		// 隐藏面板
    /**
     * Sent with a delay equal to the current GIF's duration (at least 3000 ms); handleMessage then
     * hides the gift view, clears normalGiftShowing and starts the next queued gift.
     */
    private static final int MSG_HIDE_NORMAL_GIFT = 1003; 	// 隐藏普通礼物动画

    // 消息类型
    private static final int CHAT_MESSAGE = 1;
    /**
     * Compared against ChatMessage.type in handleChatMessage; a message whose type is none of
     * these four is ignored there.
     */
    private static final int ENTER_MESSAGE = 2;
    private static final int DANMU_MESSAGE = 4;
    private static final int INTO_MESSAGE = 5;

    // 聊天类型
    private static final int TYPE_PUBLIC = 0;
    /**
     * Compared against the incoming userInfo.cmcType in handleChatMessage and written as the chat
     * type of outgoing requests in sendChatMessage; a cmcType outside these three values matches
     * no case and the message is dropped.
     */
    private static final int TYPE_PUBLIC_TO = 1;
    private static final int TYPE_PRIVATE = 2;

    /**
     * Values stored in chatMode; switchChatTab maps public to pager page 0 and private to page 1.
     */
    private static final int CHAT_MODE_PUBLIC = 0;
    private static final int CHAT_MODE_PRIVATE = 1;

    /**
     * Pager page indexes; they must match the order in which initPagers adds the views (public,
     * private, viewers, rank, more), and moveCursorTo also uses them as the cursor offset in
     * cursor widths.
     */
    private static final int TAB_PUBLIC_CHAT = 0;
    private static final int TAB_PRIVATE_CHAT = 1;
    private static final int TAB_VIEWER = 2;
    private static final int TAB_RANK = 3;
    private static final int TAB_MORE = 4;

    /**
     * Compared with keyboardLayout.keyboardState to decide whether the soft keyboard needs to be
     * shown or hidden.
     */
    private static final int KEYBOARD_HIDDEN = -2;
    private static final int KEYBOARD_SHOWN = -3;

	private ViewPager viewPager;

	/** 0: 公聊 1: 私聊 */
	int chatMode = 0;

    /**
     * Raw lists shared with publicAdapter and privateAdapter; each change is followed by
     * notifyDataSetChanged on the matching adapter, and addPublicMessage and addPrivateMessage
     * keep them at about 200 entries.
     */
    private ArrayList publicMessages;
    private ArrayList privateMessages;

    private ChatMessagePager publicChatPanel;    // 公聊
    private ChatMessagePager privateChatPanel;   // 私聊
    private LivingViewerPager viewerPager;   // 观众列表

    private TodayRankingView rankPanel;// 排行榜
    private PagerMoreView morePanel; // 更多选项

    private LivingTitlePopupWindow chatPanelDialog;
    private AnchorInfoPopup anchorDialog;  // 主播信息页
    private UserPopupWindow personDialog;
    private ReportPopup reportDialog;
    /**
     * Created lazily by showGiftPanel and then reused; several event branches check isShowing
     * before writing to it.
     */
    GiftPopupWindow giftDialog;

	/**
	 * Null until the first successful handleRoomData; onStop checks for null, but most click and
	 * event handlers dereference it directly.
	 */
	public LiveRoomInfo roomData;

    private ChatMessageAdapter publicAdapter;
    private ChatMessageAdapter privateAdapter;

    GridView faceGridView;

    private CheckedTextView publicChatCtv;
    private CheckedTextView privateChatCtv;
    private CheckedTextView viewerTab;
    private CheckedTextView rankTab;
    private CheckedTextView moreTab;
    private ImageView cursorIv;
    /**
     * The last offset passed to moveCursorTo, used as the start point of the next cursor
     * animation.
     */
    private int cursorX = 0;

    // 底部输入框
    private LinearLayout chatLayout;
    private EditText inputEdit;
    private View selectPrivateLayout;
    private ImageView selectPrivateIv;
    /**
     * Its label shows the current say-to target; setToggleText writes the same text for the on and
     * off states.
     */
    ToggleButton selectPersonToggle;

	private ProgressBar bufferBar;
	private ImageView bufferLogo;
	private TextView bufferState;
	private RelativeLayout bufferLayout;
	private com.belrato.ffmpeg.View videoView;
	private GiftAnimSurfaceView giftSurface;
	private View sendIngotLayout;
	private TextView sendIngotTv;

	private TextView noticeTv;			// 直播状态系统消息
	TextView giftPkgInfoTv;				// 礼包倒计时

	private GifMovieView normalGiftView;                        // 普通礼物动画
	private LivingMarqueeTV marquee;							// 走马灯消息
	/**
	 * Created on first use in showNormalGift; gifts are appended at the end and pollNormalGift
	 * removes from index 0, so it works as a FIFO.
	 */
	private ArrayList normalGiftQueue;     						// 普通礼物数据队列
	private Movie normalGiftMovie;			        			// 普通礼物的空间信息
	/**
	 * True from the moment a GIF is set until MSG_HIDE_NORMAL_GIFT is handled; while it is true
	 * playNormalGiftAnim starts nothing, so only one normal gift plays at a time.
	 */
	private boolean normalGiftShowing = false;                  // 是否正在播放普通礼物

	/**
	 * After initTargets, entry 0 is the anchor; addPrivateTarget appends viewers only when their
	 * uid is not already listed.
	 */
	private ArrayList<KeyValue> sendToList;     // 赠送对象 列表
	/**
	 * After initTargets, entry 0 is the "everyone" choice with a null value and entry 1 is the
	 * anchor; a null value is what sendChatMessage treats as a public message to everyone.
	 */
	private ArrayList<KeyValue> sayToList;
    /**
     * Holds KeyValue pairs of display name and Integer count built by initGiftData from two
     * resource arrays; giftTarget points at the chosen one.
     */
    private ArrayList giftValuesList = new ArrayList();
	/**
	 * giftTarget.value is an Integer count, sendToTarget.value is a UserInfo2, and
	 * sayToTarget.value is a UserInfo2 or null for everyone.
	 */
	private KeyValue giftTarget, sendToTarget, sayToTarget;

    private KXRelativeLayout keyboardLayout;
	private RelativeLayout playLayout;

    /**
     * Each timer is cancelled and set to null before it is replaced, so at most one instance of
     * each runs; all three are cancelled in leaveRoom.
     */
    private Timer banTimer;                         	// 禁言计时器
    private Timer noticeTimer;                      	// 定时刷新计时器
    private Timer giftPkgTimer;							// 礼包计时器
    /**
     * Written under synchronized(this) by the ban events and by the ban Timer thread; isBanned
     * treats any positive value as banned.
     */
    long banSeconds;                                	// 禁言时长 剩余 秒数

	private String[] giftNames;							// 礼物数量名称
	private int[] giftValues;							// 礼物数量

    /**
     * Zero means nothing has been sent yet in this activity, which exempts the first message from
     * the rate limit in isSendingTooFast.
     */
    private long lastSendTime = 0;                      // 上次发送聊天消息的时间
    /**
     * Holds the chat bar's visibility captured when entering landscape; -1 means landscape has not
     * been entered yet, so portrait layout leaves the bar alone.
     */
    private int savedOrientation = -1;				// 保存全屏前聊天栏的可见状态

    private OrientationListener orientationHelper;		// 屏幕方向切换的监听器
    private boolean firstResume = true;                 // 是否是第一次resume  如果是 则不播放视频 否则播放
    private boolean tempPaused = false;                 // 是否处于临时暂停状态，该状态下resume后继续之前的生命周期
    /**
     * Keeps leaveRoom from running its cleanup twice, for example once from onBackPressed and
     * again from onDestroy; onResume clears it.
     */
    private boolean leaving = false;			// 是否已经离开房间（已停止后台服务）

    /** 当前正在显示的礼物包 - 倒计时 */
    KeyNode currentGiftPkg;
	/** 最后一个礼物包 */
    private KeyNode lastGiftPkg;
	/**
	 * Maps each inserted face tag string to its FaceItem so the face_btn branch of btnClick can
	 * turn every tag found in the input back into an image span.
	 */
	private HashMap emojiMap = new HashMap();
	/**
	 * Read from the "usernum" intent extra and stays 0 when the extra is missing; loadRoomInfo
	 * sends it to pick the room.
	 */
	private int roomUsernum;


    /**
     * Dispatches by event name; a name only arrives if registerEvents registered it. The payload
     * is cast to the type each branch expects, so a sender that posts a different type causes a
     * ClassCastException here.
     */
    @Override
    public void onEventReceived(String eventName, Object data) {

        if (eventName.equals("video_start")) {
            Logger.logWarn(TAG,"开始播放视频");
            // In audio mode the buffer overlay is what shows the audio icon, so it stays visible
            // when video starts.
            if (chatPanelDialog == null || !chatPanelDialog.isAudioMode()) {
                hideBufferLoading();
            }
        }
        else if (eventName.equals("socket_login_success")) {
            Logger.logInfo("ACTION_SOCKET_LOGIN_SUCCESS");
            Logger.logWarn(TAG,"socket 链接成功");
			HistoryData historyData = (HistoryData) data;
            // History entries are added to publicMessages directly, without the 200-entry trimming
            // of addPublicMessage; the enter message is posted only after them, so the user's own
            // entry appears below the history.
            if (historyData.historyList.size() > 0) {
                for (int i = 0; i < historyData.historyList.size(); i++) {
					ChatMessage msg = new ChatMessage(CHAT_MESSAGE);
					msg.userInfo = (UserInfo) historyData.historyList.get(i);

                    // Skips history lines whose text contains a "[#caitiao" tag closed by "#]";
                    // the pattern is matched lazily, so the first "#]" ends the tag.
                    if (!RegexUtils.find(msg.userInfo.message, "\\[#caitiao.*?#]")) {
                        publicMessages.add(msg);
                    }
                }
                publicAdapter.notifyDataSetChanged();
            }
            sendEnterMessage();
        }
        // 收到消息
        else if (eventName.equals("receive_message")) {
            Logger.logInfo("ACTION_RECEIVE_MESSAGE");
            Logger.logWarn(TAG,"收到消息");
			ChatMessage msg = (ChatMessage) data;
            handleChatMessage(msg);
        }
        // 选择礼物数量
        else if (eventName.equals("select_gift_numb")) {
            Logger.logWarn(TAG,"选择礼物数量");
            // The chosen entry's value is the Integer count that sendGift later reads from
            // giftTarget.
            giftTarget = (KeyValue) data;
            if (giftDialog != null && giftDialog.isShowing())
                giftDialog.setGiftNumText("" + giftTarget.value);
        }
        // 选择赠送礼物对象
        else if (eventName.equals("select_send_gift_target")) {
            Logger.logWarn(TAG,"选择赠送礼物对象");
            sendToTarget = (KeyValue) data;
            if (giftDialog != null && giftDialog.isShowing())
                giftDialog.setSendToText(((UserInfo2) sendToTarget.value).nickname);
        }
        // 选择聊天对象
        else if (eventName.equals("select_say_target")) {
            Logger.logWarn(TAG,"选择聊天对象");
            sayToTarget = (KeyValue) data;
            // 若选择全部人，强制设置成公聊，并不可点击工具栏
            if (sayToTarget.value == null) {
                setToggleText(sayToTarget.key);
                switchChatTab(CHAT_MODE_PUBLIC);
                selectPrivateLayout.setClickable(false);
            } else {
                setToggleText(((UserInfo2) sayToTarget.value).nickname);
                selectPrivateLayout.setClickable(true);
            }
        }
        // 获取直播间数据，展示直播间资料
        else if (eventName.equals("get_living_room_data")) {
            Logger.logWarn(TAG,"获取直播间数据");
            handleRoomData((Result) data);
        }
        // 更新聊天数据
        else if (eventName.equals("update_chat_msg")) {
            Logger.logWarn(TAG,"请求更新聊天数据");
            privateAdapter.notifyDataSetChanged();
            publicAdapter.notifyDataSetChanged();
        }
        // 观众中某一项被点击
        else if (eventName.equals("click_chat_person")) {
            Logger.logWarn(TAG,"观众中某一项被点击");
            hideKeyboard();

            UserInfo2 user = (UserInfo2) data;
            // Page indexes above 1 are the viewer, rank and more tabs, which have no chat bar, so
            // the tabs are reset to public chat and the input bar is shown before the popup opens.
            if (viewPager.getCurrentItem() > 1) {
                publicChatCtv.setChecked(true);
                privateChatCtv.setChecked(false);
                viewerTab.setChecked(false);
                rankTab.setChecked(false);
                moreTab.setChecked(false);
                viewPager.setCurrentItem(TAB_PUBLIC_CHAT, false);
                switchChatTab(CHAT_MODE_PUBLIC);
                setChatLayoutVisible(View.VISIBLE);
            }
            // A new popup is created on each click and replaces the stored reference; the say_to,
            // send_to, ban and kick_out cases in btnClick read personDialog.user from it.
            personDialog = new UserPopupWindow(this, user);
            personDialog.show(getWindow().getCurrentFocus());
        }
        // 被管理员禁言
        else if (eventName.equals("by_ban")) {
            Logger.logWarn(TAG,"被管理员禁言");
            cancelBanTimer();
            // 1800 seconds, counted down by one per second by startBanTimer, gives a 30 minute
            // ban; the old timer is cancelled first so only one countdown runs.
            synchronized (this) {
                banSeconds = 1800;
            }
            startBanTimer();
        }
        // 回复发言
        else if (eventName.equals("by_renew_ban")) {
            Logger.logWarn(TAG,"回复发言");
            cancelBanTimer();
            // Setting zero makes isBanned return false at once, even though the timer was already
            // cancelled.
            synchronized (this) {
                banSeconds = 0;
            }
        }
        // 被踢出房间
        else if (eventName.equals("kick_out_room")) {
            Logger.logWarn(TAG,"被提出房间");
			// The payload is the message text; confirming the dialog finishes the activity, and
			// onDestroy then runs leaveRoom.
			DialogFactory.showExitConfirm(this,
                    new IntCallback() {
						@Override
						public void onInt(int value) {
							finish();
						}
					}, 1, (String) data, null, false);
        }
        // 被设置为管理员
        else if (eventName.equals("set_as_manager")) {
            Logger.logWarn(TAG,"被设置为管理员");
            MvApplication.getInstance().getCurrentUser().isManager = 1;
        }
        // 被取消管理员身份
        else if (eventName.equals("set_cancel_manager")) {
            Logger.logWarn(TAG,"被取消管理员身份");
            MvApplication.getInstance().getCurrentUser().isManager = 0;
        }
        // 直播间用户列表请求结果
        else if (eventName.equals("get_user_list_result")) {
            Logger.logWarn(TAG,"直播间用户列表请求结果");
            Result r = (Result) data;
            // A reply passes only if both the transport result and the server's ApiResult report
            // success; the parsed list is then posted again as "get_user_list_data" and handled in
            // the next branch.
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
					PhotoCategoriesResponse response = new PhotoCategoriesResponse(result.getData());
                    EventBus.getInstance().post(response, "get_user_list_data");
                }
            }
        }
        // 收到直播间用户列表
        else if (eventName.equals("get_user_list_data")) {
            Logger.logWarn(TAG,"直播间用户列表请求结果数据");
            PhotoCategoriesResponse response = (PhotoCategoriesResponse) data;

            // Each listed user is added to ResourceCache; the viewer count is refreshed even when
            // the list is empty or null.
            if (response != null && response.userList != null && response.userList.size() > 0) {
                for (UserInfo2 user : (ArrayList<UserInfo2>) response.userList) {
                    ResourceCache.getInstance().addGift(user);
                }
            }
            refreshViewerCount();
        }
        else if (eventName.equals("Send_Gift_result")) {
            Logger.logWarn(TAG,"送礼物结果");
            Result r = (Result) data;
            // On server success the new coin and dian balances are stored on the current user,
            // saved asynchronously, and shown in the gift dialog if it is open.
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    UserCoinsInfo userCoins = new UserCoinsInfo(result.getData());
                    MvApplication.getInstance().getCurrentUser().userCoins = userCoins.usercoins;
                    MvApplication.getInstance().getCurrentUser().userDian = userCoins.userDian;
                    MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
                    if (giftDialog != null && giftDialog.isShowing())
                        giftDialog.coinText.setText(""+MvApplication.getInstance().getCurrentUser().getTotalAssets());
                }
                // The server's desc is shown whenever the transport succeeded, whether or not the
                // server accepted the gift.
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("Send_store_result")) {
            Logger.logWarn(TAG,"送库存结果");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
					UserCoinsInfo userCoins = new UserCoinsInfo(result.getData());
                    // Only the stock entry whose gid matches the reply gets its count updated; if
                    // nothing matches, no count changes.
                    for (GiftInfo pkg : (LinkedList<GiftInfo>) roomData.otherInfo.packages) {
                        if (pkg.gid == userCoins.gid) {
                            pkg.count = userCoins.count;
                        }
                    }
                }
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("take_sofa_result")) {
            Logger.logWarn(TAG,"抢座结果");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
					// The take-seat reply carries the updated balances, which are copied onto the
					// current user and saved as in the gift branch.
					RankUser user = new RankUser(result.getData());
                    MvApplication.getInstance().getCurrentUser().userCoins = user.usercoins;
                    MvApplication.getInstance().getCurrentUser().userDian = user.userdian;
                    MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
                }
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("del_keep_watch_result")) {
            Logger.logWarn(TAG,"取消关注结果");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    // The anchor popup is rebound only while it is showing, so the follow state it
                    // displays matches roomData.
                    roomData.otherInfo.isFollow = false;
                    if (anchorDialog != null && anchorDialog.isShowing())
                        anchorDialog.bindInfo(roomData);
                }
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("add_keep_watch_result")) {
            Logger.logWarn(TAG,"关注结果");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    roomData.otherInfo.isFollow = true;
                    if (anchorDialog != null && anchorDialog.isShowing())
                        anchorDialog.bindInfo(roomData);
                }
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("net_disconnect")) {
            Logger.logWarn(TAG,"网络断开");
            DialogFactory.showExitConfirm(this, new IntCallback() {
                @Override
                public void onInt(int value) {
                    finish();
                }
            }, 1, getString(R.string.promt_net_disconnect), null, false);
        }
        else if (eventName.equals("del_notification_result")) {
            Logger.logWarn(TAG,"取消开播通知");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    // notice is 0 for off and 1 for on; the anchor popup text is updated only
                    // while it is showing.
                    roomData.otherInfo.notice = 0;
                    if (anchorDialog != null && anchorDialog.isShowing())
                        anchorDialog.setNotificationText(false);
                }
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("add_notification_result")) {
            Logger.logWarn(TAG,"打开开播通知");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    roomData.otherInfo.notice = 1;
                    if (anchorDialog != null && anchorDialog.isShowing())
                        anchorDialog.setNotificationText(true);
                }
                showToast(""+result.desc);
            } else {
                showToastRes(R.string.promt_net_error);
            }
        }
        else if (eventName.equals("video_bad")) {
            Logger.logWarn(TAG,"视频流出故障");
            // Only makes the overlay visible; its icon and text stay as the last setBufferMode or
            // showBufferLoading call left them.
            bufferLayout.setVisibility(View.VISIBLE);
        }
        else if (eventName.equals("show_gift_anim")) {
            Logger.logWarn(TAG,"显示特效动画");
			UserInfo3 info = (UserInfo3) data;
            giftSurface.setVisibility(View.VISIBLE);
            // The map is checked with the raw giftId and read with Integer.valueOf of it. A known
            // gift uses its imgUrl; otherwise the image URL is built from baseUrl, so giftId 12
            // gives baseUrl + "gift12.png". loadBitmapSync blocks the calling thread until the
            // image loads.
            if (ResourceCache.getInstance().giftMap.containsKey(info.giftId)) {
				Bitmap bitmap = ImageLoaders.loadBitmapSync(((GiftInfo) ResourceCache.getInstance().giftMap.get(Integer.valueOf(info.giftId))).imgUrl);
                if (bitmap != null) {
					GiftSet gift = AnimationSelector.selectAnimation(giftSurface.metrics, info.count);
                    if (gift != null) {
                        gift.setImage(bitmap);
                        giftSurface.addGift(gift);
                    }
                }
            } else {
				// The animation pattern depends on the gift count; when no image loads or no
				// pattern is chosen nothing is added, although the surface was already made
				// visible above.
				Bitmap bitmap = ImageLoaders.loadBitmapSync(ResourceCache.getInstance().baseUrl + "gift"+info.giftId+".png");
                if (bitmap != null) {
					GiftSet gift = AnimationSelector.selectAnimation(giftSurface.metrics, info.count);
                    if (gift != null) {
                        gift.setImage(bitmap);
                        giftSurface.addGift(gift);
                    }
                }
            }
        }
        else if (eventName.equals("show_noraml_gift_anim")) {
            Logger.logWarn(TAG,"显示普通礼物动画");
            showNormalGift((NormalGift) data);
        }
        else if (eventName.equals("get_ingot_result")) {
            Logger.logWarn(TAG,"获取元宝结果");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    JSONObject jsonObject = result.getData();
                    try {
                        // A reply without an "intIngot" key throws, and the exception is caught
                        // and printed, leaving the stored count and label unchanged.
                        int intIngot = jsonObject.getInt("intIngot");
                        MvApplication.getInstance().getCurrentUser().intIngot = intIngot;
                        sendIngotTv.setText(""+intIngot);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else if (eventName.equals("send_ingot_result")) {
            Logger.logWarn(TAG,"赠送元宝结果");
            Result r = (Result) data;
            if (ResponseChecker.isSuccessCode(r)) {
                ApiResult result = (ApiResult) r.data;
                if (ResponseChecker.isSuccessResponse(result)) {
                    JSONObject jsonObject = result.getData();
                    try {
                        int intIngot = jsonObject.getInt("intIngot");
                        MvApplication.getInstance().getCurrentUser().intIngot = intIngot;
                        sendIngotTv.setText(""+intIngot);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToastRes(R.string.promt_send_ingot_error);
                }
            } else {
                showToastRes(R.string.promt_send_ingot_error);
            }
        }
        else if (eventName.equals("switch_audio_mode")) {
            Logger.logWarn(TAG,"切换至音频模式");
            // Mode 0 shows the audio icon and hides the progress bar; mode 1 shows the loading
            // state and makes the video view visible.
            setBufferMode(0);
        }
        else if (eventName.equals("switch_vedio_mode")) {
            Logger.logWarn(TAG,"切换至视频模式");
            setBufferMode(1);
        }
        else if (eventName.equals("living_temp_pause")) {
            Logger.logWarn(TAG,"直播间暂时暂停，不停止播放视频");
            // Posted before opening another screen that should not stop playback; onStop then
            // skips "video_stop" and onResume skips "video_play".
            tempPaused = true;
        }
        else if (eventName.equals("viewer_person_info")) {   // 用户信息
            UserInfo2 userInfo = (UserInfo2) data;
            // Uids strictly between 10000000 and 10000280 only get the "left the room" toast;
            // other uids open the profile only when checkUid returns false, and playback keeps
            // running because the pause flag is posted first.
            if (userInfo.uid < 10000280 && userInfo.uid > 10000000) {
                Toast.makeText(this, "用户已离开房间", Toast.LENGTH_SHORT).show();
            } else if (!userInfo.checkUid()) {
                EventBus.getInstance().post(null, "living_temp_pause");
                Intent intent = new Intent(this, NewPersonInfoActivity.class);
                intent.putExtra("userID", userInfo.uid);
                startActivity(intent);
            }
        }
        else if (eventName.equals("viewer_talk_to")) {   // 对话TA
            UserInfo2 user = (UserInfo2) data;
			hideKeyboard();

            if (viewPager.getCurrentItem() > 1) {
                publicChatCtv.setChecked(true);
                privateChatCtv.setChecked(false);
                viewerTab.setChecked(false);
                rankTab.setChecked(false);
                moreTab.setChecked(false);
                viewPager.setCurrentItem(TAB_PUBLIC_CHAT, false);
                switchChatTab(CHAT_MODE_PUBLIC);
                setChatLayoutVisible(View.VISIBLE);
            }
            // addSayTarget skips the append when the uid is already in sayToList, but sayToTarget
            // is set either way.
            sayToTarget = new KeyValue(user.nickname, user);
            addSayTarget(sayToTarget);

            setToggleText(user.nickname);
            if (user != null) {
                selectPrivateLayout.setClickable(true);
            }
        }
        else if (eventName.equals("viewer_send_gift")) { // 赠送礼物
            UserInfo2 user = (UserInfo2) data;
			hideKeyboard();

            if (viewPager.getCurrentItem() > 1) {
                publicChatCtv.setChecked(true);
                privateChatCtv.setChecked(false);
                viewerTab.setChecked(false);
                rankTab.setChecked(false);
                moreTab.setChecked(false);
                viewPager.setCurrentItem(TAB_PUBLIC_CHAT, false);
                switchChatTab(CHAT_MODE_PUBLIC);
                setChatLayoutVisible(View.VISIBLE);
            }
            // showGiftPanel creates giftDialog when needed, so the setters that follow always have
            // a dialog to write to.
            sendToTarget = new KeyValue(user.nickname, user);
            addPrivateTarget(sendToTarget);
            showGiftPanel();
            giftDialog.setSendToText(user.nickname);
            giftDialog.setGiftNumText(""+giftTarget.value);
        }
        else if (eventName.equals("viewer_shut_up")) { // 禁言
            banUser((UserInfo2) data);
        }
        else if (eventName.equals("viewer_kick_out")) {  // 踢出房间
            kickUser((UserInfo2) data);
        }
    }

    /**
     * banTime is in milliseconds and integer division drops the remainder, so 90500 becomes 90
     * seconds; nothing happens unless isBan is 1.
     */
    private void startBanCountdown() {
        if (MvApplication.getInstance().getCurrentUser().isBan == 1) {
            banSeconds = MvApplication.getInstance().getCurrentUser().banTime / 1000L;
            Logger.logInfo("ban time" + banSeconds);
            startBanTimer();
        }
    }

    /**
     * The send-to text defaults to the anchor only when the dialog is first created; later calls
     * keep whatever target was set since, and roomData is passed on each show.
     */
    private void showGiftPanel() {
        if (giftDialog == null) {
            giftDialog = new GiftPopupWindow(this);
            giftDialog.setSendToText(roomData.liveInfo.nickname);
        }

        // Showing is skipped when the dialog is already up, so repeated clicks do not stack
        // windows.
        if (!giftDialog.isShowing()) {
            giftDialog.show(getWindow().getCurrentFocus(), roomData);
        }
    }

	private void hideGiftPanel() {
		if (giftDialog != null && giftDialog.isShowing()) {
			giftDialog.dismissIfShowing();
		}
	}

    // 显示标题栏面板
    private void showChatPanel() {
        // Each panel's dismiss listener closes the other: this one closes the anchor panel and the
        // anchor panel's listener closes this one, so the two disappear together.
        if (chatPanelDialog == null) {
            chatPanelDialog = new LivingTitlePopupWindow(this, roomData, this);
            chatPanelDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissAnchorPanel();
                }
            });
        }

        if (!chatPanelDialog.isShowing()) {
            // In portrait the panel is offset by the screen width; in landscape the offset is 0
            // and the last argument asks the panel to use full-screen mode.
            boolean isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            int offset = isPortrait ? ScreenUtil.getScreenWidth((Context) this) : 0;
            chatPanelDialog.show(keyboardLayout, offset, !isPortrait);
        }
    }

	private boolean isChatPanelShowing() {
        return chatPanelDialog != null && chatPanelDialog.isShowing();
	}

	final void dismissChatPanel() {
		if (chatPanelDialog != null && chatPanelDialog.isShowing()) {
			chatPanelDialog.dismiss();
		}
	}

    // 显示 主播详情页，仅竖屏
    private void showAnchorPanel() {
        // In landscape nothing is shown.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			if (anchorDialog == null) {
				anchorDialog = new AnchorInfoPopup(this);
				anchorDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						dismissChatPanel();
					}
				});
			}

			if (!anchorDialog.isShowing()) {
				anchorDialog.show(getWindow().getDecorView(), roomData);
			}
		}
    }

	private void dismissAnchorPanel() {
		if (anchorDialog != null && anchorDialog.isShowing()) {
			anchorDialog.dismiss();
		}
	}

    // 点歌界面
    private void openSongActivity() {
        // The pause event is posted before the new screen starts so onStop keeps the stream
        // running.
        EventBus.getInstance().post(null, "living_temp_pause");
        Intent intent = new Intent(this, SongActivity.class);
        intent.putExtra("ext_normal", roomData);
        startActivity(intent);
    }

	private void openFansRank() {
		EventBus.getInstance().post(null, "living_temp_pause");
		Intent intent = new Intent(this, AnchorFansRankActivity.class);
		intent.putExtra("userID", roomData.liveInfo.uid);
		startActivity(intent);
	}

    // 主播信息
    private void openPersonInfo() {
        // No "living_temp_pause" is posted here, so onStop sends "video_stop" when this screen is
        // covered.
        Intent intent = new Intent(this, NewPersonInfoActivity.class);
        intent.putExtra("userID", roomData.liveInfo.uid);
        startActivity(intent);
    }

    // 赠送元宝
    private void sendIngot() {
        // A user without an auth key is told to log in, a user with no ingots gets a toast, and
        // only the third case sends the request; its reply arrives as "send_ingot_result".
        UserInfo2 user = MvApplication.getInstance().getCurrentUser();
        if (!user.hasAuthKey()) {        // 未登陆
			showToastRes(R.string.promt_send_ingot_error_no_login);
        } else if (user.intIngot <= 0) {       // 元宝不足
			showToastRes(R.string.promt_send_ingot_error_no_ingot);
        } else {                        // 赠送元宝
            ApiCalls.sendIngot(roomData.liveInfo.roomId, user.uid,
                    user.authKey, new Command() {
                        @Override
                        public void execute() {
                            EventBus.getInstance().post(getResult(), "send_ingot_result");
                        }
                    });
        }
    }

    // 跳转登录
    private void hideInputPanels() {
        // Playback is kept through the login screen by the pause event; onActivityResult reloads
        // the room when it gets request code 1 with result 1001.
        EventBus.getInstance().post(null, "living_temp_pause");
        IntentHelper.startLoginForResult(this);

        if (giftDialog != null && giftDialog.isShowing())
            giftDialog.dismissIfShowing();
    }

    // 刷新当前页 清空数据 重新加载
    private void refreshRoom() {
		// Chat lists and target lists are cleared first; initTargets rebuilds the targets when the
		// new room data arrives through loadRoomInfo.
		hideFaceGrid();
        dismissChatPanel();

        showBufferLoading();
        publicMessages.clear();
        privateMessages.clear();
        publicAdapter.notifyDataSetChanged();
        privateAdapter.notifyDataSetChanged();
        sendToList.clear();
        sayToList.clear();
		EventBus.getInstance().post(null, "living_room_refresh");
		loadRoomInfo();
    }

    // 发送礼物   区分一般礼物与库存
    private void sendGift() {
        // Checks run in order: logged in, dialog open, a gift selected, enough stock for a stored
        // gift, enough assets for a bought gift; the first failing check shows its toast and
        // stops.
        if (!hasLoginToken()) {
            hideInputPanels();
        } else {
            if (giftDialog != null && giftDialog.isShowing()) {
                if (giftDialog.adapter.selectedGift == null) {
                    showToastRes(R.string.promt_unselected_gift);
                    return;
                }

                // The count comes from giftTarget, not from the dialog; it is the entry last
                // chosen with "select_gift_numb".
                int count = (Integer) giftTarget.value;
                if (giftDialog.adapter.selectedGift.giftType == GiftType.store &&
                        giftDialog.adapter.selectedGift.count < count) {
                    showToastRes(R.string.promt_store_no_more);
                    return;
                }
                // The count is widened to long before it is multiplied by the price: with price 50
                // and count 10 the user needs total assets of at least 500.
                if (giftDialog.adapter.selectedGift.giftType == GiftType.gift &&
                        MvApplication.getInstance().getCurrentUser().getTotalAssets() <
                        (Long.parseLong(""+count) * giftDialog.adapter.selectedGift.price)) {
                    showToastRes(R.string.promt_coin_no_rich);
                    return;
                }

                // The recipient is sendToTarget, which initTargets sets to the anchor and later
                // selections change.
                UserInfo2 private2 = (UserInfo2) sendToTarget.value;
				RequestParams params = new RequestParams();
                params.setAuthKey(MvApplication.getInstance().getCurrentUser().authKey);
                params.setCount(count);
                params.setUid(MvApplication.getInstance().getCurrentUser().uid);
                params.setRid(roomData.liveInfo.roomId);
                params.setToUid(private2.uid);

                // The event name chosen here decides which branch of onEventReceived handles the
                // reply: stored gifts update package counts, bought gifts update coin balances.
                final String action;
                if (giftDialog.adapter.selectedGift.giftType == GiftType.store) {
                    params.setIsPackage(1);
                    params.setPackType(giftDialog.adapter.selectedGift.type);
                    params.setGid(giftDialog.adapter.selectedGift.gid);
                    action = "Send_store_result";
                } else {
                    params.setIsPackage(0);
                    params.setPackType(0);
                    params.setGid(giftDialog.adapter.selectedGift.gid);
                    action = "Send_Gift_result";
                }
                Logger.logWarn(TAG, "送礼物数量:" + count);
                ApiCalls.sendGift(params, new Command() {
                    @Override
                    public void execute() {
                        EventBus.getInstance().post(getResult(), action);
                    }
                });

                // The dialog closes as soon as the request is sent; the result comes back later as
                // an event.
                if (giftDialog != null && giftDialog.isShowing()) {
                    giftDialog.dismissIfShowing();
                }
            }
        }
    }

	/**
	 * Closes one layer per call, the keyboard first and the face grid only if the keyboard was
	 * hidden; returning true lets onBackPressed consume the back press.
	 */
	private boolean hideFaceGrid() {
		if (keyboardLayout.keyboardState == KEYBOARD_SHOWN) {
			setKeyboardVisible(false);
			return true;
		}

		if (faceGridView.getVisibility() == View.VISIBLE) {
			faceGridView.setVisibility(View.GONE);
			return true;
		}

		return false;
	}

    // 发送聊天消息
    private void sendChatMessage() {
		// Checks run in order: login, ban, send rate, private-chat level, empty text, length; any
		// failure shows a toast and nothing is sent.
		String message = inputEdit.getText().toString();

        if (!hasLoginToken()) {            // 登陆
            hideInputPanels();
        }
        else if (isBanned()) {             // 禁言
            showToastRes(R.string.promt_disable_send_msg);
        }
        else if (!isSendingTooFast()) {    // 发送频率检查
            if (chatMode == CHAT_MODE_PRIVATE) {       // 私聊
                if (!checkPrivateChatLevel()) {
                    return;
                }
            }

            // isBlank rejects empty and whitespace-only text before the length check.
            if (StringUtil.isBlank(message)) {
				showToastRes(R.string.promt_content_is_empty);
            } else if (!setMessageLengthLimit(message)) {
				hideKeyboard();
				// The request carries the URL-encoded text, while the local copy built below is
				// decoded again for display.
				String content = UrlUtil.encodeUrl(message);
				SendMessageRequest request = new SendMessageRequest();
				request.setRid(roomData.liveInfo.roomId);
				request.setMessage(content);
				request.setUuid(UrlUtil.randomId());
				request.setUserInfo(MvApplication.getInstance().getCurrentUser());

				// A null target value means everyone, sent as public with toUid 0; a person gets a
				// private message in private mode, otherwise a public message addressed to them.
				if (sayToTarget.value == null) {          // 发送全体
					request.setToUid(0);
					request.setChatType(TYPE_PUBLIC);
				} else {                               // 发送给 某人
					request.setToUserInfo((UserInfo2) sayToTarget.value);
					if (chatMode == CHAT_MODE_PRIVATE) {
						request.setChatType(TYPE_PRIVATE);
					} else {
						request.setChatType(TYPE_PUBLIC_TO);
					}
				}

				// The message is shown locally at once with SENDING status and stored in IntCache
				// under its uuid, so the entry can be looked up by that uuid later.
				ChatMessage msg = new ChatMessage(CHAT_MESSAGE);
				msg.isMine = true;
				msg.sendStatus = SendStatus.SENDING;
				msg.userInfo = request.toMessageInfo();
				IntCache.getInstance().addItem(msg.userInfo.uuid, msg);
				msg.userInfo.message = UrlUtil.decodeUrl(msg.userInfo.message);
				handleChatMessage(msg);

				// No callback is passed, so no result event comes back for this request.
				ApiCalls.sendMessage(request, null);

				// Recorded only after a send, so failed checks do not restart the 10 second
				// interval.
				lastSendTime = System.currentTimeMillis();
				inputEdit.setText("");
				KeyboardUtils.hideKeyboard(this);
			}
		}
    }

    /**
     * Returns true when it closed the keyboard or the face grid; when neither was open it still
     * asks the keyboard to hide and returns false, which tells btnClick to open the panels.
     */
    private boolean hideKeyboard() {
		if (keyboardLayout.keyboardState == KEYBOARD_SHOWN) {
			KeyboardUtils.hideKeyboard(this);
			return true;
		}

		if (faceGridView.getVisibility() == View.VISIBLE) {
			faceGridView.setVisibility(View.GONE);
			return true;
		}

		KeyboardUtils.hideKeyboard(this);
		return false;
	}

    /**
     * Any positive remaining time counts as banned.
     */
    private boolean isBanned() {
        return banSeconds > 0;
    }

    // 是否有私聊权限
    private boolean checkPrivateChatLevel() {
        // Private chat needs a wealth level of at least 4; lower levels get a toast and a false
        // return.
        if (UserLevels.wealthLevelOf(MvApplication.getInstance().getCurrentUser().wealth) < 4) {
            showToastRes(R.string.promt_send_priv_msg_limit);
            return false;
        }

        return true;
    }

    // 是否太过于频繁发送消息
    private boolean isSendingTooFast() {
		// Only users below wealth level 2 are limited, and only after a first send: such a user
		// sending 6 seconds after the previous message is blocked, while one sending after 10
		// seconds is not.
		if (lastSendTime != 0 &&
				UserLevels.wealthLevelOf(MvApplication.getInstance().getCurrentUser().wealth) < 2 &&
				System.currentTimeMillis() - lastSendTime < 10 * 1000) {
			showToastRes(R.string.promt_send_msg_interval_limit);
			return true;
		}
		return false;
    }

    /**
     * True when the current uid is outside the RangeCheck limit.
     */
    private boolean hasLoginToken() {
        return !RangeCheck.isWithinLimit(MvApplication.getInstance().getCurrentUser().uid);
    }

    /**
     * Cleanup order: bus unregister, panels, the three timers, pending handler messages, then the
     * service; the leaving flag makes repeated calls do nothing.
     */
    private void leaveRoom() {
        if (!leaving) {
            leaving = true;
            EventBus.getInstance().unregister(this);
            dismissAllPanels();
            cancelBanTimer();
            cancelNoticeTimer();
            stopGiftPkgTimer();
            if (handler.hasMessages(MSG_HIDE_PANEL)) {
                handler.removeMessages(MSG_HIDE_PANEL);
            }
            if (handler.hasMessages(MSG_HIDE_NORMAL_GIFT)) {
                handler.removeMessages(MSG_HIDE_NORMAL_GIFT);
            }
            stopService(new Intent(this, LivingService.class));
            System.gc();
        }
    }

	/**
	 * Dismisses every popup that is showing; the report popup is not part of this set.
	 */
	private void dismissAllPanels() {
		if (giftDialog != null && giftDialog.isShowing()) {
			giftDialog.dismissIfShowing();
		}
		if (personDialog != null && personDialog.isShowing()) {
			personDialog.dismiss();
		}
		if (anchorDialog != null && anchorDialog.isShowing()) {
			anchorDialog.dismiss();
		}
		if (chatPanelDialog != null && chatPanelDialog.isShowing()) {
			chatPanelDialog.dismiss();
		}
	}

    /**
     * Resets the overlay to the video loading state with the progress bar visible.
     */
    private void showBufferLoading() {
        bufferLayout.setVisibility(View.VISIBLE);
        bufferBar.setVisibility(View.VISIBLE);
        bufferLogo.setVisibility(View.VISIBLE);
        bufferLogo.setImageResource(R.drawable.ic_video_logo);
        bufferState.setVisibility(View.VISIBLE);
		bufferState.setText(R.string.promt_vedio_load);
    }

    /** 0: 音频模式 1: 视频加载中 其他: 未开播 */
    private void setBufferMode(int mode) {
        // Mode 0 leaves videoView's visibility untouched; every other value other than 1 gets the
        // not-live text.
        bufferLayout.setVisibility(View.VISIBLE);
        bufferLogo.setVisibility(View.VISIBLE);
        bufferState.setVisibility(View.VISIBLE);
        if (mode == 0) {
            bufferBar.setVisibility(View.GONE);
            bufferLogo.setImageResource(R.drawable.ic_audio);
            bufferState.setText(R.string.audio_mode);
        } else if (1 == mode) {
            bufferLogo.setImageResource(R.drawable.ic_video_logo);
            bufferBar.setVisibility(View.VISIBLE);
            bufferState.setText(R.string.promt_vedio_load);
            videoView.setVisibility(View.VISIBLE);
        } else {
            bufferLogo.setImageResource(R.drawable.ic_video_logo);
            bufferBar.setVisibility(View.VISIBLE);
            bufferState.setText(R.string.promt_vedio_no);
            videoView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * The rank tab's checked state is not changed here; chatMode is stored last, after the page,
	 * cursor and private-toggle icon have been updated.
	 */
	private void switchChatTab(int chatMode) {
		if (chatMode == CHAT_MODE_PUBLIC) {
			publicChatCtv.setChecked(true);
			privateChatCtv.setChecked(false);
			viewerTab.setChecked(false);
			moreTab.setChecked(false);
			viewPager.setCurrentItem(0);
			moveCursorTo(0);
			selectPrivateIv.setImageResource(R.drawable.room_gift_talkpri_checkbtn);
		} else {
			publicChatCtv.setChecked(false);
			privateChatCtv.setChecked(true);
			viewerTab.setChecked(false);
            moreTab.setChecked(false);

			viewPager.setCurrentItem(1);
			moveCursorTo(1);
			selectPrivateIv.setImageResource(R.drawable.room_gift_talkpri_checkbtn_on);
		}
		this.chatMode = chatMode;
	}

    /**
     * The marquee view shows the styled text.
     */
    private void showMarquee(SpannableStringBuilder m) {
        marquee.addText(m);
    }

    /**
     * Success path: parse the room, show live or not-live state, build chat targets, start the ban
     * and viewer timers, restart the service with the play data, replay default messages, then
     * load the view data and ingots after 500 ms and fetch gift packages.
     */
    private void handleRoomData(Result result) {
        Logger.logWarn(TAG, "handle the living room date");
        refreshUi();
        Logger.logWarn(TAG,"cancel the dialog");

        if (ResponseChecker.isSuccessCode(result)) {
            Logger.logWarn(TAG,"加载数据成功");
            ApiResult r = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(r)) {
				roomData = new LiveRoomInfo(r.getData());
				// Passes the anchor's avatar and userNum fields to the application object.
				MvApplication.getInstance().setServerAddress(roomData.liveInfo.avatar, roomData.liveInfo.userNum);
				MvApplication.getInstance().isEnabled = false;
				// openStatic equal to 1 shows the loading overlay; any other value shows the
				// not-live overlay through setBufferMode(2).
				if (roomData.liveInfo.openStatic == 1) {
					showBufferLoading();
					noticeTv.setText(R.string.string_room_living_notice);
				} else {
					noticeTv.setText(R.string.string_room_not_living_notice);
					setBufferMode(2);
				}
				initTargets(roomData.liveInfo);
                startBanCountdown();
                startNoticeTimer();

                // The service was already started in onCreate without extras; this start delivers
                // the room data as "play_data".
                Intent intent = new Intent(this, LivingService.class);
                intent.putExtra("play_data", roomData);
                startService(intent);
                sendDefaultMessages();

                sendIngotTv.setText(""+MvApplication.getInstance().getCurrentUser().intIngot);
                // initViewData and loadIngotData run 500 ms later on the handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initViewData();
                        loadIngotData();
                    }
                }, 500);

                showChatPanel();
                Logger.logWarn(TAG, "进行在线礼包信息计时");
                loadGiftPackages();
            } else {
				refreshUi();
                Logger.logWarn(TAG,"数据错误："+r.code);
				// Each server error code shows the server's desc in a dialog whose confirm
				// finishes the activity.
				if (r.code == 101) {
					showMessageDialog("" + r.desc);
				} else if (r.code == 102) {
					showMessageDialog("" + r.desc);
				} else if (r.code == 103) {
					showMessageDialog("" + r.desc);
				} else if (r.code == 104) {
					showMessageDialog("" + r.desc);
				} else {
                    showMessageDialog("" + r.desc);
                }
            }
        } else {
            Logger.logWarn(TAG,"加载数据失败");
            refreshUi();
            // A transport failure shows the generic load-failure text with the same finishing
            // dialog.
            showMessageDialog(getString(R.string.promt_load_fail));
        }
    }

    // 在主线程关闭加载框
    private void refreshUi() {
        // Posted with runOnUiThread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

	// 第0项为“所有人”，从第1项开始查重
	private void addSayTarget(KeyValue s) {
		// Index 0 is skipped because its value is null and the uid cast would throw; a uid already
		// present leaves the list unchanged.
		for (int i=1; i<sayToList.size(); i++) {
			if (((UserInfo2) sayToList.get(i).value).uid == ((UserInfo2) s.value).uid) {
				return;
			}
		}
		sayToList.add(s);
	}

	/**
	 * Every entry here has a UserInfo2 value, so the scan starts at index 0.
	 */
	private void addPrivateTarget(KeyValue s) {
		for (int i=0; i<sendToList.size(); i++) {
			if (((UserInfo2) sendToList.get(i).value).uid == ((UserInfo2) s.value).uid) {
				return;
			}
		}
		sendToList.add(s);
	}

    /**
     * Both lists are cleared first so a room refresh does not keep old targets; sendToTarget and
     * sayToTarget are reset to index 0, the anchor and everyone respectively.
     */
    private void initTargets(RoomInfo roomInfo) {
        sendToList.clear();
        sayToList.clear();
		sendToList.add(new KeyValue(roomInfo.nickname, roomInfo.toUserInfo()));
		sendToTarget = sendToList.get(0);
		// 添加“所有人”，这个选项只存在说话的对象中
		sayToList.add(new KeyValue(getString(R.string.all_person), null));
		sayToList.add(new KeyValue(getString(R.string.anchor), roomInfo.toUserInfo()));
		sayToTarget = sayToList.get(0);
		// 默认对所有人说话
		setToggleText(sayToTarget.key);
	}

	// 禁言
	private void banUser(UserInfo2 targetUser) {
		// Refused for a logged-out user, for oneself, for the anchor and for a target with
		// managerLevel 1000; the VIP rules below are checked only after these.
		final UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		if (!user.hasAuthKey()) {
			showToastRes(R.string.promt_ban_error_no_login);
			return;
		}
		if (targetUser.uid == user.uid) {
			showToastRes(R.string.promt_ban_error_self);
			return;
		}
		if (targetUser.uid == roomData.liveInfo.uid) {
			showToastRes(R.string.promt_ban_error_anchor);
			return;
		}
		if (targetUser.managerLevel == 1000) {
			showToastRes(R.string.promt_ban_error_super_manager);
			return;
		}
		// The caller's level is computed from credit and only used by the vipType 2 rule.
		int user_level = UserLevels.anchorLevelOf(user.credit);

		// An expired VIP target (isExpire 1) of type 1 can only be banned by the anchor or a
		// caller with managerLevel 1000 or higher; for type 2 the anchor also needs level 15, so
		// an anchor at level 12 is refused.
		if (targetUser.vipType == 1) {
			if (targetUser.isExpire == 1) {
				if (roomData.liveInfo.uid != user.uid && user.managerLevel < 1000) {
					showToastRes(R.string.promt_ban_error_ta);
					return;
				}
			}
		} else if (targetUser.vipType == 2) {
			if (targetUser.isExpire == 1) {
				if ((roomData.liveInfo.uid != user.uid && user.managerLevel < 1000) ||
						(roomData.liveInfo.uid == user.uid && user_level < 15)) {
					showToastRes(R.string.promt_ban_error_ta);
					return;
				}
			}
		}

		// The reply of both ban and kick requests goes to showOperateResult.
		GiftSendParams params = new GiftSendParams();
		params.setAuthKey(user.authKey);
		params.setType("banuser");		// 要执行的操作 banuser：禁言用户 kickuser：将用户踢出直播间
		params.setRid(roomData.liveInfo.roomId);
		params.setToNickname(targetUser.nickname);	// 被操作者用户名
		params.setToUid(targetUser.uid);	    // 被操作者uid
		params.setUid(user.uid);
		ApiCalls.sendLiveOperateUser(params, new Command() {
			@Override
			public void execute() {
				showOperateResult(getResult());
			}
		});
	}

	// 踢出房间
	private void kickUser(UserInfo2 targetUser) {
		final UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		// Same checks as banUser, except that an anchor needs only level 5 for an expired vipType
		// 2 target.
		int user_level = UserLevels.anchorLevelOf(user.credit);
		if (!user.hasAuthKey()) {
			showToastRes(R.string.promt_kick_out_error_no_login);
			return;
		}
		if (targetUser.uid == user.uid) {
			showToastRes(R.string.promt_kick_out_error_self);
			return;
		}
		if (targetUser.uid == roomData.liveInfo.uid) {
			showToastRes(R.string.promt_kick_out_error_anchor);
			return;
		}
		if (targetUser.managerLevel == 1000) {
			showToastRes(R.string.promt_kick_out_error_super_manager);
			return;
		}

		// With vipType 1 and isExpire 1, a caller who is neither the anchor nor at managerLevel
		// 1000 gets the refusal toast.
		if (targetUser.vipType == 1) {
			if (targetUser.isExpire == 1) {
				if (roomData.liveInfo.uid != user.uid && user.managerLevel < 1000) {
					showToastRes(R.string.promt_kick_out_error_ta);
					return;
				}
			}
		} else if (targetUser.vipType == 2) {
			if (targetUser.isExpire == 1) {
				if ((roomData.liveInfo.uid != user.uid && user.managerLevel < 1000) ||
						(roomData.liveInfo.uid == user.uid && user_level < 5)) {
					showToastRes(R.string.promt_kick_out_error_ta);
					return;
				}
			}
		}

		GiftSendParams params = new GiftSendParams();
		params.setAuthKey(user.authKey);
		params.setType("kickuser");
		params.setRid(roomData.liveInfo.roomId);
		params.setToNickname(targetUser.nickname);
		params.setToUid(targetUser.uid);
		params.setUid(user.uid);
		ApiCalls.sendLiveOperateUser(params, new Command() {
			@Override
			public void execute() {
				showOperateResult(getResult());
			}
		});
	}

	// 禁言、踢人的操作结果
	private void showOperateResult(Result result) {
		// The server's desc is shown whenever the transport succeeded, whether the server accepted
		// the action or not.
		if (ResponseChecker.isSuccessCode(result)) {
			showToast("" + ((ApiResult) result.data).desc);
		} else {
			showToastRes(R.string.promt_net_error);
		}
	}

    // 处理收到的消息
    private void handleChatMessage(ChatMessage msg) {
        // Chat messages are sorted by cmcType; enter, danmaku and into messages all go to the
        // public list, and some of them also go to the marquee.
        if (msg.type == CHAT_MESSAGE) {

            switch(msg.userInfo.cmcType) {
                case TYPE_PUBLIC:	// 公聊
                case TYPE_PUBLIC_TO:
                    addPublicMessage(msg);
                    break;
                case TYPE_PRIVATE:	// 私聊
					// The blinking hint appears only when the current user sent or receives the
					// message and the private tab is not open; the message is added to the private
					// list in every case.
					if ((msg.userInfo.uid == MvApplication.getInstance().getCurrentUser().uid
                            || msg.userInfo.toUid == MvApplication.getInstance().getCurrentUser().uid)) {
						if (viewPager.getCurrentItem() != TAB_PRIVATE_CHAT) {
                            privateChatHint.setVisibility(View.VISIBLE);
                            hintAnimation.start();
						}
					}
                    addPrivateMessage(msg);
                    break;
            }
        }
        // 有新观众进入房间
        else if (msg.type == ENTER_MESSAGE) {
            addPublicMessage(msg);
            refreshViewerCount();
        }
        // 弹幕消息
        else if (msg.type == DANMU_MESSAGE) {
            // seatId is 1-based, so seat 1 updates index 0 of the seats list; the nickname arrives
            // URL-encoded.
            if (msg.userInfo3.ifType.equals("SendCosyseat")) {	// 抢座
				UserInfo3 msgUser = msg.userInfo3;
                GiftRankItem item = (GiftRankItem) roomData.otherInfo.seats.get(msgUser.seatId - 1);
                item.nickname = URLDecoder.decode("" + msgUser.nickname);
                item.count = msgUser.count;
                item.uid = msgUser.uid;
                item.avatar = msgUser.avatar;
                if (anchorDialog != null && anchorDialog.isShowing())
					anchorDialog.bindInfo(roomData);
            }
            addPublicMessage(msg);

            // 指定类型的消息 同时以走马灯显示
            if (MessageTypes.isChatMessageType(msg.userInfo3.ifType)) {
                // Only danmaku types accepted by MessageTypes also scroll in the marquee; INTO
                // messages below always do.
                showMarquee(ChatMessageFormatter.formatChatMessage(this, msg));
            }
        }
        else if (msg.type == INTO_MESSAGE) {
            addPublicMessage(msg);
            showMarquee(ChatMessageFormatter.formatChatMessage(this, msg));
        }
    }

    private void addPublicMessage(ChatMessage msg) {
        // Once the list holds more than 200 entries, the 8 oldest are removed in one go: 201
        // entries drop to 193 and then grow to 194 with the new message.
        if (publicMessages.size() > 200) {
            publicMessages.remove(0);
            publicMessages.remove(0);
            publicMessages.remove(0);
            publicMessages.remove(0);
            publicMessages.remove(0);
            publicMessages.remove(0);
            publicMessages.remove(0);
            publicMessages.remove(0);
        }
        publicMessages.add(msg);
        publicAdapter.notifyDataSetChanged();
    }

    private void addPrivateMessage(ChatMessage msg) {
        // Removes one old entry per add once the list holds more than 200, so it stays near 201.
        if (privateMessages.size() > 200) {
            privateMessages.remove(0);
        }
        privateMessages.add(msg);
        privateAdapter.notifyDataSetChanged();
    }

	/**
	 * Acts only on a state change: showing needs the keyboard hidden, hiding needs it shown; after
	 * hiding, both adapters are told to redraw.
	 */
	private void setKeyboardVisible(boolean visible) {
		if (visible) {
			if (keyboardLayout.keyboardState == KEYBOARD_HIDDEN) {
				KeyboardUtils.toggleKeyboard(visible, this, inputEdit);
			}
		} else {
			if (keyboardLayout.keyboardState == KEYBOARD_SHOWN) {
				KeyboardUtils.hideKeyboard(this);
				publicAdapter.notifyDataSetChanged();
				privateAdapter.notifyDataSetChanged();
			}
		}
	}

    // 消息超长时提示并返回 true
    private boolean setMessageLengthLimit(String input) {
        // Returns true when the message is too long: 25 characters for wealth level below 2, 70
        // otherwise, so a 30 character message from a level 1 user is refused.
        if (UserLevels.wealthLevelOf(MvApplication.getInstance().getCurrentUser().wealth) < 2) {
            if (input.length() > 25) {
                showToastRes(R.string.promt_send_msg_length_limit);
                return true;
            }
        } else {
            if (input.length() > 70) {
                showToastRes(R.string.promt_send_msg_total_length_limit);
                return true;
            }
        }

        return false;
    }

    /**
     * Offsets are relative to the cursor's own width, so moving from tab 0 to tab 3 slides it
     * three widths; fillAfter keeps it at the end point and cursorX becomes the start of the next
     * move.
     */
    private void moveCursorTo(int distance) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, cursorX, Animation.RELATIVE_TO_SELF, distance, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0);
        cursorX = distance;
        anim.setFillAfter(true);
        anim.setDuration(100);
        cursorIv.startAnimation(anim);
    }

    /**
     * Hides the whole overlay, which hides the progress bar, logo and text with it.
     */
    private void hideBufferLoading() {
        bufferLayout.setVisibility(View.GONE);
    }

	// 改变观众列表数据
	private void refreshViewerCount() {
		// The header shows num from ResourceCache.nextRandom, and the footer shows num minus the
		// size of giftList: 120 and 20 entries give 100.
		Logger.logWarn(TAG, "改变观众列表数据");
		int num = ResourceCache.getInstance().nextRandom();
		viewerTab.setText(String.format(getString(R.string.viewer_numb), ""+num));
		viewerPager.footerText.setText(
				String.format(getString(R.string.vistor_numb),
						"" + (num - ResourceCache.getInstance().giftList.size())));
		viewerPager.adapter.notifyDataSetChanged();
		Logger.logWarn(TAG, "改变观众列表成功");
	}

    /**
     * The first run is 10 minutes after scheduling, then every 10 minutes; loadViewers runs on the
     * Timer thread and its reply comes back as a bus event.
     */
    private void startNoticeTimer() {
        cancelNoticeTimer();
        noticeTimer = new Timer();
        noticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 定时刷新观众列表
                loadViewers();
            }
        }, 10 * 60 * 1000, 10 * 60 * 1000);
    }

    private void cancelNoticeTimer() {
        if (noticeTimer != null) {
            noticeTimer.cancel();
            noticeTimer = null;
        }
    }

    /**
     * The first tick runs at once and then every second, each under the activity lock; with
     * banSeconds 3, ticks at 0, 1 and 2 s count down to 0 and the tick at 3 s cancels the timer.
     */
    private void startBanTimer() {
        cancelBanTimer();
        banTimer = new Timer();
        banTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (LivingRoomActivity.this) {
                    if (banSeconds > 0) {
                        banSeconds -= 1;
                    } else {
                        cancelBanTimer();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Called from event handlers and from the ban Timer's own task when the count reaches zero.
     */
    final void cancelBanTimer() {
        if (banTimer != null) {
            banTimer.cancel();
            banTimer = null;
        }
    }

    /**
     * 发送进入房间后收到的默认信息
     */
    private void sendDefaultMessages() {
        // Publicity lines become system danmaku messages and whisper lines become private messages
        // from the anchor to the current user; both are posted as "receive_message" so they go
        // through the same handleChatMessage path as server messages.
        Logger.logWarn(TAG, "发送默认消息");
        for (int i=0; i<roomData.otherInfo.publicity.size(); i++) {
            ChatMessage msg = new ChatMessage(DANMU_MESSAGE);
			UserInfo3 userInfo3 = new UserInfo3(null);
            userInfo3.ifType = "system_msg";
            userInfo3.content = (String) roomData.otherInfo.publicity.get(i);
            msg.userInfo3 = userInfo3;

			Logger.logWarn(TAG, "发送默认消息1-"+i);
			EventBus.getInstance().post(msg, "receive_message");
		}

		for (int i=0; i<roomData.otherInfo.whisper.size(); i++) {
			ChatMessage msg = new ChatMessage(CHAT_MESSAGE);
			UserInfo userInfo = new UserInfo();
			userInfo.cmcType = TYPE_PRIVATE;
			userInfo.setUserInfo(roomData.liveInfo.toUserInfo());
			userInfo.setToUserInfo(MvApplication.getInstance().getCurrentUser());
			userInfo.message = (String) roomData.otherInfo.whisper.get(i);
			msg.userInfo = userInfo;

			Logger.logWarn(TAG, "发送默认消息2-"+i);
			EventBus.getInstance().post(msg, "receive_message");
		}
    }

	/**
	 * Called 500 ms after room data arrives, because it reads roomData.
	 */
	final void initViewData() {
		// 刷新界面
		Logger.logWarn(TAG, "initviewdate");
		rankPanel.setChannel(roomData);								// 更新今日榜数据
        initFaceGrid();
        loadViewers();
	}

	/**
	 * The reply comes back as "get_user_list_result"; the notice timer calls this again every 10
	 * minutes.
	 */
	private void loadViewers() {
		Logger.logWarn(TAG,"获取观众列表");
		ApiCalls.listLiveUsers(roomData.liveInfo.roomId, new Command() {
			@Override
			public void execute() {
				EventBus.getInstance().post(getResult(), "get_user_list_result");
			}
		});
	}

	/**
	 * Only logged-in users have gift packages; the reply builds the package list in
	 * handleGiftPkgData.
	 */
	private void loadGiftPackages() {
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		if (user.hasAuthKey()) {
			Logger.logWarn(TAG, "用户已登陆，获取在线礼包数据");
			VideoApi.claimLoginTimeGift(user.uid, user.authKey, new Command() {
				@Override
				public void execute() {
					handleGiftPkgData(getResult());
				}
			});
		} else {
			Logger.logWarn(TAG, "用户为登陆");
		}
	}

	/**
	 * Runs each second at a fixed rate: while the current package has time left it posts a tick
	 * and subtracts 1000 ms; with 3000 ms left, three ticks reach 0 and the fourth calls
	 * refreshGiftPkg; with no current package the timer stops itself.
	 */
	private void startGiftPkgTimer() {
		stopGiftPkgTimer();
		giftPkgTimer = new Timer();
		giftPkgTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (currentGiftPkg == null) {
					stopGiftPkgTimer();
				} else if (currentGiftPkg.duration > 0) {
					handler.sendEmptyMessage(MSG_GIFT_PKG_TICK);
					currentGiftPkg.duration -= 1000;
				} else {
					refreshGiftPkg();
				}
			}
		}, 0, 1000);
	}

	private void stopGiftPkgTimer() {
		if (giftPkgTimer != null) {
			giftPkgTimer.cancel();
			giftPkgTimer = null;
		}
	}

	/**
	 * The timer is stopped before the claim request so the countdown does not keep firing while
	 * the reply is pending; the package is identified by its colorName.
	 */
	final void refreshGiftPkg() {
		// 停止之前的倒计时
		stopGiftPkgTimer();

		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		VideoApi.queryLoginTimeGift(user.uid, user.authKey, currentGiftPkg.colorName, new Command() {
			@Override
			public void execute() {
				handleGiftPkgClaim(getResult());
			}
		});
	}

	/**
	 * Reloads the user's stored gifts after a claim; handleStoreGiftData replaces the package
	 * list.
	 */
	private void fetchOnlineInfo() {
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		VideoApi.getUserPackage(user.uid, user.authKey, new Command() {
			@Override
			public void execute() {
				handleStoreGiftData(getResult());
			}
		});
	}

	/**
	 * Moves to the next package in the chain and restarts the countdown; at the end of the chain
	 * the countdown text is hidden.
	 */
	final void switchToNextGiftPkg() {
		if (currentGiftPkg.next != null) {
			currentGiftPkg = currentGiftPkg.next;
			startGiftPkgTimer();
			giftPkgInfoTv.setTextColor(currentGiftPkg.color);
		}
		else {
			currentGiftPkg = null;
			giftPkgInfoTv.setVisibility(View.INVISIBLE);
		}
	}

    /**
     * 用户进入房间
     */
    private void sendEnterMessage() {
        // The user's own entry goes through the bus like any server message; if the user has a
        // prop, a NormalGift for it is queued through "show_noraml_gift_anim" as well.
        Logger.logWarn(TAG, "构造用户自己进入房间信息");
		ChatMessage msg = new ChatMessage(ENTER_MESSAGE);
		RoomEnterInfo roomEnterInfo = new RoomEnterInfo(null);
        roomEnterInfo.applyRoomState(MvApplication.getInstance().getCurrentUser());
        roomEnterInfo.aType = "android";
        msg.roomEnterInfo = roomEnterInfo;
        EventBus.getInstance().post(msg, "receive_message");
		Logger.logWarn(TAG, "发送得到自己进入房间信息观察者主题信息");

        if (roomEnterInfo.hasProp()) {
            Logger.logWarn(TAG, "用户有座驾");
			NormalGift carGift = new NormalGift((byte) 1, roomEnterInfo.propId, 1, 103);
			Logger.logWarn(TAG, "发送显示普通礼物动画观察者主题信息，用于显示此座驾动画");
            EventBus.getInstance().post(carGift, "show_noraml_gift_anim");
        }
    }

	/**
	 * Runs on the UI thread for the messages posted by the Timer tasks and the delayed sends in
	 * this activity.
	 */
	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_GIFT_PKG_TICK:
				giftPkgInfoTv.setText(getString(R.string.gift_pkg_info, ""+currentGiftPkg.name,
						TimeUtils.formatDuration(currentGiftPkg.duration / 1000)));
				break;
			case MSG_HIDE_PANEL:
				if (isChatPanelShowing()) {
					dismissChatPanel();
				}
				break;
			case MSG_HIDE_NORMAL_GIFT:
				normalGiftView.setVisibility(View.GONE);
				normalGiftShowing = false;
				playNormalGiftAnim();
				break;
			default:
				break;
		}
	}

    /**
     * 播放礼物动画
     */
    private void playNormalGiftAnim() {
        // A gift is drawn from the drawable resource "gif_" + giftId when one exists, otherwise
        // from the cached file listed in giftAnimResMap; when neither is found the method calls
        // itself to try the next gift, which ends once the queue is empty.
        Logger.logWarn(TAG, "显示普通礼物动画");
        if (!normalGiftShowing) {
			NormalGift gift = pollNormalGift();
            if (gift != null) {
                // getDrawableId returns 0 when no resource matches, which sends the gift to the
                // cached-file branch.
                int res = ResourceUtils.getDrawableId("gif_" + gift.giftId);
                if (res != 0) {
                    normalGiftShowing = true;
                    normalGiftView.setMovieResource(res);
                    ViewGroup.LayoutParams params = normalGiftView.getLayoutParams();
                    normalGiftMovie = normalGiftView.getMovie();
                    int h = normalGiftMovie.height();
                    int w = normalGiftMovie.width();
                    int x = ScreenUtil.getScreenWidth(this);
                    // showType 101 makes the view twice the movie's width, 102 two thirds of the
                    // screen width, and any other value the full screen width.
                    if (gift.showType == 101) {
                        x = w * 2;
                    } else if (gift.showType == 102) {
                        x = x / 3 * 2;
                    }

                    // Height keeps the movie's aspect ratio: on a 1080 px screen with showType 102
                    // and a 300 by 200 movie, x = 1080 / 3 * 2 = 720 and height = 720 * 200 / 300
                    // = 480.
                    params.width = x;
                    params.height = x * h / w;
                    normalGiftView.setLayoutParams(params);
                    normalGiftView.setVisibility(View.VISIBLE);
                    // A GIF shorter than 3 seconds still stays up for 3000 ms before the hide
                    // message fires.
                    int duration = normalGiftMovie.duration();
                    if (duration <= 3000) {
                        duration = 3000;
                    }
                    handler.sendEmptyMessageDelayed(MSG_HIDE_NORMAL_GIFT, duration);
                } else {
					// The file comes from the image loader's cache; a gift whose file is not
					// cached is skipped, not downloaded.
					ResItem item = (ResItem) ResourceCache.getInstance().giftAnimResMap.get("" + gift.giftId);
                    if (item != null) {
                        File file = ImageLoaders.getCachedFile(item.url);
                        if (file != null && file.exists()) {
                            normalGiftShowing = true;
                            normalGiftView.setMovieResource(file);
                            ViewGroup.LayoutParams params = normalGiftView.getLayoutParams();
                            normalGiftMovie = normalGiftView.getMovie();
                            int h = normalGiftMovie.height();
                            int w = normalGiftMovie.width();
                            int x = ScreenUtil.getScreenWidth(this);
                            if (gift.showType == 101) {
                                x = w * 2;
                            } else if (gift.showType == 102) {
                                x = x / 3 * 2;
                            }

                            params.width = x;
                            params.height = x * h / w;
                            normalGiftView.setLayoutParams(params);
                            normalGiftView.setVisibility(View.VISIBLE);
                            int duration = normalGiftMovie.duration();
                            if (duration <= 3000) {
                                duration = 3000;
                            }
                            handler.sendEmptyMessageDelayed(MSG_HIDE_NORMAL_GIFT, duration);
                        }
                    }
                    // Still false only when no file was found, so the next queued gift gets a
                    // chance.
                    if (!normalGiftShowing) {
                        playNormalGiftAnim();
                    }
                }
            }
        }
    }

    // 弹出队头数据
	private NormalGift pollNormalGift() {
        // Returns null on an empty queue, which ends playNormalGiftAnim's recursion.
        if (normalGiftQueue.size() > 0) {
			return (NormalGift) normalGiftQueue.remove(0);
        }
        return null;
    }

    // 添加普通礼物数据到队列，队列较长时只保留大礼物
    private void showNormalGift(NormalGift gift) {
        // When more than 5 gifts are waiting, gifts with giftId under 30000 and count under 10 are
        // dropped: id 120 with count 1 is dropped, while the same gift with count 10 is queued.
        if (normalGiftQueue == null) {
            normalGiftQueue = new ArrayList();
        }

        if (normalGiftQueue.size() > 5) {
            if (gift.giftId < 30000 && gift.count < 10) {
                return;
            }
        }

        normalGiftQueue.add(gift);
        playNormalGiftAnim();
    }

	/**
	 * Builds the package chain from the reply and starts the countdown only when at least one
	 * package was added.
	 */
	private void handleGiftPkgData(Result r) {
        if (ResponseChecker.isSuccessCode(r)) {
            ApiResult result = (ApiResult) r.data;
            if (ResponseChecker.isSuccessResponse(result)) {
				addGiftPackage(new KeyQueue(result.getData()));
                if (currentGiftPkg != null) {
                    giftPkgInfoTv.setTextColor(currentGiftPkg.color);
					startGiftPkgTimer();
                }
            }
        }
    }

	// 礼包领取结果
	private void handleGiftPkgClaim(Result r) {
		// On success the claim dialog is shown and the chain advances once the dialog is
		// cancelled; on any failure it advances at once.
		if (ResponseChecker.isSuccessCode(r)) {
			if (ResponseChecker.isSuccessResponse((ApiResult) r.data)) {
				hideGiftPanel();
				SignInDialog dialog = DialogFactory.createOnlineRewardDialog(this, currentGiftPkg.colorTheme, null);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {
						switchToNextGiftPkg();
					}
				});
				dialog.show();
				fetchOnlineInfo();
			} else {
				switchToNextGiftPkg();
			}
		} else {
			switchToNextGiftPkg();
		}
	}

	// 库存礼物数据
	private void handleStoreGiftData(Result r) {
		// Only a non-empty array replaces roomData's package list; each entry is marked as a
		// stored gift so sendGift sends it from stock.
		if (ResponseChecker.isSuccessCode(r)) {
			ApiResult result = (ApiResult) r.data;
			if (ResponseChecker.isSuccessResponse(result)) {
				JSONArray array = JsonUtils.getDataArray(result.getData());
				if (array != null && array.length() > 0) {
					LinkedList list = new LinkedList();
					for (int i = 0; i < array.length(); i++) {
						GiftInfo gift = new GiftInfo(JsonUtils.getJsonObjectAt(array, i));
						gift.giftType = GiftType.store;
						list.add(gift);
					}
					roomData.otherInfo.packages = list;
				}
			}
		}
	}

    /**
     * Walks the queue recursively, one call per entry, skipping entries whose current state is
     * pending; new nodes are linked after lastGiftPkg, so the chain keeps the queue's order.
     */
    public void addGiftPackage(KeyQueue pkg) {
        if (pkg.hasMore()) {
            if (!pkg.isCurrentPending()) {
                if (currentGiftPkg == null) {
					currentGiftPkg = new KeyNode(pkg.currentColor());
                    lastGiftPkg = currentGiftPkg;
                } else {
					KeyNode newPkg = new KeyNode(pkg.currentColor());
                    lastGiftPkg.next = newPkg;
                    lastGiftPkg = newPkg;
                }
            }
            pkg.next();
            addGiftPackage(pkg);
        }
    }

	/**
	 * The same text is used for on and off, and the toggle is unchecked, so the label stays the
	 * same whatever state the toggle is in.
	 */
	private void setToggleText(String text) {
		selectPersonToggle.setTextOn(text);
		selectPersonToggle.setTextOff(text);
		selectPersonToggle.setChecked(false);
	}

	/**
	 * The face grid is hidden in both cases; any value other than VISIBLE hides the chat bar as
	 * GONE.
	 */
	private void setChatLayoutVisible(int visibility) {
		if (visibility == View.VISIBLE) {
			faceGridView.setVisibility(View.GONE);
			chatLayout.setVisibility(visibility);
		} else {
			faceGridView.setVisibility(View.GONE);
			chatLayout.setVisibility(View.GONE);
		}
	}

    /**
     * The first back press closes the keyboard or face grid; only when neither is open is video
     * stopped and the room left.
     */
    @Override
    public void onBackPressed() {
		if (!hideFaceGrid()) {
			EventBus.getInstance().post(null, "video_stop");
			leaveRoom();
			super.onBackPressed();
		}
    }

    /**
     * Skipped while temporarily paused or before room data exists; when video was being received,
     * the loading overlay is shown so a return starts in the loading state.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!tempPaused && roomData != null) {
            if (!leaving) {
                EventBus.getInstance().post(null, "video_stop");
            }
            if (Player.getInstance().receiveVideo) {
                showBufferLoading();
            }
        }
    }

    /**
     * The first resume and a return from a temporary pause skip "video_play"; clearing leaving
     * lets a later leaveRoom run its cleanup again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (firstResume || tempPaused) {
            firstResume = false;
        } else {
            EventBus.getInstance().post(null, "video_play");
        }
        tempPaused = false;
        leaving = false;
    }

    /**
     * leaveRoom does nothing when a back press already ran it.
     */
    @Override
    protected void onDestroy() {
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
        leaveRoom();
        super.onDestroy();
    }

    /**
     * Share login results go to the SSO handler registered for the request code; request 1 with
     * result 1001 reloads the room.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		if (requestCode == 1 && resultCode == 1001) {
			refreshRoom();
		}
	}

	/**
	 * Confirming the dialog finishes the activity.
	 */
	private void showMessageDialog(String msg) {
		DialogFactory.showExitConfirm(this,
                new IntCallback() {
                    @Override
                    public void onInt(int value) {
                        finish();
                    }
                }, 1, msg, null, false);
	}

    /**
     * The name and value arrays are paired by index, so they must be the same length; the two
     * target lists are created here because initTargets and the event handlers use them.
     */
    private void initGiftData() {
        // 礼物数量选项
        giftNames = getResources().getStringArray(R.array.gift_names);
        giftValues = getResources().getIntArray(R.array.gift_values);
        for(int i=0;i<giftNames.length;i++){
            giftValuesList.add(new KeyValue(giftNames[i], Integer.valueOf(giftValues[i])));
        }
        giftTarget = (KeyValue) giftValuesList.get(0);
        sendToList = new ArrayList<KeyValue>();
        sayToList = new ArrayList<KeyValue>();
    }

    /**
     * Landscape fills the screen and fits a 4:3 video inside it; portrait shows the video in a
     * full-width 4:3 frame.
     */
    private void adjustLayoutForOrientation() {
        ViewGroup.LayoutParams lp1 = playLayout.getLayoutParams();
        ViewGroup.LayoutParams lp3 = videoView.getLayoutParams();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			WindowUtils.setFullScreen(this, true);
			screenWidth = ScreenUtil.getScreenWidth(this);
			screenHeight = ScreenUtil.getScreenHeight(this);

            // 视频播放区域占满全屏
            lp1.width = -1;
            // -1 is MATCH_PARENT for both sizes.
            lp1.height = -1;
            playLayout.setLayoutParams(lp1);

            // 视频窗口按4:3适配屏幕
            int realHeight = screenHeight;
            int realWidth = screenWidth;
            // On a 1920 by 1080 landscape screen, width = 1080 * 4 / 3 = 1440, which fits within
            // 1920, so the video is 1440 by 1080; on a narrower screen the width is capped and the
            // height becomes width * 3 / 4.
            int width = realHeight * 4 / 3;
            int height = realWidth * 3 / 4;

            if (width <= realWidth) {
                height = realHeight;
            } else {
                width = realWidth;
            }
            lp3.width = width;
            lp3.height = height;
            videoView.setLayoutParams(lp3);

            // 全屏模式关闭聊天栏
            savedOrientation = chatLayout.getVisibility();
            // The chat bar is hidden only if it was visible; its prior state is restored on return
            // to portrait.
            if (savedOrientation == View.VISIBLE) {
                setChatLayoutVisible(View.GONE);
            }

            // 举报界面关闭
            if (reportDialog != null && reportDialog.isShowing()) {
                reportDialog.dismiss();
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowUtils.setFullScreen(this, false);
			screenWidth = ScreenUtil.getScreenWidth(this);
			screenHeight = ScreenUtil.getScreenHeight(this);

            // 视频播放固定4:3框
            int wi = screenWidth;
            // Dividing before multiplying truncates: a 1080 px width gives 1080 / 4 * 3 = 810.
            int h = screenWidth / 4 * 3;
            lp1.width = -1;
            lp1.height = h;
            playLayout.setLayoutParams(lp1);

            // 视频窗口
            lp3.width = wi;
            lp3.height = h;
            videoView.setLayoutParams(lp3);

            // 从全屏切换时恢复聊天栏的可见性
            if (savedOrientation != -1) {
                // Skipped until landscape has been entered once.
                setChatLayoutVisible(savedOrientation);
            }
        }
    }

    /**
     * The views are added in the order of the TAB constants, and the chat lists and adapters are
     * created here before any message can arrive.
     */
    private void initPagers() {
        // 底部功能viewpager
        LinkedList<View> views = new LinkedList<View>();

        publicMessages = new ArrayList();
        privateMessages = new ArrayList();
        publicAdapter = new ChatMessageAdapter(this, publicMessages);
        privateAdapter = new ChatMessageAdapter(this, privateMessages);

        publicChatPanel = new ChatMessagePager(this, publicAdapter);
        privateChatPanel = new ChatMessagePager(this, privateAdapter);

        // 观众列表
        viewerPager = new LivingViewerPager(this);

        rankPanel = new TodayRankingView(this);			// 排行榜内容
        morePanel = new PagerMoreView(this);	        // 更多选项内容

        views.add(publicChatPanel.contentView);
        views.add(privateChatPanel.contentView);
        views.add(viewerPager.contentView);
        views.add(rankPanel.rootView);
        views.add(morePanel.view);

        ChatContentPagerAdapter pagerAdapter = new ChatContentPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Click handler for many views; the face, gift, send, person-popup and report cases depend on
     * objects created earlier by other methods.
     */
    public void btnClick(View v) {
        switch (v.getId()) {
        case R.id.live_room_play_rl:
            // A tap on the video first closes the keyboard or face grid; only when neither was
            // open do the anchor and title panels open, together with the gift countdown text when
            // a package is active.
            if (!hideKeyboard()) {
				showAnchorPanel();
                showChatPanel();
				if (currentGiftPkg != null) {
					giftPkgInfoTv.setVisibility(View.VISIBLE);
				}
            }
            break;
        case R.id.live_room_play_send_ingot_rl:
            sendIngot();
            break;
        case R.id.live_room_info_chat_select_person_tb:
            // Selecting an item posts "select_say_target", which onEventReceived handles; the
            // toggle is unchecked when the popup closes.
            final ItemListPopup popup = new ItemListPopup(this, sayToList, false,
					"select_say_target", screenWidth, screenHeight);
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					selectPersonToggle.setChecked(false);
				}
			});
			popup.show(selectPersonToggle, true, 0);
            break;
        case R.id.live_room_info_chat_show_gift_iv:
            hideKeyboard();
            showGiftPanel();
            break;
        // The keyboard is hidden before the face grid is toggled, so the two never cover each
        // other.
        case R.id.live_room_info_chat_show_face_iv:
			KeyboardUtils.hideKeyboard(this);
            if (faceGridView.getVisibility() == View.VISIBLE) {
                faceGridView.setVisibility(View.GONE);
            } else {
                faceGridView.setVisibility(View.VISIBLE);
            }
            break;
        case R.id.live_room_info_chat_send_msg_iv:
            sendChatMessage();
            break;
        case R.id.choose_gift_numb:
            final ItemListPopup popups = new ItemListPopup(this, giftValuesList, true,
                    "select_gift_numb", screenWidth, screenHeight);
            popups.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popups.show(v, false, ResourceUtils.getDimensionPixelSize2(R.dimen.height_rank_item));
            break;
        case R.id.choose_send_to:
            final ItemListPopup popup1 = new ItemListPopup(this, sendToList, false,
					"select_send_gift_target", screenWidth, screenHeight);
			popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
			popup1.show(v, false, ResourceUtils.getDimensionPixelSize2(R.dimen.height_rank_item));
            break;
        case R.id.gift_send_iv:
            sendGift();
            break;
        case R.id.anchor_info:
            openPersonInfo();
            break;
        case R.id.demand_song:
            if (MvApplication.getInstance().isUserLoggedIn()) {
                openSongActivity();
            } else {
                hideInputPanels();
            }
            break;
        case R.id.face_btn:
            // Inserts the face tag at the caret, then rescans the whole text for tags and puts an
            // image span on each tag found in emojiMap, scaled to the input's height.
            FaceItem item = (FaceItem) v.getTag();
            int pos = inputEdit.getSelectionEnd();
            String message = "" + inputEdit.getText().toString();
            String after = message.substring(0, pos);
            String end = message.substring(pos, message.length());
            after += item.getFaceTag();
            after += end;
            emojiMap.put(item.getFaceTag(), item);

            SpannableString sp = new SpannableString(after);
            Matcher m = RegexUtils.matcher(sp.toString(), "\\[#.*?#]");
            while (m.find()) {
                // This pattern has no capture groups, so groupCount is 0 and the inner loop runs
                // once with the whole match.
                int count = m.groupCount();
                for (int i=0; i<=count; i++) {
                    int spanStart = m.start();
                    int spanEnd = m.end();
                    String key = m.group(i);
					FaceItem face = (FaceItem) emojiMap.get(key);
                    if (face == null) {
                        continue;
                    }

					Bitmap bitmap = ImageLoaders.loadBitmapSync(face.imgUrl);
                    if (bitmap != null) {
                        // Tags missing from emojiMap or whose image fails to load stay as plain
                        // text.
                        Bitmap newBitmap = BitmapUtils.scaleBitmapXY(bitmap, inputEdit.getHeight(), inputEdit.getHeight());
                        sp.setSpan(new ImageSpan(newBitmap, DynamicDrawableSpan.ALIGN_BOTTOM), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            inputEdit.setText(sp);
            // The caret goes just after the new tag: at position 4 with a 6 character tag it lands
            // at 10.
            inputEdit.setSelection(item.getFaceTag().length() + pos);
            break;
        case R.id.show_msg_edit_and_softinput:
			hideKeyboard();
			KeyboardUtils.toggleKeyboard(true, this, inputEdit);
            hideGiftPanel();
            break;
        case R.id.show_msg_edit_and_face:
			chatLayout.setVisibility(View.VISIBLE);
            faceGridView.setVisibility(View.VISIBLE);
            hideGiftPanel();
            break;
        case R.id.say_to:
			// personDialog comes from the last viewer click; a new say target is added once per
			// uid and selected.
			sayToTarget = new KeyValue(personDialog.user.nickname, personDialog.user);
			addSayTarget(sayToTarget);

			setToggleText(personDialog.user.nickname);
			personDialog.dismiss();
			if (personDialog.user != null) {
				selectPrivateLayout.setClickable(true);
			} else {
				selectPrivateLayout.setClickable(false);
			}
            break;
        case R.id.send_to:
			sendToTarget = new KeyValue(personDialog.user.nickname, personDialog.user);
			addPrivateTarget(sendToTarget);

            hideKeyboard();
            showGiftPanel();
            giftDialog.setSendToText(personDialog.user.nickname);
            giftDialog.setGiftNumText(""+ giftTarget.value);
            personDialog.dismiss();
            break;
        case R.id.ban:
            personDialog.dismiss();
            banUser(personDialog.user);
            break;
        case R.id.kick_out:
            personDialog.dismiss();
            kickUser(personDialog.user);
            break;
		case R.id.fans_rank:
			openFansRank();
			break;
        case R.id.live_room_more_jubao:
            // The popup is created once and reused; choosing a report only closes it.
            if (reportDialog != null && reportDialog.isShowing()) return;
            if (reportDialog == null) {
                reportDialog = new ReportPopup(this, new ReportChoiceListener() {
                    @Override
                    public void onReport(String content) {
                        reportDialog.dismiss();
                    }
                });
            }
            reportDialog.show(v);
            break;
        default:
            break;
        }
    }

    /**
     * Closing from the title closes both the title and anchor panels.
     */
    @Override
    public void onTitleClick() {
        if (isChatPanelShowing()) {
            chatPanelDialog.dismiss();
        }
        dismissAnchorPanel();
    }

    /**
     * Flips the orientation listener's manual lock and shows the new state on the panel.
     */
    @Override
    public void onLockClick() {
        orientationHelper.manualLock = !orientationHelper.manualLock;
        chatPanelDialog.setLocked(orientationHelper.manualLock);
    }

    @Override
    public void onFullClick() {
        orientationHelper.toggleOrientation();
    }

    /**
     * Steps run in order: views (which also create the target lists), event registration, service
     * start, room request, a 2 second delayed panel hide, and the orientation listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cliving);

        // 获取对应主播的userNum
        if (getIntent().hasExtra("usernum")) {
            // The room's usernum is also recorded in the anchor history database.
            roomUsernum = getIntent().getIntExtra("usernum", roomUsernum);
            AnchorHistoryDb.getInstance(this).recordAnchor(roomUsernum);
        }

        initViews();
        registerEvents();

        // 启动后台服务
        startService(new Intent(this, LivingService.class));

        // 加载数据
        loadRoomInfo();

        // 延时隐藏面板
        handler.sendEmptyMessageDelayed(MSG_HIDE_PANEL, 2 * 1000);

        // 屏方向监听
        orientationHelper = new OrientationListener(this);
        orientationHelper.enable();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the face grid first, then leaves landscape by forcing portrait and clearing
        // the manual lock; only in portrait does it stop the video and leave the room before the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (faceGridView.getVisibility() == View.VISIBLE) {
				faceGridView.setVisibility(View.GONE);
				return true;
			}
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationHelper.pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                orientationHelper.manualLock = false;
                return true;
            }
            EventBus.getInstance().post(null, "video_stop");
			leaveRoom();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        // Must run first, because the listeners set up below use the target lists it creates.
        initGiftData();

        keyboardLayout = (KXRelativeLayout) findViewById(R.id.event_out_layout);
        // In portrait the layout shrinks when the keyboard shows; for example going from 1080x1800
        // to 1080x1200 gives true, and any other change gives false.
        keyboardLayout.setOnKeyboardChangeListener(new BoundsCallback() {
            @Override
            public void onBoundsChanged(int w, int h, int oldw, int oldh) {
                // In portrait the layout shrinks when the keyboard shows and grows when it hides.
                setKeyboardVisible(w <= h && h < oldh);
            }
        });

        // 播放用控件
        playLayout = (RelativeLayout) findViewById(R.id.live_room_play_rl);
        bufferLayout = (RelativeLayout) findViewById(R.id.live_room_play_buffer_rl);
        bufferLogo = (ImageView) findViewById(R.id.live_room_play_buffer_logo);
        bufferBar = (ProgressBar) findViewById(R.id.live_room_play_buffer_loading_bar);
        bufferState = (TextView) findViewById(R.id.live_room_play_buffer_state);
        videoView = (com.belrato.ffmpeg.View) findViewById(R.id.live_room_play_video_view);
        giftSurface = (GiftAnimSurfaceView) findViewById(R.id.live_room_play_gift_surface_view);
        sendIngotLayout = findViewById(R.id.live_room_play_send_ingot_rl);
        sendIngotTv = (TextView) findViewById(R.id.live_room_play_send_ingot_tv);

        noticeTv = (TextView) findViewById(R.id.live_room_play_system_notice_tv);
        giftPkgInfoTv = (TextView) findViewById(R.id.live_room_play_gift_pkg_info);
        marquee = (LivingMarqueeTV) findViewById(R.id.live_room_play_marquee_msg_new);
        publicChatCtv = (CheckedTextView) findViewById(R.id.live_room_info_navigation_public_chat_ctv);
        privateChatCtv = (CheckedTextView) findViewById(R.id.live_room_info_navigation_private_chat_ctv);
        privateChatHint = (ImageView) findViewById(R.id.live_room_info_navigation_private_chat_hint);
        hintAnimation = (AnimationDrawable) privateChatHint.getDrawable();
        hintAnimation.start();
        viewerTab = (CheckedTextView) findViewById(R.id.live_room_info_navigation_viewer_ctv);
        rankTab = (CheckedTextView) findViewById(R.id.live_room_info_navigation_raking_ctv);
        moreTab = (CheckedTextView) findViewById(R.id.live_room_info_navigation_more_ctv);
        cursorIv = (ImageView) findViewById(R.id.live_room_info_navigation_cursor_iv);

        viewPager = (ViewPager) findViewById(R.id.live_room_info_view_pager);
        viewPager.setPersistentDrawingCache(0);
        // Touching the pager closes the gift panel; returning false lets the pager still handle
        // the swipe.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                hideGiftPanel();
                return false;
            }
        });
        chatLayout = (LinearLayout) findViewById(R.id.live_room_info_chat_ll);
        selectPersonToggle = (ToggleButton) findViewById(R.id.live_room_info_chat_select_person_tb);
        selectPrivateLayout = findViewById(R.id.live_room_info_chat_select_private_rl);
        selectPrivateIv = (ImageView) findViewById(R.id.live_room_info_chat_select_private_iv);
        // The public and private modes switch only when the say list holds more than the
        // "everyone" entry.
        selectPrivateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sayToList.size() > 1) {
                    if (chatMode == CHAT_MODE_PUBLIC) {
                        switchChatTab(CHAT_MODE_PRIVATE);	// 切换 公聊->私聊
                    } else {
                        switchChatTab(CHAT_MODE_PUBLIC);	// 切换 私聊->公聊
                    }
                }
            }
        });

        inputEdit = (EditText) findViewById(R.id.live_room_info_chat_intput_msg_et);
        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                faceGridView.setVisibility(View.GONE);
            }
        });

        faceGridView = (GridView) findViewById(R.id.live_room_info_chat_face_gridview);
        // Needs chatLayout and faceGridView, which are found above, because setChatLayoutVisible
        // may run here.
        adjustLayoutForOrientation();
        initPagers();

        normalGiftView = (GifMovieView) findViewById(R.id.normal_gift_show_view);
        normalGiftView.setVisibility(View.GONE);
    }

    private void loadRoomInfo() {
        // The loading dialog is closed by refreshUi when the room reply is handled.
        showLoading(R.string.promt_loading, false, null);

        UserInfo2 user = MvApplication.getInstance().getCurrentUser();
        if (user == null) {
            Logger.logDebug(TAG,"cur user is null?");
        } else {
			Logger.logDebug(TAG,"user is not null!");
			Logger.logDebug(TAG,"cur user uid:"+user.uid+",usernum:" + user.userNum+ ",this usernum:" + roomUsernum);
            // The room is chosen by roomUsernum and requested with the current user's uid and
            // authKey; the reply is posted as "get_living_room_data".
            try {
                ApiCalls.listLives(roomUsernum, MvApplication.getInstance().getCurrentUser().uid,
                        MvApplication.getInstance().getCurrentUser().authKey,
                        new Command() {
                            @Override
                            public void execute() {
                                EventBus.getInstance().post(getResult(), "get_living_room_data");
                            }
                        });
            } catch (Exception e) {
                Logger.logDebug(TAG,e.getMessage());
            }
        }
    }

    /**
     * Every event name handled in onEventReceived has to be registered here, or that branch is
     * never reached.
     */
    private void registerEvents() {
        // 接收服务发送的通知 注册事件
        EventBus.getInstance().register(this, "video_start");
        EventBus.getInstance().register(this, "socket_login_success");
        EventBus.getInstance().register(this, "receive_message");
        EventBus.getInstance().register(this, "select_gift_numb");
        EventBus.getInstance().register(this, "select_send_gift_target");
        EventBus.getInstance().register(this, "select_say_target");
        EventBus.getInstance().register(this, "get_living_room_data");
        EventBus.getInstance().register(this, "get_user_list_data");
        EventBus.getInstance().register(this, "get_user_list_result");
        EventBus.getInstance().register(this, "update_chat_msg");
        EventBus.getInstance().register(this, "click_chat_person");

        EventBus.getInstance().register(this, "Send_Gift_result");
        EventBus.getInstance().register(this, "Send_store_result");
        EventBus.getInstance().register(this, "take_sofa_result");
        EventBus.getInstance().register(this, "del_keep_watch_result");
        EventBus.getInstance().register(this, "add_keep_watch_result");
        EventBus.getInstance().register(this, "del_notification_result");
        EventBus.getInstance().register(this, "add_notification_result");

        EventBus.getInstance().register(this, "by_ban");
        EventBus.getInstance().register(this, "by_renew_ban");
        EventBus.getInstance().register(this, "kick_out_room");
        EventBus.getInstance().register(this, "set_as_manager");
        EventBus.getInstance().register(this, "set_cancel_manager");
		EventBus.getInstance().register(this, "net_disconnect");
		EventBus.getInstance().register(this, "video_bad");
        EventBus.getInstance().register(this, "show_gift_anim");
        EventBus.getInstance().register(this, "show_noraml_gift_anim");
        EventBus.getInstance().register(this, "get_ingot_result");
        EventBus.getInstance().register(this, "send_ingot_result");
        EventBus.getInstance().register(this, "switch_audio_mode");
        EventBus.getInstance().register(this, "switch_vedio_mode");

        EventBus.getInstance().register(this, "living_temp_pause");
        EventBus.getInstance().register(this, "viewer_person_info");
        EventBus.getInstance().register(this, "viewer_talk_to");
        EventBus.getInstance().register(this, "viewer_send_gift");
        EventBus.getInstance().register(this, "viewer_shut_up");
        EventBus.getInstance().register(this, "viewer_kick_out");
    }

    /**
     * The grid ends up hidden; btnClick and the input taps show it when needed.
     */
    void initFaceGrid() {
		FaceAdapter faceAdapter = new FaceAdapter(this, ResourceCache.getInstance().getFaceList());
        faceGridView.setVisibility(View.VISIBLE);
        faceGridView.setAdapter(faceAdapter);
        faceGridView.setVisibility(View.GONE);
    }

    /**
     * The reply updates the ingot label through "get_ingot_result"; logged-out users skip the
     * request.
     */
    protected void loadIngotData() {
        UserInfo2 user = MvApplication.getInstance().getCurrentUser();
        if (!user.hasAuthKey()) {
           Logger.logWarn(TAG, "不能获取元宝数据，未登录");
        } else {
            Logger.logWarn(TAG, "独立线程在线获取元宝数据");
            ApiCalls.sendGetIngot(user.uid, user.authKey, new Command() {
                @Override
                public void execute() {
                    EventBus.getInstance().post(getResult(), "get_ingot_result");
                }
            });
        }
    }

	/**
	 * Returning true lets every frame draw.
	 */
	@Override
	public boolean onPreDraw() {
		return true;
	}

	/**
	 * In landscape, back switches to portrait and is consumed; otherwise the default handling goes
	 * on.
	 */
	@Override
	public boolean onBackIntercept() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			orientationHelper.pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			orientationHelper.manualLock = false;
			return true;
		}
		return false;
	}

    /**
     * The title panel's full-screen mode follows the new orientation, then the keyboard and all
     * panels are closed before the layout is recomputed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 横竖屏切换时同步标题栏面板的全屏状态
        if (chatPanelDialog != null) {
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            chatPanelDialog.setFullScreen(isLandscape);
        }
        KeyboardUtils.hideKeyboard(this);

		dismissAllPanels();
        adjustLayoutForOrientation();
     }

    // 点击切换至指定页
	public void onCheckedTextViewClick(View v) {
		// Each tab checks only its own box and switches the page without animation; public chat
		// goes through switchChatTab, so it also resets chatMode, while the private tab leaves
		// chatMode unchanged and stops the unread hint.
		switch (v.getId()) {
			case R.id.live_room_info_navigation_public_chat_rl:	// 公聊
				if (viewPager.getCurrentItem() != TAB_PUBLIC_CHAT) {
					publicChatCtv.setChecked(true);
					privateChatCtv.setChecked(false);
					viewerTab.setChecked(false);
                    rankTab.setChecked(false);
                    moreTab.setChecked(false);
                    viewPager.setCurrentItem(TAB_PUBLIC_CHAT, false);
                    switchChatTab(CHAT_MODE_PUBLIC);
                    setChatLayoutVisible(View.VISIBLE);
                    publicAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.live_room_info_navigation_private_chat_rl:	// 私聊
				if (viewPager.getCurrentItem() != TAB_PRIVATE_CHAT) {
					publicChatCtv.setChecked(false);
					privateChatCtv.setChecked(true);
					viewerTab.setChecked(false);
                    rankTab.setChecked(false);
                    moreTab.setChecked(false);
                    viewPager.setCurrentItem(TAB_PRIVATE_CHAT, false);
                    moveCursorTo(TAB_PRIVATE_CHAT);
                    setChatLayoutVisible(View.VISIBLE);
                    privateChatHint.setVisibility(View.INVISIBLE);
                    hintAnimation.stop();
                    privateAdapter.notifyDataSetChanged();
                }
                break;
			case R.id.live_room_info_navigation_viewer_rl:
                if (viewPager.getCurrentItem() != TAB_VIEWER) {
					publicChatCtv.setChecked(false);
					privateChatCtv.setChecked(false);
					viewerTab.setChecked(true);
                    rankTab.setChecked(false);
                    moreTab.setChecked(false);
                    viewPager.setCurrentItem(TAB_VIEWER, false);
                    moveCursorTo(TAB_VIEWER);
                    setChatLayoutVisible(View.GONE);
                }
                break;
			case R.id.live_room_info_navigation_raking_rl:
                if (viewPager.getCurrentItem() != TAB_RANK) {
					publicChatCtv.setChecked(false);
					privateChatCtv.setChecked(false);
					viewerTab.setChecked(false);
                    rankTab.setChecked(true);
                    moreTab.setChecked(false);
					viewPager.setCurrentItem(TAB_RANK, false);
					moveCursorTo(TAB_RANK);
					setChatLayoutVisible(View.GONE);
                }
                break;
            case R.id.live_room_info_navigation_more_rl:
                if (viewPager.getCurrentItem() != TAB_MORE) {
                    publicChatCtv.setChecked(false);
                    privateChatCtv.setChecked(false);
                    viewerTab.setChecked(false);
                    rankTab.setChecked(false);
                    moreTab.setChecked(true);
                    viewPager.setCurrentItem(TAB_MORE, false);
                    moveCursorTo(TAB_MORE);
                    setChatLayoutVisible(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Found and started in initViews; handleChatMessage shows it and restarts the animation when a
     * private message for the user arrives while another tab is open.
     */
    private ImageView privateChatHint;
    private AnimationDrawable hintAnimation;
}
