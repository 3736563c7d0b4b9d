/*
 * On click, sends a buyZuoJia request with the current user's uid and authKey and the owning
 * ride's price and id, and routes the reply through SendResultCallback.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.api.ApiCalls;
import com.hd.audio.MvApplication;

class PlaceCardClickListener implements View.OnClickListener{
    final RideBuyClickListener owner;

    PlaceCardClickListener(RideBuyClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ApiCalls.buyZuoJia(MvApplication.getInstance().getCurrentUser().uid, MvApplication.getInstance().getCurrentUser().authKey,
                owner.ride.price, owner.ride.id, 1, new SendResultCallback(this));
    }
}
