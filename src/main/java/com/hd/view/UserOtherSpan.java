package com.hd.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hd.model.ImageListInfo;

/**
 * Span over a comment's text, in the normal text colour without underline. A click calls
 * onCommentClick on the text view's SpanActionListener.
 */
class UserOtherSpan extends ClickableSpan {
	final SNSTextView textView;
	final ImageListInfo info;

	UserOtherSpan(SNSTextView textView, ImageListInfo info) {
		this.textView = textView;
		this.info = info;
	}

	@Override
	public void onClick(View widget) {
		if (textView.onSpanClickListener != null) {
			textView.onSpanClickListener.onCommentClick(info);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);
	}
}
