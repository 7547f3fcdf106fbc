/*
 * Error handler for the bid-list request. It runs the shared ErrorAction handling and then
 * dismisses the progress dialog that onCreate opened.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OfferPriceListErrorAction extends ErrorAction {
    final MGSelectOfferPriceProvider provider;

    OfferPriceListErrorAction(MGSelectOfferPriceProvider provider, Context context) {
        super(context);
        this.provider = provider;
    }

    @Override
    public final void handleError(Throwable th) {
        super.handleError(th);
        provider.dismissProgressDialog();
    }

    @Override
    public void call(Object obj) {
        // When used as an Action1, the error arrives as Object and goes through handleError so the
        // dialog is dismissed.
        handleError((Throwable) obj);
    }
}
