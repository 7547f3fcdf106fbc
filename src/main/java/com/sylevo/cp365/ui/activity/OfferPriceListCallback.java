/*
 * Applies the server's bid list to the selection screen. On code "0000" it replaces the shared
 * list in place and shows a count header worded by roleType. On any other code it hides the list
 * and header, marks the load as failed, and shows the server's message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

class OfferPriceListCallback implements Action1 {
    final MGSelectOfferPriceProvider provider;

    OfferPriceListCallback(MGSelectOfferPriceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void call(Object o) {
        OfferPriceList list = (OfferPriceList) o;
        // The dialog is dismissed before the code is checked, so it closes whether or not the load
        // succeeded.
        provider.dismissProgressDialog();
        if (list.getCode().equals("0000")) {
            // Clearing and refilling the same ArrayList keeps the adapter's reference valid, and
            // notifyDataSetChanged then redraws every row.
            provider.offerPriceList.clear();
            provider.offerPriceList.addAll(list.getRetList());
            provider.offerPriceAdapter.notifyDataSetChanged();
            provider.lineview_one.setVisibility(View.GONE);
            provider.tv_nearbydoctor.setVisibility(View.VISIBLE);
            if (provider.roleType.equals("003"))
                provider.tv_nearbydoctor.setText(list.getSize() + "位驻院代表可预约");
            else if (provider.roleType.equals("004"))
                provider.tv_nearbydoctor.setText(list.getSize() + "位护工可预约");
            else
                provider.tv_nearbydoctor.setText(list.getSize() + "位月嫂可预约");
        } else {
            provider.loadFailed = true;
            provider.nearbyRecyclerView.setVisibility(View.GONE);
            provider.tv_nearbydoctor.setVisibility(View.GONE);
            // The pay button is hidden only if collect mode is on or the order already names a
            // target user.
            if (provider.isCollectMode || !StringUtil.isEmpty((Object) provider.orderInfo.getTargetUserId())) {
                provider.commit_order_btn.setVisibility(View.GONE);
            }
            provider.showToast(list.getMessage());
        }
    }
}
