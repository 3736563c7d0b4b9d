/*
 * Full-width share board popup: the constructor inflates the board, routes its five platform
 * buttons and cancel to onClick, and sets size and outside-touch dismissal. setShareData must run
 * before a tap, since onClick reads the stored fields. onClick maps the tapped id to a SHARE_MEDIA
 * value, joins title, content and url into one text, adds the icon image when present and posts
 * through the Umeng service with a SharePostListener.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.xc.yiux.R;

/**
 * Share board: one button per platform. A tap closes the board and posts the share data through
 * the Umeng social service; SharePostListener toasts the outcome. The caller places the board
 * (PopupHelper shows it at the foot of the window).
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {
	/**
	 * Descriptor passed to UMServiceFactory to get the social service used for every post.
	 */
	static final String DESCRIPTOR = "com.umeng.share";

	Activity activity;
	LinearLayout contentView;
	String title;
	String content;
	String url;
	String iconUrl;

	@SuppressLint("InflateParams")
	public SharePopup(Activity activity) {
		super(activity);
		this.activity = activity;
		contentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custom_board, null);
		contentView.findViewById(R.id.share_wechat).setOnClickListener(this);
		contentView.findViewById(R.id.share_wechat_circle).setOnClickListener(this);
		contentView.findViewById(R.id.share_qq).setOnClickListener(this);
		contentView.findViewById(R.id.share_qzone).setOnClickListener(this);
		contentView.findViewById(R.id.share_sina).setOnClickListener(this);
		contentView.findViewById(R.id.share_cancel).setOnClickListener(this);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		setFocusable(true);
	}

	public void setShareData(String title, String content, String url, String iconUrl) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.iconUrl = iconUrl;
	}

	@Override
	public void onClick(View v) {
		// Dismiss runs before the switch, so cancel and any unknown id close the board and return
		// without posting.
		dismiss();
		SHARE_MEDIA platform;
		switch (v.getId()) {
		case R.id.share_wechat:
			platform = SHARE_MEDIA.WEIXIN;
			break;
		case R.id.share_wechat_circle:
			platform = SHARE_MEDIA.WEIXIN_CIRCLE;
			break;
		case R.id.share_qq:
			platform = SHARE_MEDIA.QQ;
			break;
		case R.id.share_qzone:
			platform = SHARE_MEDIA.QZONE;
			break;
		case R.id.share_sina:
			platform = SHARE_MEDIA.SINA;
			break;
		default:
			return;
		}
		UMSocialService service = UMServiceFactory.getUMSocialService(DESCRIPTOR);
		service.setShareContent(join(join(title, content), url));
		// Without a usable icon URL this call sets no media.
		if (usable(iconUrl)) {
			service.setShareMedia(new UMImage(activity, iconUrl));
		}
		service.postShare(activity, platform, new SharePostListener(activity));
	}

	/**
	 * Callers build the parts with ""+x, so "null" counts as missing.
	 */
	static boolean usable(String text) {
		return !TextUtils.isEmpty(text) && !"null".equals(text);
	}

	/**
	 * Joins two parts with one space, dropping unusable ones: ("Hi", "null") gives "Hi", ("", "x")
	 * gives "x", and two unusable parts give an empty string. onClick nests it, so title, content
	 * and url join left to right.
	 */
	static String join(String a, String b) {
		if (!usable(a)) {
			return usable(b) ? b : "";
		}
		return usable(b) ? a + " " + b : a;
	}
}
