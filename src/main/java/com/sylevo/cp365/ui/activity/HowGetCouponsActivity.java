/*
 * Shows the coupon help screen and offers a call to customer service when the service phone row is
 * tapped.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class HowGetCouponsActivity extends BaseActivity {

    @OnClick(R.id.service_phone_ll)
    void clickHotLine() {
        // Util.showCallDialog gets the prompt and a two-entry array: a phone number and a cancel
        // label.
        Util.showCallDialog(HowGetCouponsActivity.this, "是否拨打示例健康客服？", new String[]{"400-0000-000", "取消"});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howgetcoupons);
        // This must follow setContentView, because binding looks up service_phone_ll in the
        // inflated layout.
        ButterKnife.bind(this);
    }
}
