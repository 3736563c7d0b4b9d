/*
 * Converts emoji codes of the form [#name#] into image spans, either in a standalone string or
 * inside an EditText after inserting a new code at the cursor. Both paths scan with the same
 * non-greedy pattern, resolve each code through ResourceCache.getFaceUrl, load and scale it to 40
 * by 40 dp, and leave codes whose image cannot be loaded as plain text.
 */
package com.hd.chat;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.hd.manager.ResourceCache;
import com.hd.model.FaceItem;
import com.hd.util.RegexUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.BitmapUtils;
import com.hd.view.VerticalCenteredImageSpan;

import java.util.regex.Matcher;

/**
 * 表情工具
 * <p>
 * 插入表情
 * 默认表情
 */
public class EmojiTextHelper {

    /**
     * Returns a SpannableString of the same text with spans added, so its length and offsets match
     * the input.
     */
    public static SpannableString toEmojiSpannable(String text) {
        final SpannableString spannableString = new SpannableString(text);

        Matcher m = RegexUtils.matcher(spannableString.toString(), "\\[#.*?#]");
        while (m.find()) {
            int n = m.groupCount();
            // The pattern has no groups, so this loop runs once per match with the whole code as
            // group 0.
            for (int i = 0; i <= n; i++) {
                int start = m.start();
                int end = m.end();
                String group = m.group(i);

                final ResourceCache cache = ResourceCache.getInstance();
                Bitmap icon = ImageLoaders.loadBitmapSync(cache.getFaceUrl(group));
                if (icon != null) {
                    icon = BitmapUtils.scaleBitmapXY(icon, ScreenUtil.dpToPx(ResourceUtils.getContext(), 40.0F), ScreenUtil.dpToPx(ResourceUtils.getContext(), 40.0F));
                    // Uses the vertically centred span type, unlike insertEmoji, which uses a
                    // plain bottom-aligned ImageSpan.
                    VerticalCenteredImageSpan imageSpan = new VerticalCenteredImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    /**
     * 在光标处插入表情，并把编辑框内的表情码转为图形文字
     */
    public static void insertEmoji(FaceItem mFaceEntry, EditText mInputText) {
        // The selection end is the insertion point; both substrings need it between 0 and the text
        // length.
        int cursorPosition = mInputText.getSelectionEnd();// 当前光标位置
        final String text = "";
        String text2 = text + mInputText.getText().toString();
        String preText = text2.substring(0, cursorPosition);// 之前的文本

        String end2 = text2.substring(cursorPosition, text2.length());// 之后的文字

        // e.g. text "ab" with the cursor at 1 becomes "a", then the tag, then "b".
        text2 = preText + mFaceEntry.getFaceTag() + end2;

        // The whole text is rescanned so codes already in the box regain their spans after setText
        // replaces the content.
        final SpannableString spannableString = new SpannableString(text2);
        Matcher m = RegexUtils.matcher(spannableString.toString(), "\\[#.*?#]");
        while (m.find()) {
            int n = m.groupCount();
            for (int i = 0; i <= n; i++) {
                int start = m.start();
                int end1 = m.end();
                String group = m.group(i);// 得到表情名

                final ResourceCache cache = ResourceCache.getInstance();

                Bitmap icon = ImageLoaders.loadBitmapSync(cache.getFaceUrl(group));
                if (icon != null) {
                    icon = BitmapUtils.scaleBitmapXY(icon, ScreenUtil.dpToPx(ResourceUtils.getContext(), 40.0F), ScreenUtil.dpToPx(ResourceUtils.getContext(), 40.0F));

                    // 将表情名替换成表情
                    ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(span, start, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        mInputText.setText(spannableString);
        // The cursor moves past the inserted tag, e.g. cursor 1 with a 5-character tag lands at 6.
        mInputText.setSelection(cursorPosition + mFaceEntry.getFaceTag().length());// 光标跳转到后面
    }
}
