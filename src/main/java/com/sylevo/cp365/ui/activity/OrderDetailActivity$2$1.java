/*
 * Callback for the reward dialog. On result 0 it reads the entered amount, checks that it is a
 * number from 1 to 200, and then either toasts a prompt or passes the text to sendReward.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;

class OrderDetailActivity$2$1 implements IRespCallBack {
    final OrderDetailActivity$2 listener;

    OrderDetailActivity$2$1(final OrderDetailActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onResult(final int n) {
        // Only result 0 is acted on; any other result skips validation entirely.
        if (n == 0) {
            final String string = this.listener.activity.rewardDialog.editText.getText().toString();
            if (!StringUtil.isEmpty((Object) string)) {
                Double parsePrice;
                try {
                    // Unparsable text such as "abc" gets the same prompt as an empty field.
                    parsePrice = Double.parseDouble(string);
                } catch (NumberFormatException e) {
                    this.listener.activity.showToast("请输入打赏金额");
                    return true;
                }
                // The bounds are inclusive: 0.5 and 200.01 are rejected, while 1 and 200 are
                // accepted.
                if (parsePrice != null && parsePrice < 1.0D) {
                    this.listener.activity.showToast("请输入大于1元小于200元的金额");
                } else if (parsePrice != null && parsePrice > 200.0) {
                    this.listener.activity.showToast("请输入大于1元小于200元的金额");
                } else {
                    // The raw string is sent, not the parsed number, so "5.0" is forwarded exactly
                    // as typed.
                    this.listener.activity.sendReward(string);
                }
            } else {
                this.listener.activity.showToast("请输入打赏金额");
            }
        }
        // Returns true on every path, including after a validation toast.
        return true;
    }
}
