/*
 * A centered popup for bidding on a live-room seat. The constructor reads the seat at the given
 * position, shows its current price and offers a next price one step higher. count starts at the
 * seat's count and goes up by one in the constructor and on each add-price tap. submitSofa sends
 * that count with the user's credentials, the room id and the seat id, then closes. Nothing
 * appears until show is called with a non-null parent.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hd.api.ApiCalls;
import com.hd.audio.MvApplication;
import com.hd.model.GiftRankItem;
import com.hd.model.LiveRoomInfo;
import com.hd.model.SafeJsonObject;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

public class TakeSofaPopup extends PopupWindow {

    Context context;
    LiveRoomInfo liveRoom;
    LinearLayout contentView;

    Button cancelButton;
    Button confirmButton;
    Button addPriceButton;
    TextView nowPriceText;

    GiftRankItem gift;
    int count;

    TakeSofaClickListener clickListener;

    public TakeSofaPopup(Context context, LiveRoomInfo liveRoom, int position) {
        super(context);
        this.context = context;
        this.liveRoom = liveRoom;

        this.clickListener = new TakeSofaClickListener(this);
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_take_sofa_handle, null);

        cancelButton = (Button) contentView.findViewById(R.id.cancel);
        confirmButton = (Button) contentView.findViewById(R.id.confirm);
        addPriceButton = (Button) contentView.findViewById(R.id.add_price);
        nowPriceText = (TextView) contentView.findViewById(R.id.now_price);

        // position indexes liveRoom.otherInfo.seats, so it must be within that list.
        gift = (GiftRankItem) liveRoom.otherInfo.seats.get(position);
        count = gift.count;

        // The current price is the unit price times the seat's count, put in place of each x in
        // the template. For example, price 10 and count 3 give 30.
        nowPriceText.setText(context.getString(R.string.now_sofa_price).replace("x", ""
                + gift.price * count));
        // Pre-increments count, so the offer is one unit above the current price. With price 10
        // and count 3 the button shows 40, and count is now 4, which is what confirm sends.
        addPriceButton.setText((gift.price * (++count)) + context.getString(R.string.meibi));

        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        addPriceButton.setOnClickListener(clickListener);
    }

    final void dismissPopup() {
        dismiss();
    }

    public void submitSofa() {
        SafeJsonObject jsonObject = new SafeJsonObject();
        jsonObject.put("uid", MvApplication.getInstance().getCurrentUser().uid);
        jsonObject.put("authkey", MvApplication.getInstance().getCurrentUser().authKey);
        jsonObject.put("rid", liveRoom.liveInfo.roomId);
        jsonObject.put("count", count);
        jsonObject.put("seatid", gift.id);

        ApiCalls.sendGrabSeat(jsonObject, new TakeSofaCallback(this));
        dismiss();
    }

    public void show(View parent) {
        if (parent != null) {
            // A transparent background together with outside-touchable and focusable lets a tap
            // outside the popup close it.
            this.setBackgroundDrawable(new ColorDrawable(0));
            setContentView(contentView);

            this.setWidth(ScreenUtil.dpToPx(context, 250.0F));
            this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            this.setAnimationStyle(0);
            this.setOutsideTouchable(true);
            this.setFocusable(true);

            this.setAnimationStyle(R.style.AnimationPop);
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

}
