/*
 * Builds a sign-in reward dialog from a title, two prompt texts, a button label and a nested map
 * of gifts. Each outer key is an icon resource id for a row, or 0 for a row without icon, and each
 * inner map pairs a drawable resource id with the label shown beside it. Rows and their items are
 * inflated into the scroll container in map iteration order, and the confirm button dismisses the
 * dialog before calling the supplied listener. The content is sized to 85% of the screen width.
 */
package com.hd.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

import java.util.Map;

public class SignInDialog extends Dialog {

    /**
     * context must be an Activity because of the width cast at the end, and gifts must not be
     * null.
     */
    public SignInDialog(Context context, int theme, String title, Map<Integer, Map<Integer, String>> gifts, String content1, String content2, String buttonContent, View.OnClickListener onConfirmClickListener) {
        super(context, theme);

        LinearLayout.LayoutParams gray = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10 px left margin shared by every item after the first in a row, keeping items apart.
        gray.setMargins(10, 0, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sign_in, null);
        ScrollView mSvGift = (ScrollView) view.findViewById(R.id.svGift);
        LinearLayout mGiftContainer = (LinearLayout) view.findViewById(R.id.llGiftContainer);

        TextView mTitle = (TextView) view.findViewById(R.id.txtTitle);
        mTitle.setText(title);

        // The first prompt is shown only when non-empty; otherwise its view keeps its layout
        // visibility.
        if (!StringUtil.isEmpty(content1)) {
            TextView mContent1 = (TextView) view.findViewById(R.id.txtPrompt1);
            mContent1.setText(content1);
            mContent1.setVisibility(View.VISIBLE);
        }


        for (Integer item : gifts.keySet()) {
            View v = LayoutInflater.from(context).inflate(
                    R.layout.layout_sign_in_item, null);
            ImageView mGiftIcon = (ImageView) v.findViewById(R.id.ivGiftIcon);
            // A key of 0 means a row without icon: the icon is hidden and the scroll view gets 5
            // px top and 15 px bottom margins.
            if (item==0){
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0,5,0,15);
                mSvGift.setLayoutParams(lp);
                mGiftIcon.setVisibility(View.GONE);
            }else{
                mGiftIcon.setImageResource(item);
            }

            LinearLayout mItemGift = (LinearLayout) v
                    .findViewById(R.id.llItemGiftContainer);
            // Counts items within the row so only the first one skips the left margin.
            int position = 1;
            for (Integer gift : gifts.get(item).keySet()) {
                View vs = LayoutInflater.from(context).inflate(
                        R.layout.layout_sign_in_item_child, null);
                TextView mGift = (TextView) vs
                        .findViewById(R.id.txtItemGift);

                Drawable textViewDrawable;
                // In rows without icon the drawable sits above the label; otherwise it sits to the
                // label's left.
                if (item==0){
                    textViewDrawable = context.getResources().getDrawable(gift);
                    mGift.setCompoundDrawablesWithIntrinsicBounds(null,textViewDrawable, null, null);
                }else{
                    textViewDrawable = context.getResources().getDrawable(gift);
                    mGift.setCompoundDrawablesWithIntrinsicBounds(textViewDrawable, null, null, null);
                }
                mGift.setCompoundDrawablePadding(3);
                mGift.setText(gifts.get(item).get(gift));
                if (position != 1){
                    mGift.setLayoutParams(gray);
                }
                mItemGift.addView(vs);
                position++;
            }

            mGiftContainer.addView(v);
        }

        // The gift area is made visible regardless of how many rows were added, even zero.
        mSvGift.setVisibility(View.VISIBLE);

        TextView txtPromptDesc = (TextView) view.findViewById(R.id.txtPrompt2);
        txtPromptDesc.setText(content2);

        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        btnConfirm.setText(buttonContent);
        btnConfirm.setOnClickListener(new DismissClickListener(this, onConfirmClickListener));

        // e.g. a 1080 px wide screen gives a 918 px dialog, with height wrapping the content.
        int width = (int) (ScreenUtil.getScreenWidth((Activity) context) * 0.85);
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
