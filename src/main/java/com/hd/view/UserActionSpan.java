package com.hd.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hd.model.ImageListInfo;

/**
 * Span over the reply target in a comment's "回复 X:" prefix, drawn blue without underline. A
 * click calls onToUserClick on the text view's SpanActionListener.
 */
class UserActionSpan extends ClickableSpan {
	final SNSTextView textView;
	final ImageListInfo info;

	UserActionSpan(SNSTextView textView, ImageListInfo info) {
		this.textView = textView;
		this.info = info;
	}

	@Override
	public void onClick(View widget) {
		if (textView.onSpanClickListener != null) {
			textView.onSpanClickListener.onToUserClick(info);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(0xFF0066B3);
		ds.setUnderlineText(false);
	}
}
