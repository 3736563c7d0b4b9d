/*
 * Grid adapter that draws the sign-in calendar from the activity's dayCells array, one cell per
 * entry. Each cell shows its day number. Its text colour and background come from the cell's type
 * code. For past days of the previous or current month, the adapter checks the activity's
 * signed-day record and uses the signed styling when a match is found.
 */
package com.hd.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xc.yiux.R;

class SinginCalendarAdapter extends BaseAdapter {
    final SinginActivity activity;

    SinginCalendarAdapter(SinginActivity a) {
        activity = a;
    }

    public int getCount() {
        return activity.dayCells.length;
    }

    public Object getItem(int position) {
        return activity.dayCells[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new view; the shared
        // cellLayoutParams give every cell the same size.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_singin_calendar_item, null);
        contentView.setLayoutParams(activity.cellLayoutParams);

        TextView dayView = (TextView) contentView.findViewById(R.id.singin_calendar_item_tv);
        SinginDay day = activity.dayCells[position];
        // Appending an empty string turns the int into text; passing the bare int would make
        // setText treat it as a string resource id.
        dayView.setText(day.day + "");

        // Only types 0 and 1 consult isSignedDay; today and later days get fixed styling, and a
        // code outside 0 to 4 keeps the layout's default look.
        switch (day.type) {
            case 0: // day of the previous month

                // currentMonth - 1 addresses the previous month: with currentMonth 5 and day 30,
                // this asks whether the 30th of month 4 was signed.
                if (activity.isSignedDay(activity.currentMonth - 1, day.day)) {
                    dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_singed_day));
                    dayView.setBackgroundResource(R.drawable.singin_calendar_already_singin);
                } else {
                    dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_not_cur_month_day));
                    dayView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                }
                break;
            case 3: // later day of the current month
                dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_cur_month_next_day));
                dayView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                break;
            case 1: // earlier day of the current month

                if (activity.isSignedDay(activity.currentMonth, day.day)) {
                    dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_singed_day));
                    dayView.setBackgroundResource(R.drawable.singin_calendar_already_singin);
                } else {
                    dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_cur_month_last_day));
                    dayView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                }
                break;
            case 2: // today
                dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_cur_day));
                dayView.setBackgroundResource(R.drawable.singin_calendar_today);
                break;
            case 4: // day outside the current month
                dayView.setTextColor(activity.getResources().getColor(R.color.color_singin_not_cur_month_day));
                dayView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                break;
        }

        return contentView;
    }
}
