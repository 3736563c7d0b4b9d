/*
 * Keeps the trend content box at 140 characters: before each change it keeps the incoming text,
 * and after the change it shows a toast and deletes the overflow just before the cursor.
 */
package com.hd.audio;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class AddTrendTextWatcher implements TextWatcher {

	final AddTrendActivity activity;

	AddTrendTextWatcher(AddTrendActivity activity) {
		this.activity = activity;
	}

	private CharSequence temp;// 监听前的文本
	private int selectionStart;
	private int selectionEnd;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		temp = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		/** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();
		if (temp.length() > 140) {
			Toast.makeText(activity, "输入内容超出范围", Toast.LENGTH_SHORT).show();
			// For 143 characters with the cursor at 143, excess is 3, so characters 140 to 143 are
			// deleted and the cursor is put back at 140.
			int excess = s.length() - 140;
			int deleteFrom = Math.max(0, selectionEnd - excess);
			s.delete(deleteFrom, selectionEnd);
			activity.contentEdit.setText(s);
			activity.contentEdit.setSelection(deleteFrom);
		}
	}
}
