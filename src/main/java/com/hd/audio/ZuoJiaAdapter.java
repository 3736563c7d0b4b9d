/*
 * List adapter over the activity's items, showing each entry's image, remaining-count text and a
 * switch button. Row views are recycled through a ZuoJiaViewHolder kept as the row's tag. If
 * remain is zero or less, the button shows an invalid label with no click action. A positive
 * remain with isActive 1 shows an in-use label, also with no action. Any other positive entry gets
 * a styled button that calls ZuoJiaActivity.handleActionOf.
 */
package com.hd.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.model.ZuoJiaItem;
import com.xc.yiux.R;

class ZuoJiaAdapter extends BaseAdapter {
    final ZuoJiaActivity activity;

    ZuoJiaAdapter(ZuoJiaActivity a) {
        activity = a;
    }

    public int getCount() {
        // A null list counts as empty, so no rows appear before items is set; getItem and getView
        // rely on getCount to bound position.
        return null == activity.items ? 0 : activity.items.size();
    }

    public Object getItem(int position) {
        return activity.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ZuoJiaViewHolder holder;
        // Rows are inflated once and their child views cached in the holder; recycled rows skip
        // both steps.
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_my_zuojia_item, null);
            holder = new ZuoJiaViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.my_zuojia_iv);
            holder.desc = (TextView) convertView.findViewById(R.id.my_zuojia_desi);
            holder.switchButton = (Button) convertView.findViewById(R.id.my_zuojia_switch);
            convertView.setTag(holder);
        } else {
            holder = (ZuoJiaViewHolder) convertView.getTag();
        }
        ZuoJiaItem item = activity.items.get(position);
        // The image is selected by propsId, which names a png in a fixed remote folder.
        ImageLoaders.displayImage2(
                "http://static.app.example/www/imgs/car/" + item.propsId + ".png",
                holder.image, ImageLoaders.avatarFadeOptions2);
        // Every branch sets text, background, colour and listener, because a recycled row may
        // still carry the state of the item it showed before.
        if (item.remain <= 0) {
            holder.desc.setText(R.string.string_my_zuojia_invalide);
            holder.switchButton.setText(R.string.string_my_zuojia_invalide_btn);
            holder.switchButton.setBackgroundColor(activity.getResources()
                    .getColor(android.R.color.transparent));
            holder.switchButton.setTextColor(activity.getResources().getColor(R.color.color_0066B3));
            holder.switchButton.setOnClickListener(null);
        } else {
            // The remaining count fills the string resource's placeholder; for example, remain 7
            // is shown as 7 in that text.
            holder.desc.setText(activity.getString(R.string.string_my_zuojia_valide, item.remain));
            if (item.isActive == 1) {
                holder.switchButton.setText(R.string.string_my_zuojia_valide_used_btn);
                holder.switchButton.setBackgroundColor(activity.getResources()
                        .getColor(android.R.color.transparent));
                holder.switchButton.setTextColor(activity.getResources().getColor(R.color.text_on_color));
                holder.switchButton.setOnClickListener(null);
            } else {
                holder.switchButton.setText(R.string.string_my_zuojia_valide_unused_btn);
                holder.switchButton.setBackgroundResource(R.drawable.selector_confirm_btn_bg);
                holder.switchButton.setTextColor(activity.getResources().getColor(R.color.white));
                holder.switchButton.setOnClickListener(new ZuoJiaSwitchClickListener(this, item));
            }
        }

        return convertView;
    }
}
