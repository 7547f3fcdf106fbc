/*
 * Counts down the bid-selection time limit once per second and writes the remaining minutes into
 * tvTimeup, with the number and its unit drawn in red.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

class OfferCountDownTimer extends CountDownTimer {
    final MGSelectOfferPriceProvider provider;

    OfferCountDownTimer(MGSelectOfferPriceProvider provider, long millisInFuture) {
        super(millisInFuture, 1000);
        this.provider = provider;
    }

    @Override
    public void onFinish() {
        // Leaves the last tick's text in place and only keeps the label visible.
        provider.tvTimeup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int wholeMinutes = (int) ((millisUntilFinished / 1000) / 60);
        // Whole minutes are rounded up by adding one: 90,000 ms gives 90 s, which is 1 whole
        // minute, shown as 2. Any time under 60 s shows 1.
        int minutesLeft = wholeMinutes + 1;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您的预约剩" + minutesLeft + "分钟");
        // highlight the remaining minutes and the unit
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 5, ("" + minutesLeft).toString().length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        provider.tvTimeup.setText(spannableStringBuilder);
    }
}
