/*
 * Routes the popup's buttons: cancel closes it, confirm submits the bid, and add price raises the
 * bid.
 */
package com.hd.view;

import android.view.View;

import com.xc.yiux.R;

class TakeSofaClickListener implements View.OnClickListener {
    final TakeSofaPopup popup;

    TakeSofaClickListener(TakeSofaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                popup.dismissPopup();
                break;
            case R.id.confirm:
                popup.submitSofa();
                break;
            case R.id.add_price:
                // count is raised before the multiply, so with price 10 and count 4 the label
                // becomes 50 followed by the currency text.
                popup.addPriceButton.setText((popup.gift.price * (++popup.count)) +
                        popup.context.getString(R.string.meibi));
                break;
        }
    }
}
