package com.hd.util;

import com.hd.chat.UrlUtil;

public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * Comment text arrives URL-encoded (the client encodes it when sending); decodes it.
	 */
	public static String filterContent(String content) {
		if (isEmpty(content)) {
			return content;
		}
		try {
			return UrlUtil.decodeUrl(content);
		} catch (IllegalArgumentException e) {
			return content;
		}
	}

	/**
	 * Null becomes "", and Windows line ends become plain ones.
	 */
	public static String normalize(String text) {
		return text == null ? "" : text.replace("\r\n", "\n").trim();
	}

	public static String formatNickname(String nickname) {
		return nickname == null ? "" : nickname.trim();
	}

	/**
	 * An HTML link whose target is the user id; the chat formatter turns it into a clickable span.
	 */
	public static String toUserLink(String uid, String text) {
		return "<a href=\"" + uid + "\">" + text + "</a>";
	}
}
