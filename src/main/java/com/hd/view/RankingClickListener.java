/*
 * Relays a tap on a ranking row by posting that row's object to the event bus under the
 * click_chat_person tag; the int argument is ignored.
 */
package com.hd.view;

import com.event.bus.EventBus;
import com.hd.callback.IntObjectCallback;

class RankingClickListener implements IntObjectCallback {
    final TodayRankingView todayRankingView;

    RankingClickListener(TodayRankingView todayRankingView) {
        this.todayRankingView = todayRankingView;
    }

    @Override
    public void onIntObject(int what, Object o) {
        EventBus.getInstance().post(o, "click_chat_person");
    }
}
