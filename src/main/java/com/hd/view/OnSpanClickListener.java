package com.hd.view;

import android.view.View;

/**
 * Receives the tapped view and the text of the span that was tapped.
 */
public interface OnSpanClickListener {
    public void onSpanClick(View view, String text);
}
