/*
 * Handles the bid-count reply for a registration order. It reveals the provider-choice button once
 * the count is non-zero, and on the first reply starts a countdown covering whatever remains of
 * 1800 seconds since the order time stored in extraFee.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.OfferPriceNumber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * Starts the 30-minute countdown from the server's current time, so the device clock is not used,
 * and shows the provider choice once bids have come in.
 */
class OrderCountdownCallback implements Action1 {
    final MGRegistrationOrderActivity activity;

    OrderCountdownCallback(MGRegistrationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        OfferPriceNumber s = (OfferPriceNumber) o;
        // A null count or "0" leaves the button as it is. A later reply can show it, but nothing
        // here hides it.
        if (s.getNum() != null && !"0".equals(s.getNum())) {
            activity.btSelectProvider.setVisibility(View.VISIBLE);
        }
        // isRefreshing is set before parsing, so only the first reply can start the countdown,
        // even if parsing fails.
        if (!activity.isRefreshing) {
            activity.isRefreshing = true;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date parse = simpleDateFormat.parse(activity.extraFee);
                // Holds seconds, not milliseconds. Example: extraFee 10:00:00 and server time
                // 10:12:30 give 750, so startCountDown receives 1800 − 750 = 1050.
                activity.countdownMillis = (simpleDateFormat.parse(s.getCurTime()).getTime() - parse.getTime()) / 1000;
                // After 1800 seconds no countdown is started.
                if (activity.countdownMillis <= 1800) {
                    activity.startCountDown((int) (1800 - activity.countdownMillis));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
