/*
 * Runs when the user confirms the cancel dialog opened from the bid-selection menu, and sends the
 * cancellation for that screen's order.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.cp365.network.ErrorAction;

class CancelConfirmClickListener implements DialogInterface.OnClickListener {
    final MGSelectOfferPriceProvider provider;

    CancelConfirmClickListener(MGSelectOfferPriceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The userId was captured when the activity object was created. The reply goes to
        // CancelCallback, and request failures go to a plain ErrorAction.
        provider.subscribeWithErrorHandler(provider.appClient.cancelOrder(provider.orderId, provider.userId, "0"), new CancelCallback(this), new ErrorAction(provider));
    }
}
