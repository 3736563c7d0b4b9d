/*
 * Maps a gift multiple to a point-set animation by choosing one of several XML assets by range and
 * parsing it against the screen metrics.
 */
package com.hd.chat;

import com.hd.anim.GiftSet;
import com.hd.anim.ScreenMetrics;

public class AnimationSelector {

	/**
	 * Returns null for multiples under 50; every other value falls in exactly one half-open range,
	 * e.g. 150 lands in [100, 300) and loads mv_heart.xml, while 99 alone picks mv_simle.xml.
	 */
	public static GiftSet selectAnimation(ScreenMetrics metrics, int multiple) {
		GiftSet giftSet = null;

		if (multiple < 50) {// 低倍不做动画
			return null;
		} else if (multiple >= 50 && multiple < 99) {// 50-99倍
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_v.xml"));
		} else if (multiple >= 99 && multiple < 100) {// 99倍
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_simle.xml"));
		} else if (multiple >= 100 && multiple < 300) {// 100-300倍
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_heart.xml"));
		} else if (multiple >= 300 && multiple < 520) {// 300-520倍
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_520.xml"));
		} else if (multiple >= 520 && multiple < 1314) {// 520-1314倍
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_love.xml"));
		} else if (multiple >= 1314 && multiple < 3344) {// 1314-3344倍
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_1314.xml"));
		} else if (multiple >= 3344) {// 3344倍及以上
			giftSet = XmlParser.parsePoints(metrics, AssetUtil.openAsset("mv_3344.xml"));
		}

		return giftSet;
	}
}
