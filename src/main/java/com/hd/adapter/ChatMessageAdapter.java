/*
 * Turns chat messages into styled rows for a live room's message list. getView first builds an
 * HTML string for each message type, putting the markers held in userPrefix, touserPrefix and
 * giftPrefix where a level icon or gift picture should go. It then parses that string, rebuilds
 * the links as ClickableTextSpans that report taps through ChatPersonClickListener, and replaces
 * [#...#] emote codes and the markers with image spans. The giftImage field carries a bitmap from
 * the composing step to the span step within one call. The context must be a LivingRoomActivity,
 * because the span step casts it to read the room's anchor.
 */
package com.hd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hd.chat.ChatMessageFormatter;
import com.hd.chat.ImageLoaders;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResourceUtils;
import com.hd.chat.UserLevels;
import com.hd.manager.ResourceCache;
import com.hd.model.ChatMessage;
import com.hd.model.GiftInfo;
import com.hd.model.SendStatus;
import com.hd.model.ShopItem;
import com.hd.model.UserInfo2;
import com.hd.util.BitmapUtils;
import com.hd.util.StringUtil;
import com.hd.util.RegexUtils;
import com.hd.util.ScreenUtil;
import com.hd.view.ClickableTextSpan;
import com.hd.view.VerticalCenteredImageSpan;
import com.hd.audio.LivingRoomActivity;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class ChatMessageAdapter extends BaseAdapter {

	/**
	 * Markers are plain text inside the HTML, found later with indexOf. "user_." also occurs
	 * inside "touser_.", so the sender search has to step around it.
	 */
	private String userPrefix = "user_.";
	private String touserPrefix = "touser_.";
	private String giftPrefix = "gift_.";

	/**
	 * Text height of the default font minus 3dp; every other size in this class is derived from
	 * it.
	 */
	private int baseSize;
	private int emojiWidth;
	private int emojiHeight;
	private int imageWidth;
	private int imageHeight;
	private int smallImageWidth;
	private int smallImageHeight;
	private int largeEmojiHeight;
	private ArrayList messages;
	private Context context;

	public ChatMessageAdapter(Context context, ArrayList list) {
		messages = list;
		this.context = context;
		baseSize = measureTextHeight(context.getResources().getDimensionPixelOffset(R.dimen.font_default))
				- ScreenUtil.dip2px(context, 3.0F);

		// Integer math on baseSize: with 30, emojiWidth is 48 * 30 / 36 = 40 and largeEmojiHeight
		// is 96 * 30 / 36 = 80, while the emoji, image and small image sides stay 30.
		emojiWidth = 48 * baseSize / 36;
		emojiHeight = baseSize;
		largeEmojiHeight = 96 * emojiHeight / 36;
		imageWidth = emojiHeight;
		imageHeight = emojiHeight;
		smallImageWidth = imageWidth;
		smallImageHeight = imageHeight;
	}

	/**
	 * Builds a level icon span from the anchor icon set when isRichMan is true, and from the
	 * wealth icon set otherwise. Returns null when no bitmap exists for the id, so callers must
	 * check before using it.
	 */
	private ImageSpan createUserAvatarSpan(long iconId, boolean isRichMan, int minSize, int maxSize) {
		Bitmap bmpUser;
		if (isRichMan) {
			bmpUser = BitmapUtils.toBitmap(UserLevels.anchorIcon(iconId));
		} else {
			bmpUser = BitmapUtils.toBitmap(UserLevels.wealthIcon(iconId));
		}

		ImageSpan userSpan = null;

		if (bmpUser != null) {
			bmpUser = BitmapUtils.scaleBitmapXY(bmpUser, minSize, maxSize);
			userSpan = new VerticalCenteredImageSpan(bmpUser, 0);
		}

		return userSpan;
	}

	/**
	 * Scales a bitmap into a span, or returns null when there is no bitmap so the caller can use
	 * the gift name instead.
	 */
	private ImageSpan createEmojiSpan(Bitmap gift, int width, int height) {
		ImageSpan result = null;

		if (gift == null) {
		} else {
			gift = BitmapUtils.scaleBitmapXY(gift, width, height);
			result = new VerticalCenteredImageSpan(gift, 0);
		}

		return result;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	/**
	 * Only getCount and getView carry data; getItem and getItemId return fixed values.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Written while a gift or award message is composed, and read later in the same call when its
	 * marker is replaced. The gift marker enters the text only on paths that have just assigned
	 * this field.
	 */
	private Bitmap giftImage;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessageHolder holder = null;
		ChatMessage msg = (ChatMessage) messages.get(position);

		if (convertView == null) {
			holder = new ChatMessageHolder(this);
			convertView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.layout_chat_message_item, parent, false);
			convertView.setTag(holder);
			holder.text = (TextView) convertView.findViewById(R.id.item);
			holder.failIcon = (ImageView) convertView.findViewById(R.id.msg_send_fail);
			holder.rideIcon = (ImageView) convertView.findViewById(R.id.ic_ride);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.msg_send_progress);
		} else {
			holder = (ChatMessageHolder) convertView.getTag();
		}

		// A recycled row may still show indicators from another message, so all of them are hidden
		// before binding.
		holder.rideIcon.setVisibility(View.GONE);
		holder.failIcon.setVisibility(View.GONE);
		holder.progress.setVisibility(View.GONE);
		holder.rideIcon.setVisibility(View.GONE);

		// System notices skip markup and spans and show their content as plain text.
		if (msg.type == 4 && msg.userInfo3.ifType.equals("system_msg")) {
			holder.text.setText("" + msg.userInfo3.content);
		} else {
			// Send progress and failure icons apply only to the user's own messages.
			if (msg.isMine) {
				if (msg.sendStatus == SendStatus.SENDING) {
					holder.progress.setVisibility(View.VISIBLE);
				} else if (msg.sendStatus == SendStatus.FAIL) {
					holder.failIcon.setVisibility(View.VISIBLE);
				}
			}

			String senderText = "";
			String receiverText = "";

			UserInfo2 sender = msg.getSender();
			UserInfo2 receiver = msg.getToUser();

			// The nickname is escaped before it goes into the HTML link, which is built from the
			// uid.
			String temp = ChatMessageFormatter.htmlText(sender.nickname);
			senderText = StringUtil.toUserLink(String.valueOf(sender.uid), temp);

			// The level icon marker is added only for uids that fail RangeCheck.isWithinLimit.
			if (!RangeCheck.isWithinLimit(sender.uid)) {
				senderText = userPrefix + senderText;
			}

			if (receiver != null) {
				temp = ChatMessageFormatter.htmlText(receiver.nickname);
				receiverText = StringUtil.toUserLink(String.valueOf(receiver.uid), temp);
				if (!RangeCheck.isWithinLimit(receiver.uid)) {
					receiverText = touserPrefix + receiverText;
				}
			}

			String msgContent = "";

			// Type 1 is user chat: cmcType 2 is private, 0 is public, and 1 is addressed to the
			// receiver unless the target uid is 0 or below. Any other cmcType yields only the
			// message text.
			if (msg.type == 1) {
				if (msg.userInfo.cmcType == 2) // private

					msgContent = senderText
							+ "&nbsp;"
							+ ResourceUtils.getString2(R.string.private_to)
							+ "&nbsp;"
							+ receiverText
							+ "&nbsp;说：";

				else if (msg.userInfo.cmcType == 0) // public

					msgContent = senderText + "&nbsp;说：";

				else if (msg.userInfo.cmcType == 1)

				{
					if (msg.userInfo.toToUserInfo().uid <= 0)
						msgContent = senderText + "&nbsp;说：";
					else
						msgContent = senderText
								+ "&nbsp;"
								+ ResourceUtils.getString2(R.string.to)
								+ "&nbsp;"
								+ receiverText
								+ "&nbsp;说：";
				}

				msgContent += "&nbsp;" + ChatMessageFormatter.htmlText(msg.userInfo.message);

			} else if (msg.type == 2) // welcome

			{
				String levelText = "";

				// The level suffix appears, in parentheses, only when vValue is non-empty.
				if (msg != null && msg.roomEnterInfo != null && !TextUtils.isEmpty(msg.roomEnterInfo.vValue))
					levelText = "(" + msg.roomEnterInfo.vValue + ")";

				if (msg.roomEnterInfo == null || !msg.roomEnterInfo.hasProp())
					msgContent = "欢迎 " + senderText + levelText + " "
							+ ResourceUtils.getString2(R.string.into_room);
				else if (msg.roomEnterInfo.hasProp()) {
					msgContent = "欢迎 " + senderText + levelText + " "
							+ ResourceUtils.getString2(R.string.dirive) + msg.roomEnterInfo.propName + ResourceUtils.getString2(R.string.into_room);

					// 设置 座驾图片
					Bitmap bmpRide = null;
					
					// For an unknown propId, sp is null, so reading imgUrl throws and is caught
					// below with bmpRide still null.
					ShopItem sp = null;
					try{
						sp = (ShopItem) ResourceCache.getInstance().rideMap.get(Integer.valueOf(msg.roomEnterInfo.propId));
						bmpRide = ImageLoaders.loadBitmapSync(sp.imgUrl);
					}catch ( Exception e ){
						// 没有座驾信息时不显示座驾图片
					}

					if (bmpRide != null) {
						holder.rideIcon.setVisibility(View.VISIBLE);
						holder.rideIcon.setImageBitmap(bmpRide);
					}

				} else
					msgContent = "欢迎 " + senderText + levelText + " "
							+ ResourceUtils.getString2(R.string.into_room);
			} else if (msg.type == 4) {
				// Type 4 covers room events chosen by ifType; an ifType not listed here leaves the
				// content empty.
				if (msg.userInfo3.ifType.equals("SendCosyseat")) {
					msgContent = senderText + ResourceUtils.getString2(R.string.rob_seat);
				} else if (msg.userInfo3.ifType.equals("SendBan")) {
					msgContent = senderText + ResourceUtils.getString2(R.string.ba)
							+ receiverText
							+ ResourceUtils.getString2(R.string.ban);
				} else if (msg.userInfo3.ifType.equals("SendFly")) {
					msgContent = senderText + "&nbsp;说："
							+ ChatMessageFormatter.htmlText(msg.userInfo3.content.replace("\n", ""));
				} else if (msg.userInfo3.ifType.equals("SendSpeaker")) {
					msgContent = senderText + "&nbsp;说："
							+ ChatMessageFormatter.htmlText(msg.userInfo3.content);
				} else if (msg.userInfo3.ifType.equals("CommonPubMsg")) {
					if (receiver != null)
						msgContent = senderText + ResourceUtils.getString2(R.string.to) + receiverText + msg.userInfo3.content;
					else
						msgContent = senderText + msg.userInfo3.content;

				} else if (msg.userInfo3.ifType.equals("SendGift")) {
					// Gift id 999 uses the bundled ingot drawable instead of loading an image.
					if (msg.userInfo3.giftId == 999) {
						msgContent = senderText + " " + ResourceUtils.getString2(R.string.send_to)
								+ receiverText + " "
								+ giftPrefix + " 共" + msg.userInfo3.count + "个";
						giftImage = BitmapUtils.toBitmap(
								ResourceUtils.getDrawable2(R.drawable.ic_ingot));
						giftImage = BitmapUtils.scaleBitmapXY(giftImage,
								imageWidth, imageHeight);
					} else {
						try {
							// Gift ids missing from giftMap fall back to an image named from the
							// id under baseUrl. When no image loads, the gift name is written
							// instead of the marker.
							GiftInfo gift = (GiftInfo) ResourceCache.getInstance().giftMap
									.get(msg.userInfo3.giftId);

							if (gift == null) {
								giftImage = ImageLoaders.loadBitmapSync(ResourceCache.getInstance().baseUrl
										+ "gift"
										+ msg.userInfo3.giftId
										+ ".png");

								if (giftImage != null) {
									msgContent = senderText + " "
											+ ResourceUtils.getString2(R.string.send_to)
											+ receiverText + " "
											+ giftPrefix + " 共"
											+ msg.userInfo3.count + "个";
								} else {
									msgContent = senderText
											+ " "
											+ ResourceUtils.getString2(R.string.send_to)
											+ receiverText
											+ " "
											+ msg.userInfo3.giftName
											+ " 共"
											+ msg.userInfo3.count
											+ "个";
								}
							} else {
								giftImage = ImageLoaders.loadBitmapSync(gift.imgUrl);

								if (giftImage != null) {
									msgContent = senderText + " " + ResourceUtils.getString2(R.string.send_to) + receiverText
											+ " " + giftPrefix + " 共" + msg.userInfo3.count + "个";

								} else {
									msgContent = senderText + " " + ResourceUtils.getString2(R.string.send_to) + receiverText
											+ " " + msg.userInfo3.giftName + "共" + msg.userInfo3.count + "个";

								}
							}
						} catch (Exception e) {
							// Any exception while looking up or loading the gift falls back to the
							// named form, which has no marker.
							msgContent = senderText + " "
									+ ResourceUtils.getString2(R.string.send_to)
									+ receiverText + " "
									+ msg.userInfo3.giftName + "共"
									+ msg.userInfo3.count + "个";
						}
					}
				} else if (msg.userInfo3.ifType.equals("SendKick")) {
					msgContent = senderText + " " + ResourceUtils.getString2(R.string.ba)
							+ receiverText + ResourceUtils.getString2(R.string.flush_room);
				} else if (msg.userInfo3.ifType.equals("SendReplyBan")) {
					msgContent = senderText + ResourceUtils.getString2(R.string.ba)
							+ receiverText + ResourceUtils.getString2(R.string.reban);
				} else if (msg.userInfo3.ifType.equals("SendSong")) {
					// Song requests drop the level markers. replaceAll reads the prefix as a
					// regular expression, in which the dot matches any character.
					String demanderText = senderText.replaceAll(userPrefix, "");

					// With a target name, the text shows toName directly rather than the receiver
					// link.
					if (msg.userInfo3.toName != null) {
						String anchorText = receiverText.replaceAll(touserPrefix, "");
						msgContent = demanderText + " " + ResourceUtils.getString2(R.string.for_)
								+ " " + msg.userInfo3.toName + " "
								+ ResourceUtils.getString2(R.string.demand_song_tag) + " " + msg.userInfo3.musicName;
					} else {
						msgContent = demanderText + " "
								+ ResourceUtils.getString2(R.string.demand_song_tag)
								+ " " + msg.userInfo3.musicName;
					}
				} else if (msg.userInfo3.ifType.equals("SendSetManager")) {
					msgContent = senderText + " " + ResourceUtils.getString2(R.string.ba) + " " +
							receiverText + ResourceUtils.getString2(R.string.set_as_manager);
				} else if (msg.userInfo3.ifType.equals("SendDeleteManager")) {
					msgContent = senderText + " " + ResourceUtils.getString2(R.string.ba) + " " +
							receiverText + ResourceUtils.getString2(R.string.set_cancel_manager);
				}

			} else if (msg.type == 5) {
				// Type 5 award messages follow the same gift image rules, with key and value
				// written into the text. Unlike type 4, this lookup has no try/catch, so any
				// exception it throws propagates.
				if (msg.awardGift.giftId == 999) {
					msgContent = senderText + " 喜中" + giftPrefix + msg.awardGift.key + "倍 X" +
							msg.awardGift.value + "次";

					giftImage = BitmapUtils.toBitmap(
							ResourceUtils.getDrawable2(R.drawable.ic_ingot));
					giftImage = BitmapUtils.scaleBitmapXY(giftImage,
							imageWidth, imageHeight);
				} else {
					GiftInfo gift = (GiftInfo) ResourceCache.getInstance().giftMap
							.get(msg.awardGift.giftId);

					if (gift == null) {
						giftImage = ImageLoaders.loadBitmapSync(ResourceCache.getInstance().baseUrl +
								"gift" + msg.awardGift.giftId + ".png");

						if (giftImage != null)
							msgContent = senderText + " 喜中" + giftPrefix + msg.awardGift.key + "倍 X" +
									msg.awardGift.value + "次";
						else
							msgContent = senderText + " 喜中" + msg.awardGift.giftName + msg.awardGift.key +
									"倍 X" + msg.awardGift.value + "次";

					} else {
						giftImage = ImageLoaders.loadBitmapSync(gift.imgUrl);

						if (giftImage != null)
							msgContent = senderText + " 喜中" + giftPrefix + msg.awardGift.key + "倍 X" +
									msg.awardGift.value + "次";
						else
							msgContent = senderText + " 喜中" + msg.awardGift.giftName + msg.awardGift.key +
									"倍 X" + msg.awardGift.value + "次";
					}
				}
			}

			// Parse first, then set LinkMovementMethod: the movement method makes the TextView
			// hold a Spannable buffer, which the cast below relies on.
			holder.text.setText(Html.fromHtml(msgContent));

			holder.text.setMovementMethod(LinkMovementMethod.getInstance());

			// 正真处理url 进行用户交互

			CharSequence text = holder.text.getText();
			int len = text.toString().length();
			final Spannable sp = (Spannable) holder.text.getText();
			URLSpan[] urls = sp.getSpans(0, len, URLSpan.class);
			// The copy keeps the text but drops every span from the HTML, so only the spans
			// re-added below survive. Offsets match because the text is identical.
			SpannableStringBuilder sp2 = new SpannableStringBuilder(text);
			sp2.clearSpans();

			for (URLSpan url : urls) {
				// Each link becomes a ClickableTextSpan over the same range, reporting taps with
				// this row's sender and receiver.
				ClickableTextSpan c = new ClickableTextSpan(url.getURL(), context);
				c.setOnSpanClickListener(new ChatPersonClickListener(this, sender, receiver));
				sp2.setSpan(c, sp.getSpanStart(url),
						sp.getSpanEnd(url),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// 匹配表情标记 [#...#]
			Matcher matcher = RegexUtils.matcher(sp2.toString(), "\\[#.*?#]");

			while (matcher.find()) {
				// The pattern has no groups, so groupCount is 0 and the inner loop runs once with
				// group(0), the whole code such as "[#ab#]".
				int subCount = matcher.groupCount();
				int subIterator = 0;

				while (subIterator <= subCount) {
					int startPos = matcher.start();
					int endPos = matcher.end();
					String emotion = matcher.group(subIterator);
					// Each emote image is loaded separately; a code with no image stays as text.
					String fileName = ResourceCache.getInstance().getFaceUrl(emotion);
					Bitmap emoji = ImageLoaders.loadBitmapSync(fileName);

					if (emoji != null) {
						emoji = BitmapUtils.scaleBitmapXY(emoji, smallImageWidth, smallImageHeight);
						ImageSpan span = new VerticalCenteredImageSpan(emoji, 1);
						sp2.setSpan(span, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					++subIterator;
				}
			}

			// 将 user_. 标记替换为对应用户的等级图标
			String stringHeap = sp2.toString();
			// Finds the first "user_." that does not sit inside "touser_.": a match that starts
			// two characters after a "touser_." start is skipped. Only that first sender marker
			// gets an icon.
			int userIndex = stringHeap.indexOf(userPrefix);
			while (userIndex != -1 && stringHeap.startsWith(touserPrefix, userIndex - (touserPrefix.length() - userPrefix.length())))
				userIndex = stringHeap.indexOf(userPrefix, userIndex + 1);
			if (userIndex != -1) {
				ImageSpan imgSpan = null;
				// The room's anchor gets an anchor icon based on starLevel; everyone else gets a
				// wealth icon.
				if (((LivingRoomActivity) context).roomData.liveInfo.uid == sender.uid) {
					imgSpan = createUserAvatarSpan(((LivingRoomActivity) context).roomData.liveInfo.starLevel, true,
							baseSize, emojiWidth);
					if (imgSpan != null)
						sp2.setSpan(imgSpan, userIndex,
								userIndex + userPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					else
						sp2.setSpan("", userIndex, userIndex + userPrefix.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else
				{
					// 以gifters中的wealth为主...
					UserInfo2 userInGiftersTable = ResourceCache.getInstance().getGift(sender.uid);

					// Both copies of the wealth end up holding the larger value; for example, 500
					// in the table and 300 on the sender become 500 in both.
					if (userInGiftersTable != null) {
						if (userInGiftersTable.wealth > sender.wealth) {
							sender.wealth = userInGiftersTable.wealth;
						} else if (userInGiftersTable.wealth < sender.wealth) {
							userInGiftersTable.wealth = sender.wealth;
						}
					}

					imgSpan = createUserAvatarSpan(sender.wealth, false,
							emojiHeight, largeEmojiHeight);
					if (imgSpan != null)
						sp2.setSpan(imgSpan, userIndex,
								userIndex + userPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					else
						sp2.setSpan("",
								userIndex, userIndex + userPrefix.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			if (receiver != null) {
				// Only the first receiver marker is replaced, following the same anchor and wealth
				// rules as the sender.
				userIndex = stringHeap.indexOf(touserPrefix);

				if (userIndex != -1) {
					ImageSpan imgSpan = null;
					if (((LivingRoomActivity) context).roomData.liveInfo.uid == receiver.uid) {
						imgSpan = createUserAvatarSpan(((LivingRoomActivity) context).roomData.liveInfo.starLevel,
								true, baseSize, emojiWidth);

						if (imgSpan != null)
							sp2.setSpan(imgSpan, userIndex,
									userIndex + touserPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						else
							sp2.setSpan("",
									userIndex, userIndex + touserPrefix.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else
					{
						// 以gifters中的wealth为主...
						UserInfo2 userInGiftersTable = ResourceCache.getInstance()
								.getGift(receiver.uid);

						if (userInGiftersTable != null) {
							if (userInGiftersTable.wealth > receiver.wealth) {
								receiver.wealth = userInGiftersTable.wealth;
							} else if (userInGiftersTable.wealth < receiver.wealth) {
								userInGiftersTable.wealth = receiver.wealth;
							}
						}

						imgSpan = createUserAvatarSpan(receiver.wealth, false,
								emojiHeight, largeEmojiHeight);

						if (imgSpan != null)
							sp2.setSpan(imgSpan,
									userIndex,
									userIndex + touserPrefix.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						else
							sp2.setSpan("",
									userIndex,
									userIndex + touserPrefix.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}

			// Gift id 999 always gets the ingot span; other ids build a span from giftImage
			// through createEmojiSpan.
			int giftIndex = stringHeap.indexOf(giftPrefix);
			if (giftIndex != -1) {
				ImageSpan imgSpan = null;
				if (msg.type == 4) {
					if (msg.userInfo3.giftId == 999) {
						sp2.setSpan(new VerticalCenteredImageSpan(giftImage, 0),
								giftIndex, giftIndex + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						imgSpan = createEmojiSpan(giftImage, imageWidth, imageHeight);
						if (imgSpan != null)
							sp2.setSpan(imgSpan, giftIndex, giftIndex + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						else
							sp2.setSpan(msg.userInfo3.giftName, giftIndex,
									giftIndex + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				} else if (msg.type == 5) {
					if (msg.awardGift.giftId == 999) {
						sp2.setSpan(new VerticalCenteredImageSpan(giftImage, 0),
								giftIndex, giftIndex + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						imgSpan = createEmojiSpan(giftImage, imageWidth, imageHeight);

						if (imgSpan != null)
							sp2.setSpan(imgSpan, giftIndex, giftIndex + giftPrefix.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						else
							sp2.setSpan(msg.awardGift.giftName, giftIndex,
									giftIndex + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}

			// Replaces the parsed text with the rebuilt copy that carries the clickable links and
			// images.
			holder.text.setText(sp2);
		}

		return convertView;
	}

	/**
	 * Returns the full line height for a text size, rounded up: an ascent of -28.0 and a descent
	 * of 7.4 give 35.4, so 36.
	 */
	public int measureTextHeight(float textSize) {
		Paint p = new Paint();
		p.setTextSize(textSize);
		Paint.FontMetrics fm = p.getFontMetrics();

		return (int) Math.ceil(fm.descent - fm.ascent);
	}
}
