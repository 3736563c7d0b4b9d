/*
 * Adds a tap-to-clear icon to a text field by keeping the right compound drawable in step with
 * focus and text length. Every constructor ends in init, which sizes the icon and sets its first
 * state. onTextChanged and onFocusChanged re-run updateClearIcon, and onTouchEvent treats an
 * ACTION_UP over the icon's strip as a clear.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and
 * text; tapping it empties the field.
 */
public class EditTextWithDel extends EditText {
	private Drawable clearIcon;

	public EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// The icon is square at 1.2 times the text size, so 40px text gives a 48px icon; the int
		// cast truncates any fraction.
		int size = (int) (getTextSize() * 1.2f);
		clearIcon.setBounds(0, 0, size, size);
		updateClearIcon();
	}

	private void updateClearIcon() {
		// Called from TextView's constructor (setText) before init has run.
		if (clearIcon == null) {
			return;
		}
		boolean show = isFocused() && length() > 0;
		Drawable[] drawables = getCompoundDrawables();
		Drawable wanted = show ? clearIcon : null;
		// The right slot is swapped only when it differs by reference, so typing with the icon
		// already shown does not reset the drawables on each keystroke; the left, top and bottom
		// drawables are passed through unchanged.
		if (drawables[2] != wanted) {
			setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateClearIcon();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// getTotalPaddingRight includes the right drawable's width, so the hit strip runs from
			// the icon's left side to the inner edge of the plain right padding.
			int iconLeft = getWidth() - getTotalPaddingRight();
			if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
				// setText("") fires onTextChanged, which hides the icon; returning true skips the
				// normal EditText handling of this up event.
				setText("");
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
