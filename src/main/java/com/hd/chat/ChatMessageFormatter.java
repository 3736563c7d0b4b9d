/*
 * Turns a chat message into a styled SpannableStringBuilder for the chat list. formatChatMessage
 * first builds an HTML string whose template depends on msg.type and the command type, wrapping
 * users in links and inserting placeholder markers where icons belong. The HTML is parsed, its
 * link spans are replaced by ClickableTextSpan instances wired to ChatPersonClickListener, emoji
 * codes of the form [#...#] become image spans, and the markers are finally covered by level or
 * gift icons through avatarSpan and bitmapSpan. Bitmaps are fetched through
 * ImageLoaders.loadBitmapSync inside the call, and context must be a LivingRoomActivity whenever a
 * user marker is present.
 */
package com.hd.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.hd.manager.ResourceCache;
import com.hd.model.ChatMessage;
import com.hd.model.GiftInfo;
import com.hd.model.ShopItem;
import com.hd.model.UserInfo2;
import com.hd.util.BitmapUtils;
import com.hd.util.RegexUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.view.ClickableTextSpan;
import com.hd.view.OnSpanClickListener;
import com.hd.audio.LivingRoomActivity;
import com.xc.yiux.R;

import java.util.regex.Matcher;

/**
 * 格式化聊天消息
 */
public class ChatMessageFormatter {
    /**
     * Marker placed before the sender link when the uid fails the range check; later found by
     * indexOf and covered by a level icon or deleted. When used with replaceAll it is a regex, so
     * its dot matches any character.
     */
    private static String userPrefix = "user_.";
    /**
     * Marker placed before the receiving user's link, resolved against user2 after the sender
     * marker has been handled.
     */
    private static String touserPrefix = "touser_.";
    /**
     * Marker standing in for the gift or ingot image; its six characters are later covered by an
     * ImageSpan.
     */
    private static String giftPrefix = "gift_.";
    //用户名旁边的图
    static int avatarHeight = 1;// 头像图片的高度
    static int avatarWidth = 1;
    /**
     * Gift and ingot icon size in dp, 45 wide by 40 high, converted with dpToPx before the bitmap
     * is scaled.
     */
    static int iconHeight = 40;// icon 图的高度
    static int iconWidth = 45;

    /**
     * 用户发言 格式化
     */
    public static SpannableStringBuilder formatChatMessage(Context context, ChatMessage msg) {
        // Both outcomes end in builder: either raw system text with no spans, or the parsed HTML
        // with click, emoji and icon spans added in a fixed order.
        SpannableStringBuilder builder;
        Bitmap bitmap;

        // Server system messages skip all formatting and show their raw content without links or
        // icons.
        if (msg.type == 4 && msg.userInfo3.ifType.equals("system_msg")) {
            // 后台下发的系统消息
            builder = new SpannableStringBuilder(msg.userInfo3.content);
        } else {
            // 创建文本消息
            bitmap = null;
            String content = "";
            String content2 = "";
            // user1 is dereferenced directly for every non-system message, so getSender must not
            // return null; user2 may be null and is checked before use.
            final UserInfo2 user1 = msg.getSender();
            final UserInfo2 user2 = msg.getToUser();

            // Nickname is HTML-escaped before being wrapped into a link, so markup in a name shows
            // as literal text after Html.fromHtml.
            String nickname1 = htmlText(StringUtil.formatNickname(user1.nickname));
            String uid1 = StringUtil.toUserLink(String.valueOf(user1.uid), nickname1);
            // Only users failing RangeCheck.isWithinLimit get the marker in front, so only they
            // later receive a level icon.
            uid1 = RangeCheck.isWithinLimit(user1.uid) ? uid1 : userPrefix + uid1;

            // Stays empty without a recipient, so templates that concatenate uid2 simply omit it.
            String uid2 = "";
            if (user2 != null) {
                String nickname2 = htmlText(StringUtil.formatNickname(user2.nickname));
                uid2 = StringUtil.toUserLink(String.valueOf(user2.uid), nickname2);
                uid2 = RangeCheck.isWithinLimit(user2.uid) ? uid2 : touserPrefix + uid2;
            }

            // cmcType picks the template: 2 addresses uid2 privately, 0 is a plain line, and 1
            // addresses uid2 only when the recipient uid from toToUserInfo is positive; any other
            // value leaves only the escaped message text.
            if (msg.type == 1) {// 聊天
                if (msg.userInfo.cmcType == 2) {
                    content = uid1 + " " + ResourceUtils.getString2(R.string.to) + " " + uid2 + " " + ResourceUtils.getString2(R.string.private_say_) + " ";
                } else if (msg.userInfo.cmcType == 0) {
                    content = uid1 + " " + ResourceUtils.getString2(R.string.say_) + " ";
                } else if (msg.userInfo.cmcType == 1) {
                    if (msg.userInfo.toToUserInfo().uid > 0) {
                        content = uid1 + " " + ResourceUtils.getString2(R.string.to) + " " + uid2 + " " + ResourceUtils.getString2(R.string.say_) + " ";
                    } else {
                        content = uid1 + " " + ResourceUtils.getString2(R.string.say_) + " ";
                    }
                }

                // The message body is escaped too, so it cannot add links or tags of its own.
                content += htmlText(msg.userInfo.message);
            } else if (msg.type == 2) {// 用户进房间
                // With a prop, its name joins the text and the ride image is loaded by id from the
                // cached rideMap; any exception, such as from a missing entry, is swallowed so the
                // text still renders.
                if (!msg.roomEnterInfo.hasProp()) {
                    content = uid1 + " " + ResourceUtils.getString2(R.string.into_room);// 进入房间
                } else if (msg.roomEnterInfo.hasProp()) {
                    content = uid1 + " " + ResourceUtils.getString2(R.string.dirive) + msg.roomEnterInfo.propName + ResourceUtils.getString2(R.string.into_room);// 进入房间
                    try {
                        ShopItem rideInfo = (ShopItem) ResourceCache.getInstance().rideMap.get(msg.roomEnterInfo.propId);
                        ImageLoaders.loadBitmapSync(rideInfo.imgUrl);
                    } catch (Exception e) {
                    }
                } else {
                    content = uid1 + " " + ResourceUtils.getString2(R.string.into_room);// 进入房间
                }
            } else if (msg.type == 4) {// 后台下发指令
                // ifType selects the command template; an ifType matching none of the branches
                // leaves content empty, giving an empty result.
                if (msg.userInfo3.ifType.equals("SendCosyseat")) {// 抢座
                    content = uid1 + ResourceUtils.getString2(R.string.rob_seat);
                } else if (msg.userInfo3.ifType.equals("SendBan")) {// 被禁言
                    content = uid1 + ResourceUtils.getString2(R.string.ba) + uid2 + ResourceUtils.getString2(R.string.ban);
                } else if (msg.userInfo3.ifType.equals("SendFly")) {// 小喇叭
                    content = uid1 + ResourceUtils.getString2(R.string.say_) + htmlText(msg.userInfo3.content);
                } else if (msg.userInfo3.ifType.equals("SendSpeaker")) {// 喇叭
                    content = uid1 + ResourceUtils.getString2(R.string.say_) + htmlText(msg.userInfo3.content);
                } else if (msg.userInfo3.ifType.equals("CommonPubMsg")) {// 公频
                    if (user2 != null) {
                        content = uid1 + ResourceUtils.getString2(R.string.to) + uid2 + msg.userInfo3.content;
                    } else {
                        content = uid1 + msg.userInfo3.content;
                    }
                } else if (msg.userInfo3.ifType.equals("SendGift")) {// 礼物
                    // For coin gifts the text ends in the gift marker, and the ingot drawable is
                    // scaled to 45 by 40 dp to cover it later.
                    if (msg.userInfo3.giftId == 999) {// 如果是金币
                        content = uid1 + " " + ResourceUtils.getString2(R.string.send_to) + uid2 + msg.userInfo3.giftName + "x" + giftPrefix;

                        bitmap = BitmapUtils.toBitmap(ResourceUtils.getDrawable2(R.drawable.ic_ingot));// 金币
                        bitmap = BitmapUtils.scaleBitmapXY(bitmap, ScreenUtil.dpToPx(context, iconWidth), ScreenUtil.dpToPx(context, iconHeight));
                    } else {

                        // The gift image comes from the cached giftMap entry, or else from baseUrl
                        // + "gift" + id + ".png", e.g. id 12 gives baseUrl followed by gift12.png.
                        // The marker is written only when a bitmap came back; otherwise the count
                        // is written as text.
                        try {
                            GiftInfo gift = (GiftInfo) ResourceCache.getInstance().giftMap.get(msg.userInfo3.giftId);
                            if (gift == null) {
                                bitmap = ImageLoaders.loadBitmapSync(ResourceCache.getInstance().baseUrl + "gift" + msg.userInfo3.giftId + ".png");
                                if (bitmap != null) {
                                    content = uid1 + " " + ResourceUtils.getString2(R.string.send_to) + uid2 + msg.userInfo3.giftName + "x" + giftPrefix;
                                } else {
                                    content = uid1 + " " + ResourceUtils.getString2(R.string.send_to) + uid2 + msg.userInfo3.giftName + "x" + msg.userInfo3.count;
                                }
                            } else {
                                // 需要下载图片
                                bitmap = ImageLoaders.loadBitmapSync(gift.imgUrl);
                                if (bitmap != null) {// 有可能返回是null
                                    content = uid1 + " " + ResourceUtils.getString2(R.string.send_to) + uid2 + msg.userInfo3.giftName + "x" + giftPrefix;
                                } else {
                                    content = uid1 + " " + ResourceUtils.getString2(R.string.send_to) + uid2 + msg.userInfo3.giftName + "x" + msg.userInfo3.count;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure during lookup or loading falls back to the count as
                            // plain text.
                            content = uid1 + " " + ResourceUtils.getString2(R.string.send_to) + uid2 + msg.userInfo3.giftName + "x" + msg.userInfo3.count;
                        }
                    }
                } else if (msg.userInfo3.ifType.equals("SendKick")) {// 刷新房间
                    content = uid1 + " " + ResourceUtils.getString2(R.string.ba) + uid2 + ResourceUtils.getString2(R.string.flush_room);
                } else if (msg.userInfo3.ifType.equals("SendReplyBan")) {// 被恢复禁言
                    content = uid1 + ResourceUtils.getString2(R.string.ba) + uid2 + ResourceUtils.getString2(R.string.reban);
                } else if (msg.userInfo3.ifType.equals("SendSong")) {// 点歌
                    // The sender marker is stripped with a regex match, so song lines carry no
                    // sender level icon.
                    String sender = uid1.replaceAll(userPrefix, "");
                    // With a toName, the recipient is written as escaped plain text instead of a
                    // clickable link.
                    if (msg.userInfo3.toName != null) {
                        String forPerson = uid2.replaceAll(touserPrefix, "");
                        content = sender + " " + ResourceUtils.getString2(R.string.for_) + " " + htmlText(msg.userInfo3.toName) + " " + ResourceUtils.getString2(R.string.demand_song_tag) + " " + htmlText(msg.userInfo3.musicName);
                    } else {
                        content = sender + " " + ResourceUtils.getString2(R.string.demand_song_tag) + " " + htmlText(msg.userInfo3.musicName);
                    }
                } else if (msg.userInfo3.ifType.equals("SendSetManager")) {// 设为管理
                    content = uid1 + " " + ResourceUtils.getString2(R.string.ba) + " " + uid2 + ResourceUtils.getString2(R.string.set_as_manager);
                } else if (msg.userInfo3.ifType.equals("SendDeleteManager")) {// 取消管理
                    content = uid1 + " " + ResourceUtils.getString2(R.string.ba) + " " + uid2 + ResourceUtils.getString2(R.string.set_cancel_manager);
                }
            } else if (msg.type == 5) {// 喜中礼物
                // Award lines follow the gift pattern: the marker is used when an image is
                // available, otherwise the award's gift name; key and value are inserted into the
                // fixed award text.
                if (msg.awardGift.giftId == 999) {
                    content = uid1 + " \u559c\u4e2d" + giftPrefix + msg.awardGift.key + "\u500d X" + msg.awardGift.value + "\u6b21";
                    bitmap = BitmapUtils.toBitmap(ResourceUtils.getDrawable2(R.drawable.ic_ingot));// 金币
                    bitmap = BitmapUtils.scaleBitmapXY(bitmap, ScreenUtil.dpToPx(context, iconWidth), ScreenUtil.dpToPx(context, iconHeight));
                } else {
                    GiftInfo gift = (GiftInfo) ResourceCache.getInstance().giftMap.get(msg.awardGift.giftId);
                    if (gift == null) {
                        bitmap = ImageLoaders.loadBitmapSync(ResourceCache.getInstance().baseUrl + "gift" + msg.awardGift.giftId + ".png");
                        if (bitmap != null) {
                            content = uid1 + " \u559c\u4e2d" + giftPrefix + msg.awardGift.key + "\u500d X" + msg.awardGift.value + "\u6b21";
                        } else {
                            content = uid1 + " \u559c\u4e2d" + msg.awardGift.giftName + msg.awardGift.key + "\u500d X" + msg.awardGift.value + "\u6b21";
                        }
                    } else {
                        bitmap = ImageLoaders.loadBitmapSync(gift.imgUrl);
                        if (bitmap != null) {
                            content = uid1 + " \u559c\u4e2d" + giftPrefix + msg.awardGift.key + "\u500d X" + msg.awardGift.value + "\u6b21";
                        } else {
                            content = uid1 + " \u559c\u4e2d" + msg.awardGift.giftName + msg.awardGift.key + "\u500d X" + msg.awardGift.value + "\u6b21";
                        }
                    }
                }
            }

            // 解析并编辑文字 Html
            Spanned spanned = Html.fromHtml(content);

            // Link positions are read from the original spanned, because clearSpans below wipes
            // every span from the copy.
            int length = spanned.toString().length();
            final Spannable spannable = (Spannable) spanned;
            URLSpan[] spans = spannable.getSpans(0, length, URLSpan.class);
            builder = new SpannableStringBuilder(spanned);
            // Removes the parsed URL and style spans so only the spans added below remain,
            // replacing the default link handling.
            builder.clearSpans();

            // Each link gets its own ClickableTextSpan carrying the link URL as key; the listener
            // compares that key with both users' uids.
            for (URLSpan span : spans) {// 设置点击事件
                ClickableTextSpan clickable = new ClickableTextSpan(span.getURL(), context);
                OnSpanClickListener mOnSpanClickListener = new ChatPersonClickListener(user1, user2);
                clickable.setOnSpanClickListener(mOnSpanClickListener);
                builder.setSpan(clickable, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 表情解析
            Matcher m = RegexUtils.matcher(builder.toString(), "\\[#.*?#]");
            // The pattern is non-greedy, so adjacent codes stay separate, and it has no groups, so
            // the inner loop runs once per match with the whole code. Codes whose image fails to
            // load stay as text.
            while (m.find()) {
                int n = m.groupCount();
                for (int i = 0; i <= n; i++) {
                    int start = m.start();
                    int end = m.end();
                    String group = m.group(i);

                    ResourceCache cache = ResourceCache.getInstance();
                    Bitmap icon = ImageLoaders.loadBitmapSync(cache.getFaceUrl(group));
                    if (icon != null) {
                        // Face images are scaled to 40 by 40 dp before being placed over the code.
                        icon = BitmapUtils.scaleBitmapXY(icon, ScreenUtil.dpToPx(context, 40.0F), ScreenUtil.dpToPx(context, 40.0F));

                        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
                        builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // 用户名左边的图标
            int start = builder.toString().indexOf(userPrefix);
            // The cast requires a LivingRoomActivity context. The room owner gets the anchor icon
            // from starLevel, anyone else a wealth icon; with no icon the six marker characters
            // are deleted.
            if (start != -1) {
                if (((LivingRoomActivity) context).roomData.liveInfo.uid == user1.uid) {
                    ImageSpan statusIcon = avatarSpan(((LivingRoomActivity) context).roomData.liveInfo.starLevel, true, avatarWidth, avatarHeight);
                    if (statusIcon != null) {
                        builder.setSpan(statusIcon, start, start + userPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Deleting shifts every later offset, which is why the recipient and gift
                        // markers are searched afresh afterwards.
                        builder.replace(start, start + userPrefix.length(), "");// 设置为空
                    }
                } else {
                    ImageSpan statusIcon = avatarSpan(user1.wealth, false, avatarWidth, avatarHeight);
                    if (statusIcon != null) {
                        builder.setSpan(statusIcon, start, start + userPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.replace(start, start + userPrefix.length(), "");// 设置为空
                    }
                }
            }
            // The recipient marker is handled the same way against user2, searched only after the
            // sender edits.
            if (user2 != null) {
                int start2 = builder.toString().indexOf(touserPrefix);
                if (start2 != -1) {
                    if (((LivingRoomActivity) context).roomData.liveInfo.uid == user2.uid) {
                        ImageSpan statusIcon = avatarSpan(((LivingRoomActivity) context).roomData.liveInfo.starLevel, true, avatarWidth, avatarHeight);
                        if (statusIcon != null) {
                            builder.setSpan(statusIcon, start2, start2 + touserPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.replace(start2, start2 + touserPrefix.length(), "");// 设置为空
                        }
                    } else {
                        ImageSpan statusIcon = avatarSpan(user2.wealth, false, avatarWidth, avatarHeight);
                        if (statusIcon != null) {
                            builder.setSpan(statusIcon, start2, start2 + touserPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.replace(start2, start2 + touserPrefix.length(), "");// 设置为空
                        }
                    }
                }
            }

            // 礼物或金币图标
            int numStart = builder.toString().indexOf(giftPrefix);
            // Only the type 4 and type 5 branches insert this marker, and bitmap holds the image
            // they chose. For giftId 999 the prepared ingot bitmap is used as is; otherwise
            // bitmapSpan rescales it.
            if (numStart != -1) {
                if (msg.type == 4) {
                    if (msg.userInfo3.giftId == 999) {
                        ImageSpan statusIcon = new ImageSpan(bitmap, ImageSpan.ALIGN_BOTTOM);
                        builder.setSpan(statusIcon, numStart, numStart + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ImageSpan statusIcon = bitmapSpan(bitmap, iconWidth, iconHeight);
                        if (statusIcon != null) {
                            builder.setSpan(statusIcon, numStart, numStart + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(msg.userInfo3.count, numStart, numStart + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else if (msg.type == 5) {
                    if (msg.awardGift.giftId == 999) {
                        ImageSpan statusIcon = new ImageSpan(bitmap, ImageSpan.ALIGN_BOTTOM);
                        builder.setSpan(statusIcon, numStart, numStart + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ImageSpan statusIcon = bitmapSpan(bitmap, iconWidth, iconHeight);
                        if (statusIcon != null) {
                            builder.setSpan(statusIcon, numStart, numStart + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(msg.awardGift.giftName, numStart, numStart + giftPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }

        // Returned for every path; the caller receives a new builder on each call.
        return builder;
    }

    // 用户等级图标
    public static ImageSpan avatarSpan(long status, boolean rank, int width, int height) {
        // Returns a baseline-aligned icon span for a level, or null when no bitmap is produced so
        // the caller can drop the marker.
        ImageSpan imageSpan;
        Bitmap bitmap = null;
        // rank selects the anchor icon table for the room owner, otherwise the wealth table keyed
        // by the same status value.
        if (rank) {// 主播
            bitmap = BitmapUtils.toBitmap(UserLevels.anchorIcon(status));
        } else {
            bitmap = BitmapUtils.toBitmap(UserLevels.wealthIcon(status));
        }
        if (bitmap == null) {
            return null;
        }
        // Width and height are in dp and converted against the shared context before scaling.
        bitmap = BitmapUtils.scaleBitmapXY(bitmap, ScreenUtil.dpToPx(ResourceUtils.getContext(), width), ScreenUtil.dpToPx(ResourceUtils.getContext(), height));
        imageSpan = new ImageSpan(bitmap, ImageSpan.ALIGN_BASELINE);
        return imageSpan;
    }

    // 纯文本转为 Html 文本
    public static String htmlText(String text) {
        // Escapes HTML special characters and passes null through unchanged.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    // 金币或礼物
    public static ImageSpan bitmapSpan(Bitmap bp, int width, int height) {
        ImageSpan imageSpan;
        Bitmap bitmap;
        // A null source returns null so the caller can fall back to text.
        if (bp == null) {
            return null;
        }
        bitmap = BitmapUtils.scaleBitmapXY(bp, ScreenUtil.dpToPx(ResourceUtils.getContext(), width), ScreenUtil.dpToPx(ResourceUtils.getContext(), height));
        // Bottom-aligned, unlike the baseline-aligned level and face icons.
        imageSpan = new ImageSpan(bitmap, ImageSpan.ALIGN_BOTTOM);
        return imageSpan;
    }
}
