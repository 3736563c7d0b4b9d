package com.hd.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hd.model.ImageListInfo;

/**
 * Span over the commenter's name, drawn blue without underline. A click calls onUserClick on
 * the text view's SpanActionListener.
 */
class UserNameSpan extends ClickableSpan {
	final SNSTextView textView;
	final ImageListInfo info;

	UserNameSpan(SNSTextView textView, ImageListInfo info) {
		this.textView = textView;
		this.info = info;
	}

	@Override
	public void onClick(View widget) {
		if (textView.onSpanClickListener != null) {
			textView.onSpanClickListener.onUserClick(info);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(0xFF0066B3);
		ds.setUnderlineText(false);
	}
}
