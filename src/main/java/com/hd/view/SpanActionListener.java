package com.hd.view;

import com.hd.model.ImageListInfo;

/**
 * Clicks on the parts of a comment in SNSTextView: the writer's name (UserNameSpan), the
 * "回复 X:" target (UserActionSpan) and the comment text (UserOtherSpan).
 */
public interface SpanActionListener {

	void onUserClick(ImageListInfo info);

	void onToUserClick(ImageListInfo info);

	void onCommentClick(ImageListInfo info);
}
