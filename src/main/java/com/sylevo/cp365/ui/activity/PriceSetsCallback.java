/*
 * Success handler for the price request. It closes the progress dialog and, only when the response
 * code is 0000, copies the phone number, service name and package prices into activity fields and
 * labels, where the contact and order actions later read them.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.MGHYJYPriceSets;

import rx.functions.Action1;

class PriceSetsCallback implements Action1 {

    final MGHospitalOutSideServiceActivity activity;

    PriceSetsCallback(MGHospitalOutSideServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object obj) {
        MGHYJYPriceSets priceSets = (MGHYJYPriceSets) obj;
        activity.dismissProgressDialog();
        // With any other code the fields keep their earlier values, but the dialog has already
        // been dismissed.
        if (priceSets.code.equals("0000")) {
            activity.phone = priceSets.data.phone;
            activity.serviceName = priceSets.data.rename;
            activity.serviceDesp.setText(activity.serviceName);
            // Code 003 fills up to two packages: prices[0] goes to the fields ending in 1 and
            // prices[1] to those ending in 2. With a single entry the second set stays empty;
            // other codes use only prices[0].
            if (activity.serviceACode.equals("003")) {
                if (priceSets.data.prices.size() > 0) {
                    activity.price1 = priceSets.data.prices.get(0).price;
                    activity.professionCode1 = priceSets.data.prices.get(0).pakId;
                    activity.mealName1.setText(priceSets.data.prices.get(0).pname);
                    // The label reads "￥" + price + "/人"; for example, a price of 299 shows
                    // ￥299/人.
                    activity.mealPriceUnit1.setText("￥" + activity.price1 + "/人");
                }

                if (priceSets.data.prices.size() > 1) {
                    activity.price2 = priceSets.data.prices.get(1).price;
                    activity.mealName2.setText(priceSets.data.prices.get(1).pname);
                    activity.mealPriceUnit2.setText("￥" + activity.price2 + "/人");
                    activity.professionCode2 = priceSets.data.prices.get(1).pakId;
                }
            } else if (priceSets.data.prices.size() > 0) {
                activity.professionCode = priceSets.data.prices.get(0).pakId;
                activity.price = priceSets.data.prices.get(0).price;
                activity.mealName.setText(priceSets.data.prices.get(0).pname);
                activity.mealPriceAndUnit.setText("￥" + activity.price + "/人");
            }
        }
    }
}
