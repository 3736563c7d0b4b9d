/*
 * One sign-in calendar cell: a day-of-month number plus the type code that decides its styling.
 */
package com.hd.audio;

class SinginDay {
    final SinginActivity activity;
    int day;
    int type;

    public SinginDay(SinginActivity a, int t, int d) {
        activity = a;
        type = t;
        day = d;
    }
}
