/*
 * Handles the server's check of the bid the user picked. On success it leaves the selection screen
 * and opens payment with that bid's price; otherwise it shows the server's message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.cp365.caibodata.CheckOfferPrice;

import rx.functions.Action1;

class CheckOfferPriceCallback implements Action1 {
    final MGSelectOfferPriceProvider provider;

    CheckOfferPriceCallback(MGSelectOfferPriceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void call(Object o) {
        CheckOfferPrice checkOfferPrice = (CheckOfferPrice) o;
        provider.dismissProgressDialog();
        // finish() comes before startActivity, so pressing back from payment does not return to
        // the bid list. A null or empty extraId is passed on as "".
        if (checkOfferPrice.getCode().equals("0000")) {
            provider.finish();
            Intent intent = OrderPaymentActivity.buildIntent(provider, provider.orderId, provider.price, provider.roleType, provider.serviceCode
                    , TextUtils.isEmpty(provider.extraId) ? "" : provider.extraId);
            provider.startActivity(intent);
        } else {
            provider.showToast(checkOfferPrice.getMessage());
        }
    }
}
