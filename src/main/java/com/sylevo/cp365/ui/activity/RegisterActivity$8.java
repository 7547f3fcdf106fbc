/*
 * Counts down the wait before a new code can be requested: 60000 ms in 1000 ms ticks, showing the
 * seconds left on the code button, then re-enabling the button with its default label and clearing
 * countingDown.
 */
package com.sylevo.cp365.ui.activity;

import android.os.CountDownTimer;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class RegisterActivity$8 extends CountDownTimer {
    final RegisterActivity activity;

    RegisterActivity$8(RegisterActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    public void onFinish() {
        activity.countingDown = false;
        activity.registerGetconfirmcode.setEnabled(true);
        activity.registerGetconfirmcode.setText("获取验证码");
    }

    public void onTick(long millisUntilFinished) {
        // Disabled again on every tick, so any enabling during the countdown is undone within a
        // second.
        activity.registerGetconfirmcode.setEnabled(false);
        // Integer division truncates, so 59999 ms shows 59.
        activity.registerGetconfirmcode.setText(String.format(activity.getString(R.string.completeprofile_countdown), millisUntilFinished / 1000L));
    }
}
