/*
 * Handles a tap on a bid row so that at most one row is checked. Tapping a row unchecks every
 * other row and toggles the tapped one, and the tapped row's provider and price are copied to the
 * activity for doGotoPay.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.caibodata.OfferPriceList.RetListEntity;

import java.util.ArrayList;

class OfferPriceItemClickCallback implements RecyclerItemClickCallBack {
    final MGSelectOfferPriceProvider provider;

    OfferPriceItemClickCallback(MGSelectOfferPriceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onItemClick(Object obj) {
        boolean z = false;
        int intValue = (Integer) obj;
        // Example: row 2 is checked and row 4 is tapped. Row 2 is cleared and redrawn, then row 4
        // becomes checked.
        for (int i = 0; i < provider.offerPriceList.size(); i++) {
            if (provider.offerPriceList.get(i).isCheck && intValue != i) {
                provider.offerPriceList.get(i).isCheck = false;
                provider.offerPriceAdapter.notifyItemChanged(i);
            }
        }
        ArrayList<RetListEntity> arrayList = provider.offerPriceList;
        if (!provider.offerPriceList.get(intValue).isCheck) {
            z = true;
        }
        // Tapping the checked row again unchecks it.
        arrayList.get(intValue).isCheck = z;
        if (provider.offerPriceList.get(intValue).isCheck) {
            provider.selectedUserId = provider.offerPriceList.get(intValue).getUserId();
            provider.price = provider.offerPriceList.get(intValue).getPrice();
        } else {
            // Clearing both values makes doGotoPay show its "choose one" toast instead of sending
            // a check.
            provider.selectedUserId = "";
            provider.price = "";
        }
        provider.offerPriceAdapter.notifyItemChanged(intValue);
    }
}
