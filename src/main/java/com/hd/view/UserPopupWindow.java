/*
 * Popup for a user in the room that shows the user's nickname on a button. Only the name button
 * gets a click listener, a UserPopupClickListener that reads this popup's user and context. show
 * sizes the popup to its content and places it at the bottom-left of the anchor's window.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hd.chat.ResourceUtils;
import com.hd.model.UserInfo2;
import com.xc.yiux.R;

public class UserPopupWindow extends PopupWindow {

	/**
	 * Public and read by UserPopupClickListener for the uid checks and the profile launch; it must
	 * be non-null at construction, because its nickname is read there.
	 */
	public UserInfo2 user;

	Button nameButton;
	Button sayToButton;
	Button sendToButton;
	Button banButton;
	Button kickOutButton;
	LinearLayout layout;
	Context context;

	public UserPopupWindow(Context context, UserInfo2 user) {
		super(context);
		this.context = context;
		this.user = user;
		layout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_living_popwind, null);
		nameButton = (Button) layout.findViewById(R.id.user_name);
		sayToButton = (Button) layout.findViewById(R.id.say_to);
		sendToButton = (Button) layout.findViewById(R.id.send_to);
		banButton = (Button) layout.findViewById(R.id.ban);
		kickOutButton = (Button) layout.findViewById(R.id.kick_out);
		nameButton.setText(user.nickname);
		nameButton.setOnClickListener(new UserPopupClickListener(this));
	}

	public void show(View anchor) {

		setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		setContentView(layout);

		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(0);
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.AnimationPop);

		// With a null anchor nothing is shown; otherwise x and y are each offset by the
		// margin_large dimension.
		if (anchor != null) {
			showAtLocation(
					anchor,
					Gravity.BOTTOM | Gravity.LEFT,
					ResourceUtils
							.getDimensionPixelSize2(R.dimen.margin_large),
					ResourceUtils
							.getDimensionPixelSize2(R.dimen.margin_large));
		}

	}

}
