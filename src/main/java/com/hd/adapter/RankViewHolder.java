/*
 * Caches the views of one fan-ranking row so that rebinding avoids repeated findViewById lookups.
 */
package com.hd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
	View rootView;
	ImageView rankImage;
	ImageView avatarImage;
	ImageView vipImage;
	ImageView wealthImage;
	TextView nameText;
	TextView wealthText;
	TextView idText;
}
