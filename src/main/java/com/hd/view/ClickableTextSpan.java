/*
 * A clickable text span that passes a tap, together with its own text, to an optional listener. It
 * draws that text in the text_on_color resource with no underline.
 */
package com.hd.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.xc.yiux.R;

public class ClickableTextSpan extends ClickableSpan {
    private String text;
    private Context context;
    /**
     * Null until setOnSpanClickListener is called, so a tap before then does nothing.
     */
    private OnSpanClickListener listener = null;

    public ClickableTextSpan(String text, Context context) {
        super();
        this.text = text;
        this.context = context;
    }

    public void setOnSpanClickListener(OnSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onSpanClick(view, this.text);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link style, so the span keeps this color and never shows an
        // underline.
        ds.setColor(context.getResources().getColor(R.color.text_on_color));
        ds.setUnderlineText(false);
    }
}
