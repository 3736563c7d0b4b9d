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

import com.hd.chat.GuestUtils;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResUtils;
import com.hd.chat.UserLevels;
import com.hd.data.DataCache;
import com.hd.model.ChatMessage;
import com.hd.model.GiftInfo;
import com.hd.model.SendStatus;
import com.hd.model.ShopItem;
import com.hd.model.UserInfo2;
import com.hd.util.BitmapUtils;
import com.hd.util.HtmlTextUtils;
import com.hd.util.RegexUtils;
import com.hd.util.ScreenUtil;
import com.hd.view.ClickableTextSpan;
import com.hd.view.VerticalCenteredImageSpan;
import com.hd.audio.LivingRoomActivity;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class ChatMessageAdapter extends BaseAdapter {

	private String userPrefix = "user_.";
	private String touserPrefix = "touser_.";
	private String giftPrefix = "gift_.";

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
		baseSize = ScreenUtil.px2dip(context,
				measureTextHeight(context.getResources().getDimensionPixelOffset(R.dimen.font_default)))
				- ScreenUtil.dip2px(context, 3.0F);

		emojiWidth = 48 * baseSize / 36;
		emojiHeight = baseSize;
		largeEmojiHeight = 96 * emojiHeight / 36;
		imageWidth = emojiHeight;
		imageHeight = emojiHeight;
		smallImageWidth = imageWidth;
		smallImageHeight = imageHeight;
	}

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

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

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

		holder.rideIcon.setVisibility(View.GONE);
		holder.failIcon.setVisibility(View.GONE);
		holder.progress.setVisibility(View.GONE);
		holder.rideIcon.setVisibility(View.GONE);

		if (msg.type == 4 && msg.roomEvent.cmd.equals("system_msg")) {
			holder.text.setText("" + msg.roomEvent.systemText);
		} else {
			if (msg.isSelf) {
				if (msg.sendStatus == SendStatus.SENDING) {
					holder.progress.setVisibility(View.VISIBLE);
				} else if (msg.sendStatus == SendStatus.FAIL) {
					holder.failIcon.setVisibility(View.VISIBLE);
				}
			}

			String senderText = "";
			String receiverText = "";

			UserInfo2 sender = msg.getSender();
			UserInfo2 receiver = msg.getReceiver();

			String temp = HtmlTextUtils.escape(sender.nickname);
			senderText = HtmlTextUtils.buildLink(String.valueOf(sender.uid), temp);

			if (!GuestUtils.isGuest(sender.uid)) {
				senderText = userPrefix + senderText;
			}

			if (receiver != null) {
				temp = HtmlTextUtils.escape(receiver.nickname);
				receiverText = HtmlTextUtils.buildLink(String.valueOf(receiver.uid), temp);
				if (!GuestUtils.isGuest(receiver.uid)) {
					receiverText = touserPrefix + receiverText;
				}
			}

			String msgContent = "";

			if (msg.type == 1) {
				if (msg.speak.speakMode == 2) // private

					msgContent = senderText
							+ "&nbsp;"
							+ ResUtils.getString(R.string.private_to)
							+ "&nbsp;"
							+ receiverText
							+ "&nbsp;说：";

				else if (msg.speak.speakMode == 0) // public

					msgContent = senderText + "&nbsp;说：";

				else if (msg.speak.speakMode == 1)

				{
					if (msg.speak.getReceiver().uid <= 0)
						msgContent = senderText + "&nbsp;说：";
					else
						msgContent = senderText
								+ "&nbsp;"
								+ ResUtils.getString(R.string.to)
								+ "&nbsp;"
								+ receiverText
								+ "&nbsp;说：";
				}

				msgContent += "&nbsp;" + HtmlTextUtils.escape(msg.speak.content);

			} else if (msg.type == 2) // welcome

			{
				String levelText = "";

				if (msg != null && msg.welcome != null && !TextUtils.isEmpty(msg.welcome.levelName))
					levelText = "(" + msg.welcome.levelName + ")";

				if (msg.welcome.isNormal())
					msgContent = "欢迎 " + senderText + levelText + " "
							+ ResUtils.getString(R.string.into_room);
				else if (msg.welcome.hasRide()) {
					msgContent = "欢迎 " + senderText + levelText + " "
							+ ResUtils.getString(R.string.dirive) + msg.welcome.rideName + ResUtils.getString(R.string.into_room);

					// 设置 座驾图片
					Bitmap bmpRide = null;
					
					ShopItem sp = null;
					try{
						sp = (ShopItem) DataCache.getInstance().shopItems.get(Integer.valueOf(msg.welcome.rideId));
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
							+ ResUtils.getString(R.string.into_room);
			} else if (msg.type == 4) {
				if (msg.roomEvent.cmd.equals("SendCosyseat")) {
					msgContent = senderText + ResUtils.getString(R.string.rob_seat);
				} else if (msg.roomEvent.cmd.equals("SendBan")) {
					msgContent = senderText + ResUtils.getString(R.string.ba)
							+ receiverText
							+ ResUtils.getString(R.string.ban);
				} else if (msg.roomEvent.cmd.equals("SendFly")) {
					msgContent = senderText + "&nbsp;说："
							+ HtmlTextUtils.escape(msg.roomEvent.text.replace("\n", ""));
				} else if (msg.roomEvent.cmd.equals("SendSpeaker")) {
					msgContent = senderText + "&nbsp;说："
							+ HtmlTextUtils.escape(msg.roomEvent.text);
				} else if (msg.roomEvent.cmd.equals("CommonPubMsg")) {
					if (receiver != null)
						msgContent = senderText + ResUtils.getString(R.string.to) + receiverText + msg.roomEvent.pubMsg;
					else
						msgContent = senderText + msg.roomEvent.pubMsg;

				} else if (msg.roomEvent.cmd.equals("SendGift")) {
					if (msg.roomEvent.giftId == 999) {
						msgContent = senderText + " " + ResUtils.getString(R.string.send_to)
								+ receiverText + " "
								+ giftPrefix + " 共" + msg.roomEvent.giftCount + "个";
						giftImage = BitmapUtils.toBitmap(
								ResUtils.getDrawable(R.drawable.ic_ingot));
						giftImage = BitmapUtils.scaleBitmapXY(giftImage,
								imageWidth, imageHeight);
					} else {
						try {
							GiftInfo gift = (GiftInfo) DataCache.getInstance().gifts
									.get(msg.roomEvent.giftId);

							if (gift == null) {
								giftImage = ImageLoaders.loadBitmap(DataCache.getInstance().resourceDir
										+ "gift"
										+ msg.roomEvent.giftId
										+ ".png");

								if (giftImage != null) {
									msgContent = senderText + " "
											+ ResUtils.getString(R.string.send_to)
											+ receiverText + " "
											+ giftPrefix + " 共"
											+ msg.roomEvent.giftCount + "个";
								} else {
									msgContent = senderText
											+ " "
											+ ResUtils.getString(R.string.send_to)
											+ receiverText
											+ " "
											+ msg.roomEvent.giftName
											+ " 共"
											+ msg.roomEvent.giftCount
											+ "个";
								}
							} else {
								giftImage = ImageLoaders.loadBitmapSync(gift.imgUrl);

								if (giftImage != null) {
									msgContent = senderText + " " + ResUtils.getString(R.string.send_to) + receiverText
											+ " " + giftPrefix + " 共" + msg.roomEvent.giftCount + "个";

								} else {
									msgContent = senderText + " " + ResUtils.getString(R.string.send_to) + receiverText
											+ " " + msg.roomEvent.giftName + "共" + msg.roomEvent.giftCount + "个";

								}
							}
						} catch (Exception e) {
							msgContent = senderText + " "
									+ ResUtils.getString(R.string.send_to)
									+ receiverText + " "
									+ msg.roomEvent.giftName + "共"
									+ msg.roomEvent.giftCount + "个";
						}
					}
				} else if (msg.roomEvent.cmd.equals("SendKick")) {
					msgContent = senderText + " " + ResUtils.getString(R.string.ba)
							+ receiverText + ResUtils.getString(R.string.flush_room);
				} else if (msg.roomEvent.cmd.equals("SendReplyBan")) {
					msgContent = senderText + ResUtils.getString(R.string.ba)
							+ receiverText + ResUtils.getString(R.string.reban);
				} else if (msg.roomEvent.cmd.equals("SendSong")) {
					String demanderText = senderText.replaceAll(userPrefix, "");

					if (msg.roomEvent.songFor != null) {
						String anchorText = receiverText.replaceAll(touserPrefix, "");
						msgContent = demanderText + " " + ResUtils.getString(R.string.for_)
								+ " " + msg.roomEvent.songFor + " "
								+ ResUtils.getString(R.string.demand_song_tag) + " " + msg.roomEvent.songName;
					} else {
						msgContent = demanderText + " "
								+ ResUtils.getString(R.string.demand_song_tag)
								+ " " + msg.roomEvent.songName;
					}
				} else if (msg.roomEvent.cmd.equals("SendSetManager")) {
					msgContent = senderText + " " + ResUtils.getString(R.string.ba) + " " +
							receiverText + ResUtils.getString(R.string.set_as_manager);
				} else if (msg.roomEvent.cmd.equals("SendDeleteManager")) {
					msgContent = senderText + " " + ResUtils.getString(R.string.ba) + " " +
							receiverText + ResUtils.getString(R.string.set_cancel_manager);
				}

			} else if (msg.type == 5) {
				if (msg.luckyWin.giftId == 999) {
					msgContent = senderText + " 喜中" + giftPrefix + msg.luckyWin.multiple + "倍 X" +
							msg.luckyWin.times + "次";

					giftImage = BitmapUtils.toBitmap(
							ResUtils.getDrawable(R.drawable.ic_ingot));
					giftImage = BitmapUtils.scaleBitmapXY(giftImage,
							imageWidth, imageHeight);
				} else {
					GiftInfo gift = (GiftInfo) DataCache.getInstance().gifts
							.get(msg.luckyWin.giftId);

					if (gift == null) {
						giftImage = ImageLoaders.loadBitmap(DataCache.getInstance().resourceDir +
								"gift" + msg.luckyWin.giftId + ".png");

						if (giftImage != null)
							msgContent = senderText + " 喜中" + giftPrefix + msg.luckyWin.multiple + "倍 X" +
									msg.luckyWin.times + "次";
						else
							msgContent = senderText + " 喜中" + msg.luckyWin.giftName + msg.luckyWin.multiple +
									"倍 X" + msg.luckyWin.times + "次";

					} else {
						giftImage = ImageLoaders.loadBitmapSync(gift.imgUrl);

						if (giftImage != null)
							msgContent = senderText + " 喜中" + giftPrefix + msg.luckyWin.multiple + "倍 X" +
									msg.luckyWin.times + "次";
						else
							msgContent = senderText + " 喜中" + msg.luckyWin.giftName + msg.luckyWin.multiple +
									"倍 X" + msg.luckyWin.times + "次";
					}
				}
			}

			holder.text.setText(Html.fromHtml(msgContent));

			holder.text.setMovementMethod(LinkMovementMethod.getInstance());

			// 正真处理url 进行用户交互

			CharSequence text = holder.text.getText();
			int len = text.toString().length();
			final Spannable sp = (Spannable) holder.text.getText();
			URLSpan[] urls = sp.getSpans(0, len, URLSpan.class);
			SpannableStringBuilder sp2 = new SpannableStringBuilder(text);
			sp2.clearSpans();

			for (URLSpan url : urls) {
				ClickableTextSpan c = new ClickableTextSpan(url.getURL(), context);
				c.setOnSpanClickListener(new ChatPersonClickListener(this, sender, receiver));
				sp2.setSpan(c, sp.getSpanStart(url),
						sp.getSpanEnd(url),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// 匹配表情标记 [#...#]
			Matcher matcher = RegexUtils.matcher(sp2.toString(), "\\[#.*?#]");

			while (matcher.find()) {
				int subCount = matcher.groupCount();
				int subIterator = 0;

				while (subIterator <= subCount) {
					int startPos = matcher.start();
					int endPos = matcher.end();
					String emotion = matcher.group(subIterator);
					String fileName = DataCache.getInstance().getEmotionFile(emotion);
					Bitmap emoji = ImageLoaders.loadBitmapSync(fileName);

					if (emoji != null) {
						emoji = BitmapUtils.scaleBitmapXY(emoji, smallImageWidth, smallImageHeight);
						ImageSpan span = new VerticalCenteredImageSpan(emoji, 1);
						sp2.setSpan(span, startPos, endPos, 0x21);
					}

					++subIterator;
				}
			}

			// 将 user_. 标记替换为对应用户的等级图标
			String stringHeap = sp2.toString();
			int userIndex = stringHeap.indexOf(userPrefix);
			if (userIndex != -1) {
				ImageSpan imgSpan = null;
				if (((LivingRoomActivity) context).roomInfo.anchor.uid == sender.uid) {
					imgSpan = createUserAvatarSpan(((LivingRoomActivity) context).roomInfo.anchor.anchorLevel, true,
							baseSize, emojiWidth);
					if (imgSpan != null)
						sp2.setSpan(imgSpan, userIndex,
								userIndex + userPrefix.length(), 0x21);
					else
						sp2.setSpan("", userIndex, userIndex + userPrefix.length(),
								0x21);
				} else
				{
					// 以gifters中的wealth为主...
					UserInfo2 userInGiftersTable = DataCache.getInstance().getGift(sender.uid);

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
								userIndex + userPrefix.length(), 0x21);
					else
						sp2.setSpan("",
								userIndex, userIndex + userPrefix.length(),
								0x21);
				}
			}

			if (receiver != null) {
				userIndex = stringHeap.indexOf(touserPrefix);

				if (userIndex != -1) {
					ImageSpan imgSpan = null;
					if (((LivingRoomActivity) context).roomInfo.anchor.uid == receiver.uid) {
						imgSpan = createUserAvatarSpan(((LivingRoomActivity) context).roomInfo.anchor.anchorLevel,
								true, baseSize, emojiWidth);

						if (imgSpan != null)
							sp2.setSpan(imgSpan, userIndex,
									userIndex + touserPrefix.length(), 0x21);
						else
							sp2.setSpan("",
									userIndex, userIndex + touserPrefix.length(),
									0x21);
					} else
					{
						// 以gifters中的wealth为主...
						UserInfo2 userInGiftersTable = DataCache.getInstance()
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
									0x21);
						else
							sp2.setSpan("",
									userIndex,
									userIndex + touserPrefix.length(),
									0x21);
					}
				}
			}

			int giftIndex = stringHeap.indexOf(giftPrefix);
			if (giftIndex != -1) {
				ImageSpan imgSpan = null;
				if (msg.type == 4) {
					if (msg.roomEvent.giftId == 999) {
						sp2.setSpan(new VerticalCenteredImageSpan(giftImage, 0),
								giftIndex, giftIndex + giftPrefix.length(), 0x21);
					} else {
						imgSpan = createEmojiSpan(giftImage, imageWidth, imageHeight);
						if (imgSpan != null)
							sp2.setSpan(imgSpan, giftIndex, giftIndex + giftPrefix.length(), 0x21);
						else
							sp2.setSpan(msg.roomEvent.giftName, giftIndex,
									giftIndex + giftPrefix.length(), 0x21);
					}
				} else if (msg.type == 5) {
					if (msg.luckyWin.giftId == 999) {
						sp2.setSpan(new VerticalCenteredImageSpan(giftImage, 0),
								giftIndex, giftIndex + giftPrefix.length(), 0x21);
					} else {
						imgSpan = createEmojiSpan(giftImage, imageWidth, imageHeight);

						if (imgSpan != null)
							sp2.setSpan(imgSpan, giftIndex, giftIndex + giftPrefix.length(),
									0x21);
						else
							sp2.setSpan(msg.luckyWin.giftName, giftIndex,
									giftIndex + giftPrefix.length(), 0x21);
					}
				}
			}

			holder.text.setText(sp2);
		}

		return convertView;
	}

	public int measureTextHeight(float textSize) {
		Paint p = new Paint();
		p.setTextSize(textSize);
		Paint.FontMetrics fm = p.getFontMetrics();

		return (int) Math.ceil(fm.descent - fm.ascent);
	}
}
