/*
 * Shows a list of comments as one clickable block of text. For each ImageListInfo, buildSpanParts
 * splits it into a name part and a body. setComments puts UserNameSpan on the nickname,
 * UserActionSpan on any reply target and UserOtherSpan on the emoji-converted body, then separates
 * comments with blank lines. LinkMovementMethod lets those spans receive clicks.
 */
package com.hd.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hd.chat.EmojiTextHelper;
import com.hd.model.ImageListInfo;
import com.hd.util.WindowUtils;

import java.util.List;

public class SNSTextView extends TextView
{
    public SNSTextView(Context context)
    {
        super(context);
    }

    public SNSTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SNSTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Splits at the first ASCII colon only. Example: nickname A with content "回复B:hi" gives "A
     * 回复B:" and "hi"; content "hi" gives "A： " and "hi". Returns null for null info.
     */
    private String[] buildSpanParts(ImageListInfo info)
    {
        if (info == null)
            return null;
        String[] parts = new String[2];
        String partB = info.content;
        StringBuilder sb = new StringBuilder();
        sb.append(info.nickname);
        if (partB.startsWith("回复") && partB.contains(":"))
        {
            sb.append(" ").append(partB.substring(0, partB.indexOf(":") + 1));
            partB = partB.substring(partB.indexOf(":") + 1);
        }
        else
        {
            sb.append("： ");
        }
        parts[0] = sb.toString();
        parts[1] = partB;
        return parts;
    }

    public void setComments(List listWithNameInfo)
    {
        if (WindowUtils.isListEmpty(listWithNameInfo))
            return;
        // Cleared first because every part below is appended.
        setText("");
        for (int i = 0; i < listWithNameInfo.size(); i++)
        {
            ImageListInfo info = (ImageListInfo) listWithNameInfo.get(i);
            String[] parts = buildSpanParts(info);
            if (parts == null)
                continue;
            String partA = parts[0];
            String partB = parts[1];

            SpannableString spanA = new SpannableString(partA);
            String name = info.nickname;
            // Covers the nickname plus the one character after it, either the space or the
            // full-width colon.
            spanA.setSpan(new UserNameSpan(this, info), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (partA.contains("回复") && partA.contains(":"))
            {
                // Starts two characters after "回复", covering the reply target through the colon.
                spanA.setSpan(new UserActionSpan(this, info), partA.indexOf("回复") + 2, partA.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            SpannableString spanB = EmojiTextHelper.toEmojiSpannable("" + partB);
            spanB.setSpan(new UserOtherSpan(this, info), 0, spanB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            append(spanA);
            append(spanB);
            append(" ");
            // Blank lines go only between comments, not after the last one.
            if (i < listWithNameInfo.size() - 1)
                append("\n\n");
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    SpanActionListener onSpanClickListener;

    public void setOnSpanClickListener(SpanActionListener listener)
    {
        this.onSpanClickListener = listener;
    }
}
