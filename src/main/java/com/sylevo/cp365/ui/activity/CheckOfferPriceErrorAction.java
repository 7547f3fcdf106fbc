/*
 * Error handler for the bid check. It runs the shared ErrorAction handling and then dismisses the
 * selection screen's progress dialog, so a failed request does not leave the dialog open.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class CheckOfferPriceErrorAction extends ErrorAction {
    final MGSelectOfferPriceProvider provider;

    CheckOfferPriceErrorAction(MGSelectOfferPriceProvider provider, Context context) {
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
        // When used as an Action1, the error arrives as Object and is routed through handleError
        // so the dialog is dismissed here as well.
        handleError((Throwable) obj);
    }
}
